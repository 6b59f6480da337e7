/*
 * Binds the five views of one withdrawal-coupon row to its view holder, and clears them on unbind.
 * The constructor requires each id to be present in the row with the stated view class, and throws
 * otherwise. unbind() nulls every field and then the target, so a repeated call fails the guard.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class CouponWithdrawAdapter$CouponWithdrawViewHolder_ViewBinding implements Unbinder {
  private CouponWithdrawAdapter.CouponWithdrawViewHolder target;

  @UiThread
  public CouponWithdrawAdapter$CouponWithdrawViewHolder_ViewBinding(CouponWithdrawAdapter.CouponWithdrawViewHolder target, View source) {
    this.target = target;

    // The field names differ from the ids: amountLimit reads tv_coupon_amount_limit, and duration
    // reads tv_coupon_deduction.
    target.amountLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount_limit, "field 'amountLimit'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'duration'", TextView.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'origin'", TextView.class);
    target.ivFreeze = Utils.findRequiredViewAsType(source, R.id.iv_freeze, "field 'ivFreeze'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWithdrawAdapter.CouponWithdrawViewHolder target = this.target;
    // The target is nulled at the end of unbind(), so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amountLimit = null;
    target.duration = null;
    target.origin = null;
    target.ivFreeze = null;
    target.rlCoupon = null;

    this.target = null;
  }
}
