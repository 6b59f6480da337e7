/*
 * Shows balance change records in a load-more list, each row showing a title, a status line chosen
 * by record type, the time, the available amount after the change and a remark. The remark is
 * hidden on every bind and shown or hidden by tapping the row, with the state kept in the view
 * holder. Text comes from string resources formatted with the record's values, and some are passed
 * through Html.fromHtml.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.AvailableBalanceRecord;

public class BalanceRecordAdapter extends LoadMoreAdapter<AvailableBalanceRecord> {

    /**
     * Used only to read and format string resources.
     */
    private final BaseActivity activity;

    public BalanceRecordAdapter(BaseActivity activity) {

        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_gold_record;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new BalanceRecordViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BalanceRecordViewHolder viewHolder = (BalanceRecordViewHolder) holder;
        // Holders are recycled, so the expanded state and the remark visibility are reset here;
        // otherwise a reused row would keep the previous row's open remark.
        viewHolder.expanded = false;
        viewHolder.tvRemark.setVisibility(View.GONE);
        AvailableBalanceRecord data = getItem(position);
        viewHolder.tvGoldType.setText(data.getTitle());
        // A null type throws here, as a Java switch on a null String does. For a type outside the
        // four cases the status view is not set and keeps whatever text it showed before.
        switch (data.getType()) {
            case "INCOME":
                viewHolder.tvGoldGetBenefit.setText(Html.fromHtml(activity.getString(R.string.balance_record_status_income, data.getMoney())));
                break;
            case "EXPAND":
                viewHolder.tvGoldGetBenefit.setText(Html.fromHtml(activity.getString(R.string.balance_record_status_expand, data.getMoney())));
                break;
            case "FREEZE":
                viewHolder.tvGoldGetBenefit.setText(Html.fromHtml(activity.getString(R.string.balance_record_status_freeze, data.getMoney())));
                break;
            case "FORINCOME":
                viewHolder.tvGoldGetBenefit.setText(Html.fromHtml(activity.getString(R.string.balance_record_status_forincome, data.getMoney())));
                break;
        }
        // createTime is in seconds
        viewHolder.tvGoldAddTime.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss", data.getCreateTime() * 1000L));
        viewHolder.tvGoldAmount.setText(activity.getString(R.string.balance_record_available_amount, data.getPostAvailableAmount()));
        viewHolder.tvRemark.setText(activity.getString(R.string.balance_record_remark, data.getRemark()));
        // tapping the row toggles the remark
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag belongs to the holder, not to the record, so the open state is lost
                // when the row is bound again.
                viewHolder.expanded = !viewHolder.expanded;
                viewHolder.tvRemark.setVisibility(viewHolder.expanded ? View.VISIBLE : View.GONE);
            }
        });
    }

    public class BalanceRecordViewHolder extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.tv_gold_record_type)
        TextView tvGoldType;
        @BindView(R.id.tv_gold_record_amount)
        TextView tvGoldAmount;
        @BindView(R.id.tv_gold_record_add_time)
        TextView tvGoldAddTime;
        @BindView(R.id.tv_gold_record_get_benefit)
        TextView tvGoldGetBenefit;
        @BindView(R.id.rl_content)
        RelativeLayout rl;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        /**
         * True while the remark is shown; only the bind reset and the row tap change it.
         */
        boolean expanded;

        public BalanceRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
