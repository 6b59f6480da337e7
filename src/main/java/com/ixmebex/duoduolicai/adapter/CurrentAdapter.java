/*
 * Shows a list of Current items as rows with a name, the invested amount, a date range, and either
 * an action button or accumulated earnings. The type passed in at construction fixes the mode for
 * every row. Mode 0 shows the investment period from borrow start to last repayment and picks a
 * button from the reverify status. Mode 1 shows the holding period from borrow start to the item's
 * current time, plus the accumulated interest. bindItem first resets visibility through
 * updateViewState and then writes the text for that mode.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Current;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * 活期仓库
 */
public class CurrentAdapter extends BaseRecyclerAdapter<Current> {
    /**
     * Chooses the branch in bindItem. Any value other than 0 or 1 skips updateViewState, so
     * visibility and time text stay as the holder's previous binding left them.
     */
    private int type;//0代表没有持有投资,1代表已经持有投资
    Context context;

    public CurrentAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }



    @Override
    protected int getItemLayout() {
        return R.layout.item_current;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new CurrentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(
            RecyclerView.ViewHolder viewHolder, int position) {
        CurrentViewHolder holder = (CurrentViewHolder) viewHolder;
        Current current = getItem(position);
        // Each time field is a seconds string, and multiplying by 1000L turns it into milliseconds
        // for DateUtils. For example, "1500000000" becomes 1500000000000. The long literal keeps
        // the product in long arithmetic.
        String start = DateUtils.format("yyyy/MM/dd", AppUtils.toLong(current.getBorrow_start_time()) * 1000L);
        String end = DateUtils.format("yyyy/MM/dd", AppUtils.toLong(current.getRepay_last_time()) * 1000L);
        String now = DateUtils.format("yyyy/MM/dd", AppUtils.toLong(current.getCurrent_time()) * 1000L);
        holder.tvName.setText(current.getName());
        holder.tvMoney.setText("投资金额：" + AppUtils.formatMoney(current.getAccount()) + "元");
        switch (type) {
            case 0:
                //有按钮 投资时间
                updateViewState(holder, 0);
                holder.tvTime.setText("投资时间：" + start + "-" + end);
                //复审状态为 3 时显示可点击按钮
                if("3".equals(current.getReverify_status())) {
                    // This overrides updateViewState(holder, 0), which always shows btnCurrent, so
                    // exactly one of the two buttons stays visible.
                    holder.btnCurrentNot.setVisibility(View.GONE);
                    holder.btnCurrent.setVisibility(View.VISIBLE);
                    holder.btnCurrent.setOnClickListener(new CurrentClickListener(this,current));
                } else {
                    holder.btnCurrentNot.setVisibility(View.VISIBLE);
                    holder.btnCurrent.setVisibility(View.GONE);
                }
                break;
            case 1:
                //有累积收益 持有时间
                updateViewState(holder, 1);
                // The holding range ends at the item's current_time, not at its last repayment
                // time.
                holder.tvTime.setText("持有时间：" + start + "-" + now);
                holder.tvBenefit.setText(AppUtils.formatMoney(current.getSum_recover_interest()) + "元");
                break;
            default:
                break;
        }
    }


    /**
     * Hides both buttons and the benefit row before showing the one the state needs, so a recycled
     * holder keeps nothing from its previous mode. A state other than 0 or 1 leaves all three
     * hidden.
     */
    private void updateViewState(CurrentViewHolder vh, int state) {
        vh.btnCurrent.setVisibility(View.GONE);
        vh.btnCurrentNot.setVisibility(View.GONE);
        vh.llBendfit.setVisibility(View.GONE);
        switch (state) {
            case 0:
                vh.btnCurrent.setVisibility(View.VISIBLE);
                break;
            case 1:
                vh.llBendfit.setVisibility(View.VISIBLE);
                break;
        }


    }

    public class CurrentViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_current_name)
        TextView tvName;
        @Bind(R.id.tv_current_money)
        TextView tvMoney;
        @Bind(R.id.tv_current_time)
        TextView tvTime;
        @Bind(R.id.btn_current)
        Button btnCurrent;
        @Bind(R.id.btn_current_not)
        Button btnCurrentNot;
        @Bind(R.id.ll_current_benefit)
        LinearLayout llBendfit;
        @Bind(R.id.tv_current_benefit)
        TextView tvBenefit;

        public CurrentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
