/*
 * Shows GetIncome records as rows with the name, the recovered interest behind a plus sign, and
 * the recovery date and time. Each bind rewrites all three views, so a recycled holder keeps
 * nothing from its earlier row.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.GetIncome;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * 获取收益交易
 */
public class GainIncomeAdapter extends BaseRecyclerAdapter<GetIncome> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_will_income;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new GetIncomeViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        GetIncomeViewHolder holder = (GetIncomeViewHolder) viewHolder;
        GetIncome item = getItem(position);
        holder.textView.setText(item.getName());
        // The plus sign is prepended unconditionally, whatever the sign of the parsed interest
        // amount.
        holder.action.setText("+" + AppUtils.formatAmount(AppUtils.toDouble(item.getRecover_interest())));
        // Appending "000" converts seconds to milliseconds as text. For example, 1600000000
        // becomes "1600000000000", which is the string passed to formatMillis.
        holder.time.setText(DateUtils.formatMillis("yyyy/MM/dd HH:mm:ss",
                item.getRecover_time() + "000"));
    }

    class GetIncomeViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_will_income_name)
        TextView textView;
        @Bind(R.id.tv_will_income_time)
        TextView time;
        @Bind(R.id.tv_will_income_number)
        TextView action;

        public GetIncomeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
