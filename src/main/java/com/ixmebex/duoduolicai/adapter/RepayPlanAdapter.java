/*
 * Shows a repayment plan as rows of amount and repayment time, one row per RepayPlan item.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.RepayPlan;

public class RepayPlanAdapter extends LoadMoreAdapter<RepayPlan> {

    private final BaseActivity activity;

    public RepayPlanAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_repay_plan;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new RepayPlanViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepayPlanViewHolder viewHolder = (RepayPlanViewHolder) holder;

        RepayPlan item = getItem(position);
        // The amount fills the money_unit format string from the activity's resources. The repay
        // time is in seconds and is scaled to milliseconds before DateUtils.formatDateTime formats
        // it.
        viewHolder.tvRepayAmount.setText(activity.getString(R.string.money_unit, item.getRepayAmount()));
        viewHolder.tvRepayTime.setText(DateUtils.formatDateTime(item.getRepayTime() * 1000L));
    }

    /**
     * A package-private inner class: the generated binding in the same package sets its two
     * fields, and each holder keeps a reference to its adapter.
     */
    class RepayPlanViewHolder extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.tv_repay_amount)
        TextView tvRepayAmount;
        @BindView(R.id.tv_repay_time)
        TextView tvRepayTime;

        public RepayPlanViewHolder(View view) {
            super(view);
        }
    }
}
