/*
 * Looks up the four views of a cash coupon row in a source view and stores them in a
 * CouponCashAdapter.CouponCashViewHolder, then clears them in unbind. Every lookup goes through
 * Utils.findRequiredViewAsType with the id, a field description for its error message and the
 * expected class. A second unbind throws, because the first one nulls the target.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class CouponCashAdapter$CouponCashViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; only a non-null target can be unbound.
   */
  private CouponCashAdapter.CouponCashViewHolder target;

  @UiThread
  public CouponCashAdapter$CouponCashViewHolder_ViewBinding(
      CouponCashAdapter.CouponCashViewHolder target, View source) {
    this.target = target;

    target.tvCouponCash = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cash, "field 'tvCouponCash'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    // The row's "use" area is bound as a LinearLayout, so its layout element must be of that type.
    target.couponCashUse = Utils.findRequiredViewAsType(source, R.id.ll_coupon_cash_use, "field 'couponCashUse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCashAdapter.CouponCashViewHolder target = this.target;
    // Fails before any field is touched if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponCash = null;
    target.tvValidity = null;
    target.tvOrigin = null;
    target.couponCashUse = null;
  }
}
