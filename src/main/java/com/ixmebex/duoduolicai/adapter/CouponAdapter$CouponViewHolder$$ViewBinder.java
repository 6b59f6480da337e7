/*
 * Connects the nine views of a coupon card to CouponAdapter.CouponViewHolder: bind finds each id
 * within source, checks its type with castView and stores it in the holder field, and unbind nulls
 * all of them. CouponAdapter.bindItem reads these fields, so it can run only between bind and
 * unbind.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class CouponAdapter$CouponViewHolder$$ViewBinder<T extends CouponAdapter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
    public CouponAdapter$CouponViewHolder$$ViewBinder() {
        // Boolean.FALSE unboxes to false, so this print never runs; the block only references
        // Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type fails the lookup with the quoted field
        // description, so the coupon row layout must contain all nine ids.
        target.tvTagCashCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_cash_coupon, "field 'tvTagCashCoupon'"), R.id.tv_tag_cash_coupon, "field 'tvTagCashCoupon'");
        target.tvCouponValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tvCouponValue'"), R.id.tv_coupon_value, "field 'tvCouponValue'");
        // Cash and rate tags are separate views; CouponAdapter shows at most one of them per row.
        target.tvTagRateCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_rate_coupon, "field 'tvTagRateCoupon'"), R.id.tv_tag_rate_coupon, "field 'tvTagRateCoupon'");
        target.tvCouponName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponDateLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'"), R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
        target.tvCouponAmountLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_amount_limit, "field 'tvCouponAmountLimit'"), R.id.tv_coupon_amount_limit, "field 'tvCouponAmountLimit'");
        target.tvCouponLife = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_life, "field 'tvCouponLife'"), R.id.tv_coupon_life, "field 'tvCouponLife'");
        target.tvCouponStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_status, "field 'tvCouponStatus'"), R.id.tv_coupon_status, "field 'tvCouponStatus'");
        target.llCoupon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
    }

    /**
     * Clears every field bind set, so the holder keeps no view after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvTagCashCoupon = null;
        target.tvCouponValue = null;
        target.tvTagRateCoupon = null;
        target.tvCouponName = null;
        target.tvCouponDateLimit = null;
        target.tvCouponAmountLimit = null;
        target.tvCouponLife = null;
        target.tvCouponStatus = null;
        target.llCoupon = null;
    }
}
