/*
 * Renders coupons from a LoadMoreAdapter's item list as rows of item_coupon_deduction, in two
 * layouts chosen by coupon type. The base adapter inflates the layout id returned here and wraps
 * it in a CouponDeductionViewHolder. It then calls bindItemViewHolder with a position into items.
 * Binding first greys out coupons frozen within the last ten minutes. It then fills the origin,
 * either the deduction or the rate fields, the minimum amount and period, and the expiry date,
 * using string resources from the held activity.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Coupon;

public class CouponDeductionAdapter extends LoadMoreAdapter<Coupon> {

    /**
     * Source of string resources for formatting every row; it is held for the adapter's lifetime.
     */
    private final BaseActivity activity;

    public CouponDeductionAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_deduction;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CouponDeductionViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Coupon coupon = items.get(i);
        CouponDeductionViewHolder deductionViewHolder = (CouponDeductionViewHolder) viewHolder;
        // The freeze time is multiplied by 1000L to compare in milliseconds against a ten-minute
        // window of 600000 ms. For example, a freeze time of 1700000000 s with now at
        // 1700000300000 ms gives 300000 < 600000, so the row is frozen. A freeze time of 0 gives a
        // huge difference, so the row is not frozen, and a freeze time in the future gives a
        // negative difference, so the row counts as frozen.
        final boolean isFreeze = System.currentTimeMillis() - coupon.getFreezeTime() * 1000L < 10 * 60 * 1000;
        // Frozen rows show the freeze image and take no clicks on the coupon container.
        if (isFreeze) {
            deductionViewHolder.ivFreeze.setVisibility(View.VISIBLE);
            deductionViewHolder.rlCoupon.setClickable(false);
            deductionViewHolder.rlCoupon.setEnabled(false);
        } else {
            deductionViewHolder.ivFreeze.setVisibility(View.GONE);
            deductionViewHolder.rlCoupon.setClickable(true);
            deductionViewHolder.rlCoupon.setEnabled(true);
        }
        deductionViewHolder.tvOrigin.setText(activity.getString(R.string.coupon_from, coupon.getOrigin()));
        // TextUtils.equals treats null as unequal to "DEDUCTION", so a coupon with a null type
        // gets the rate layout in the else branch.
        if (TextUtils.equals("DEDUCTION", coupon.getType())) {
            deductionViewHolder.llDeductionDate.setVisibility(View.VISIBLE);
            deductionViewHolder.llRateDate.setVisibility(View.GONE);
            deductionViewHolder.tvDeductionRate.setVisibility(View.VISIBLE);
            deductionViewHolder.tvDeductionRate.setText(activity.getString(R.string.coupon_deduction_rate, coupon.getDeductionRate()));
            // In the deduction layout, the coupon worth is shown in the deduction text, next to
            // its rate line.
            deductionViewHolder.tvDeduction.setText(String.valueOf(coupon.getWorth()));
        } else {
            deductionViewHolder.tvDeductionRate.setVisibility(View.GONE);
            deductionViewHolder.llDeductionDate.setVisibility(View.GONE);
            deductionViewHolder.llRateDate.setVisibility(View.VISIBLE);
            // In the rate layout, the same worth value goes into tvRate, and the deduction rate
            // line is hidden.
            deductionViewHolder.tvRate.setText(String.valueOf(coupon.getWorth()));
        }
        deductionViewHolder.tvMinInvestment.setText(activity.getString(R.string.coupon_min_amount, coupon.getMinInvestment()));
        deductionViewHolder.tvMinPeriod.setText(activity.getString(R.string.coupon_min_period, coupon.getMinPeriod()));
        // The expiry time is scaled to milliseconds before formatting as a date. The formatted
        // resource string is then parsed as HTML, so any markup in it is shown as styled text.
        deductionViewHolder.tvValidity.setText(Html.fromHtml(activity.getString(R.string.coupon_useful_life, DateUtils.format("yyyy-MM-dd", coupon.getExpireTime() * 1000L))));
    }

    public class CouponDeductionViewHolder extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.tv_deduction_rate)
        TextView tvDeductionRate;
        @BindView(R.id.tv_coupon_deduction)
        TextView tvDeduction;
        @BindView(R.id.tv_minInvestment)
        TextView tvMinInvestment;
        @BindView(R.id.tv_minPeriod)
        TextView tvMinPeriod;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.ll_deduction_date)
        LinearLayout llDeductionDate;
        @BindView(R.id.ll_rate_date)
        LinearLayout llRateDate;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.iv_freeze)
        ImageView ivFreeze;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;

        public CouponDeductionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
