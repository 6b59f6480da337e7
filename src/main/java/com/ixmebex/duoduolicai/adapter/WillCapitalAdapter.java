/*
 * Lists Income entries page by page, one row each, showing the project name, the amount and the
 * repayment time. Each row uses item_will_capital and a GetCapitalViewHolder whose views are
 * filled through @BindView.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Income;

public class WillCapitalAdapter extends LoadMoreAdapter<Income> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_will_capital;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new GetCapitalViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetCapitalViewHolder getCapitalViewHolder = (GetCapitalViewHolder) holder;
        Income income = getItem(position);
        getCapitalViewHolder.textView.setText(income.getProjectName());
        // String.valueOf prints the amount without any currency formatting.
        getCapitalViewHolder.action.setText(String.valueOf(income.getAmount()));
        // The repay time is treated as seconds and becomes milliseconds with 1000L. For example,
        // 1500000000 yields 1500000000000 before formatting as year/month/day and 24-hour time.
        getCapitalViewHolder.time.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss",income.getRepayTime()*1000L));
    }
    /**
     * Fields are package-visible so the binding class can assign them.
     */
    class GetCapitalViewHolder extends BoundViewHolder {
        @BindView(R.id.tv_will_capital_name)
        TextView textView;
        @BindView(R.id.tv_will_capital_time)
        TextView time;
        @BindView(R.id.tv_will_capital_number)
        TextView action;

        public GetCapitalViewHolder(View view) {
            super(view);
        }
    }
}
