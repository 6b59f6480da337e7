/*
 * Binds the seven views of one rate-coupon row to its view holder, and nulls them again on unbind.
 * Each lookup requires the id to exist in the row with the stated class, and throws otherwise. The
 * target is cleared at the end of unbind(), so a second call hits the IllegalStateException guard.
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

public class CouponRateAdapter$CouponRateViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(), so null here means the binding is already
   * spent.
   */
  private CouponRateAdapter.CouponRateViewHolder target;

  @UiThread
  public CouponRateAdapter$CouponRateViewHolder_ViewBinding(CouponRateAdapter.CouponRateViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the view is missing or of
    // another type.
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvMinInvestment = Utils.findRequiredViewAsType(source, R.id.tv_minInvestment, "field 'tvMinInvestment'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvMinPeriod = Utils.findRequiredViewAsType(source, R.id.tv_minPeriod, "field 'tvMinPeriod'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.ivFreeze = Utils.findRequiredViewAsType(source, R.id.iv_freeze, "field 'ivFreeze'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRateAdapter.CouponRateViewHolder target = this.target;
    // Prevents double unbinding, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRate = null;
    target.tvMinInvestment = null;
    target.tvOrigin = null;
    target.tvMinPeriod = null;
    target.tvValidity = null;
    target.ivFreeze = null;
    target.rlCoupon = null;

    this.target = null;
  }
}
