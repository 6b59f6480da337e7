/*
 * Lists recharge records with their time, amount and a status label, and colours the amount by
 * status. Each holder keeps the layout's original amount colours so that a recycled row can be
 * reset before a new status colour is applied.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.RechargeRecord;
import com.ixmebex.duoduolicai.util.StringUtils;

public class RechargeRecordAdapter extends LoadMoreAdapter<RechargeRecord> {
    private final BaseActivity activity;

    public RechargeRecordAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recharge_record;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new RechargeRecordViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeRecordViewHolder viewHolder = (RechargeRecordViewHolder) holder;
        RechargeRecord item = getItem(position);

        // createTime is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic.
        viewHolder.time.setText(DateUtils.formatDateTime(item.getCreateTime() * 1000L));
        // The amount fills the money_symbol format string from the activity's resources.
        viewHolder.money.setText(activity.getString(R.string.money_symbol, item.getAmount()));

        final String status = item.getStatus();
        // The label stays empty for a null, empty or unknown status, and then the amount keeps the
        // colour from the layout.
        if (viewHolder.defaultMoneyColors == null) {
            // Captured on this holder's first bind, before any status colour is set, so it holds
            // the layout's colours; caching it after a setTextColor call would store a status
            // colour instead.
            viewHolder.defaultMoneyColors = viewHolder.money.getTextColors();
        }
        // The reset comes first because the holder may last have shown another status's colour.
        viewHolder.money.setTextColor(viewHolder.defaultMoneyColors);
        String action = "";
        if (!StringUtils.isEmpty(status)) {
            switch (status) {
                // Status strings are matched exactly and case-sensitively, and only these three
                // change the label and the colour.
                case "SUCCESS"://"成功"
                    action = StringUtils.getString(R.string.tips_recharge_success);
                    viewHolder.money.setTextColor(Color.parseColor("#FFBE28"));
                    break;
                case "PENDDING"://"待确认"
                    action = StringUtils.getString(R.string.tips_confirming);
                    viewHolder.money.setTextColor(Color.GRAY);
                    break;
                case "FAIL"://"充值失败"
                    action = StringUtils.getString(R.string.recharge_fail);
                    viewHolder.money.setTextColor(Color.RED);
                    break;
            }
        }
        // The label is set on every bind, so a row reused from a known status is cleared to "" for
        // an unknown one.
        viewHolder.action.setText(action);
    }

    public class RechargeRecordViewHolder extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.item_money)
        TextView money;
        @BindView(R.id.item_time)
        TextView time;
        @BindView(R.id.item_action)
        TextView action;
        /**
         * ButterKnife does not bind this field; bindItemViewHolder fills it lazily and it is kept
         * for the holder's lifetime.
         */
        ColorStateList defaultMoneyColors;

        public RechargeRecordViewHolder(View view) {
            super(view);
        }
    }
}
