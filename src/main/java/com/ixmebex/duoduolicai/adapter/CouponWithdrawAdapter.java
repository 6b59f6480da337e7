/*
 * Renders coupons from the inherited items list as rows of item_coupon_withdraw. The base
 * LoadMoreAdapter inflates that layout, wraps it in a CouponWithdrawViewHolder and calls
 * bindItemViewHolder per position. Each bind first disables coupons frozen in the last ten
 * minutes. It then fills the minimum withdrawal amount, the expiry date and the origin from the
 * held activity's string resources.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Coupon;

public class CouponWithdrawAdapter extends LoadMoreAdapter<Coupon> {

    /**
     * Used only for string resources while binding rows.
     */
    private BaseActivity activity;

    public CouponWithdrawAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_withdraw;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CouponWithdrawViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Coupon coupon = items.get(i);
        final CouponWithdrawViewHolder couponWithdrawViewHolder = (CouponWithdrawViewHolder) viewHolder;
        // Compares in milliseconds against a 600000 ms (ten-minute) window. A freeze 5 minutes ago
        // gives 300000 and locks the row, while a freeze time of 0 yields the whole epoch offset
        // and leaves it usable.
        final boolean isFreeze = System.currentTimeMillis() - coupon.getFreezeTime() * 1000L < 10 * 60 * 1000;
        // State is set in both branches since recycled holders would otherwise keep the lock state
        // of an earlier coupon.
        if (isFreeze) {
            couponWithdrawViewHolder.ivFreeze.setVisibility(View.VISIBLE);
            couponWithdrawViewHolder.rlCoupon.setClickable(false);
            couponWithdrawViewHolder.rlCoupon.setEnabled(false);
        } else {
            couponWithdrawViewHolder.ivFreeze.setVisibility(View.GONE);
            couponWithdrawViewHolder.rlCoupon.setClickable(true);
            couponWithdrawViewHolder.rlCoupon.setEnabled(true);
        }
        // Fills the withdrawal minimum from getMinInvestment, through the
        // coupon_min_withdraw_amount string.
        couponWithdrawViewHolder.amountLimit.setText(activity.getString(R.string.coupon_min_withdraw_amount, coupon.getMinInvestment()));
        // The expiry date goes into the view bound as duration: seconds times 1000 gives
        // milliseconds, formatted as a date and then parsed as HTML.
        couponWithdrawViewHolder.duration.setText(Html.fromHtml(activity.getString(R.string.coupon_useful_life, DateUtils.format("yyyy-MM-dd", coupon.getExpireTime() * 1000L))));
        couponWithdrawViewHolder.origin.setText(activity.getString(R.string.coupon_from, coupon.getOrigin()));
    }

    public class CouponWithdrawViewHolder extends LoadMoreAdapter.BoundViewHolder {

        @BindView(R.id.tv_coupon_deduction)
        TextView duration;
        @BindView(R.id.tv_coupon_amount_limit)
        TextView amountLimit;
        @BindView(R.id.tv_origin)
        TextView origin;
        @BindView(R.id.iv_freeze)
        ImageView ivFreeze;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;

        public CouponWithdrawViewHolder(View itemView) {
            super(itemView);
        }
    }
}
