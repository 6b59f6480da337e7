/*
 * Lists Income entries through LoadMoreAdapter. Each row shows the project name, the amount with a
 * plus sign and the repayment time. The base class inflates item_income, creates holders via
 * createItemViewHolder and calls bindItemViewHolder for each position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Income;
import com.ixmebex.duoduolicai.util.StringUtils;

public class IncomeAdapter extends LoadMoreAdapter<Income> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_income;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new IncomeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        IncomeViewHolder viewHolder = (IncomeViewHolder) holder;
        // Reset on each bind so that a recycled holder starts unselected.
        viewHolder.selected = false;
        Income income = getItem(position);

        viewHolder.textView.setText(income.getProjectName());
        // The amount is parsed to a Double and formatted by StringUtils.formatPrice, with a
        // literal plus sign in front.
        viewHolder.action.setText("+" + StringUtils.formatPrice(Double.valueOf(income.getAmount())));
        // repayTime is in seconds, for example 1,500,000,000, which becomes 1,500,000,000,000 ms
        // before formatting.
        viewHolder.time.setText( DateUtils.formatDate("yyyy/MM/dd HH:mm:ss", income.getRepayTime() * 1000L));

    }


    class IncomeViewHolder extends LoadMoreAdapter.BoundViewHolder {
        boolean selected = false;
        @BindView(R.id.tv_income_name)
        TextView textView;
        @BindView(R.id.tv_income_time)
        TextView time;
        @BindView(R.id.tv_income_number)
        TextView action;
        @BindView(R.id.rl_content)
        RelativeLayout rl;

        public IncomeViewHolder(View view) {
            super(view);
        }
    }
}
