/*
 * Lists withdrawal records page by page, one row each. A row shows a status tip, the amount with a
 * currency symbol and the creation time. The status string picks both the tip and the amount's
 * colour. Each holder keeps the money view's original colours so they can be restored when a
 * recycled row later shows another status.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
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
import com.ixmebex.duoduolicai.bean.WithDrawRecord;
import com.ixmebex.duoduolicai.util.StringUtils;

public class WithdrawalsRecordAdapter extends LoadMoreAdapter<WithDrawRecord> {
    private final BaseActivity activity;

    public WithdrawalsRecordAdapter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_withdrawals;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new WithdrawalsRecordViewHold(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawalsRecordViewHold hold = (WithdrawalsRecordViewHold) holder;
        WithDrawRecord withDrawRecord = getItem(position);
        // Captured on the holder's first bind, before this method changes any colour, so it always
        // holds the layout's own colours.
        if (hold.defaultMoneyColors == null) {
            hold.defaultMoneyColors = hold.money.getTextColors();
        }
        hold.money.setText(activity.getString(R.string.money_symbol, withDrawRecord.getAmount()));
        // getCreateTime is treated as seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic.
        hold.time.setText(DateUtils.formatDateTime(withDrawRecord.getCreateTime() * 1000L));
        // Statuses other than the two cases keep this empty text, which clears a tip left by the
        // row's earlier item.
        String tips = "";
        switch (withDrawRecord.getStatus()) {
            case "ACCEPT":
                tips = StringUtils.getString(R.string.tips_confirming);
                // The money colour is set for these two statuses. Any other status restores the
                // row's original colour.
                hold.money.setTextColor(Color.GRAY);
                break;
            case "SUCCESS":
                tips = StringUtils.getString(R.string.tips_withdrawals_success);
                hold.money.setTextColor(Color.parseColor("#FFBE28"));
                break;
            default:
                hold.money.setTextColor(hold.defaultMoneyColors);
                break;
        }
        hold.name.setText(tips);
    }

    public class WithdrawalsRecordViewHold extends BoundViewHolder {
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_money)
        TextView money;
        @BindView(R.id.item_time)
        TextView time;
        /**
         * Null until the first bind, and set once per holder.
         */
        ColorStateList defaultMoneyColors;

        public WithdrawalsRecordViewHold(View itemView) {
            super(itemView);
        }
    }
}
