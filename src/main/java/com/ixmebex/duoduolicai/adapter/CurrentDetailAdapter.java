/*
 * Shows CurrentDetail items as rows with the item name, the recovered interest behind a plus sign,
 * and the recovery moment as date and time. The adapter keeps no state of its own, and each bind
 * overwrites all three views of a recycled holder.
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
import com.ixmebex.duoduolicai.bean.CurrentDetail;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * 活期交易
 */
public class CurrentDetailAdapter extends BaseRecyclerAdapter<CurrentDetail> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_current_detail;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new CurrentDetailViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        CurrentDetailViewHolder holder = (CurrentDetailViewHolder) viewHolder;
        CurrentDetail detail = getItem(position);
        holder.textView.setText(detail.getName());
        // The plus sign is always prepended, whatever the sign of the amount parsed from
        // recover_interest.
        holder.action.setText("+" + AppUtils.formatAmount(AppUtils.toDouble(detail.getRecover_interest())));
        // recover_time holds seconds, and multiplying by 1000L gives milliseconds. For example,
        // 1600000000 becomes 1600000000000 before formatting with the seconds pattern.
        holder.time.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss", AppUtils.toLong(detail.getRecover_time()) * 1000L));
    }

    class CurrentDetailViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_current_detail_name)
        TextView textView;
        @Bind(R.id.tv_current_detail_time)
        TextView time;
        @Bind(R.id.tv_current_detail_number)
        TextView action;

        public CurrentDetailViewHolder(View itemView) {
            super(itemView);
        }
    }
}
