/*
 * Renders coupons from the inherited items list as rows of item_coupon_rate, one
 * CouponRateViewHolder per row. The base LoadMoreAdapter inflates the layout given here, then asks
 * for a holder and calls bindItemViewHolder with each position. Binding locks coupons frozen less
 * than ten minutes ago, then writes the worth, minimum amount and period, expiry date and origin,
 * using the held activity's string resources.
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

public class CouponRateAdapter extends LoadMoreAdapter<Coupon> {

    /**
     * Supplies the formatted string resources for each row.
     */
    private final BaseActivity activity;

    public CouponRateAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_rate;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CouponRateViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Coupon coupon = items.get(i);
        CouponRateViewHolder rateViewHolder = (CouponRateViewHolder) viewHolder;
        // Freeze time is scaled to milliseconds and compared with a 10-minute window (600000 ms).
        // A coupon frozen 9 minutes ago (540000 ms) is locked, one frozen 11 minutes ago is not,
        // and a future freeze time gives a negative difference and is also locked.
        final boolean isFreeze = System.currentTimeMillis() - coupon.getFreezeTime() * 1000L < 10 * 60 * 1000;
        // Both branches set all three flags because a recycled holder would otherwise keep a
        // frozen coupon's disabled state.
        if (isFreeze) {
            rateViewHolder.ivFreeze.setVisibility(View.VISIBLE);
            rateViewHolder.rlCoupon.setClickable(false);
            rateViewHolder.rlCoupon.setEnabled(false);
        } else {
            rateViewHolder.ivFreeze.setVisibility(View.GONE);
            rateViewHolder.rlCoupon.setClickable(true);
            rateViewHolder.rlCoupon.setEnabled(true);
        }
        // The worth is converted with String.valueOf, so it is shown as its plain number text
        // without resource formatting.
        rateViewHolder.tvRate.setText(String.valueOf(coupon.getWorth()));
        rateViewHolder.tvMinInvestment.setText(activity.getString(R.string.coupon_min_amount, coupon.getMinInvestment()));
        rateViewHolder.tvMinPeriod.setText(activity.getString(R.string.coupon_min_period, coupon.getMinPeriod()));
        // Expiry is multiplied by 1000 to get milliseconds for the date format. The filled
        // resource string is parsed as HTML before display.
        rateViewHolder.tvValidity.setText(Html.fromHtml(activity.getString(R.string.coupon_useful_life, DateUtils.format("yyyy-MM-dd", coupon.getExpireTime() * 1000L))));
        rateViewHolder.tvOrigin.setText(activity.getString(R.string.coupon_from, coupon.getOrigin()));
    }

    public class CouponRateViewHolder extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.tv_minInvestment)
        TextView tvMinInvestment;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.tv_minPeriod)
        TextView tvMinPeriod;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.iv_freeze)
        ImageView ivFreeze;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;

        public CouponRateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
