/*
 * Binds the views of one coupon-deduction list row to the fields of its view holder, and clears
 * those fields again on unbind. The constructor looks up every view in the row by resource id and
 * stores it in the holder. unbind() sets each field back to null and then drops the holder
 * reference, so it can run only once.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class CouponDeductionAdapter$CouponDeductionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is null after unbind(), which is how a second unbind()
   * is detected.
   */
  private CouponDeductionAdapter.CouponDeductionViewHolder target;

  @UiThread
  public CouponDeductionAdapter$CouponDeductionViewHolder_ViewBinding(CouponDeductionAdapter.CouponDeductionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDeductionRate = Utils.findRequiredViewAsType(source, R.id.tv_deduction_rate, "field 'tvDeductionRate'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'tvDeduction'", TextView.class);
    target.tvMinInvestment = Utils.findRequiredViewAsType(source, R.id.tv_minInvestment, "field 'tvMinInvestment'", TextView.class);
    target.tvMinPeriod = Utils.findRequiredViewAsType(source, R.id.tv_minPeriod, "field 'tvMinPeriod'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    // Both date containers are bound here because the adapter shows exactly one of them per row,
    // depending on the coupon type.
    target.llDeductionDate = Utils.findRequiredViewAsType(source, R.id.ll_deduction_date, "field 'llDeductionDate'", LinearLayout.class);
    target.llRateDate = Utils.findRequiredViewAsType(source, R.id.ll_rate_date, "field 'llRateDate'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ivFreeze = Utils.findRequiredViewAsType(source, R.id.iv_freeze, "field 'ivFreeze'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call super so the holder fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponDeductionAdapter.CouponDeductionViewHolder target = this.target;
    // Guards against a second unbind(), since the target has already been set to null at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrigin = null;
    target.tvDeductionRate = null;
    target.tvDeduction = null;
    target.tvMinInvestment = null;
    target.tvMinPeriod = null;
    target.tvValidity = null;
    target.llDeductionDate = null;
    target.llRateDate = null;
    target.tvRate = null;
    target.ivFreeze = null;
    target.rlCoupon = null;

    // Cleared last, after all the fields, so the null check above marks the binding as finished.
    this.target = null;
  }
}
