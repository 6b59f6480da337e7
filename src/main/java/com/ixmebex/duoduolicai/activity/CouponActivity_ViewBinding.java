/*
 * Binds the coupon screen's four counter views to the activity's fields and wires its four
 * category panels to onClick. The panels are kept in fields only so that unbind can detach their
 * listeners. unbind nulls the fields and throws if called a second time.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Category panels, kept only so that unbind can remove their listeners.
   */
  private View viewRate;

  private View viewDeduction;

  private View viewCash;

  private View viewWithdraw;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, throws an IllegalStateException naming the
    // field.
    target.tvCouponRate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rate, "field 'tvCouponRate'", TextView.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'tvCouponDeduction'", TextView.class);
    target.tvCouponCash = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cash, "field 'tvCouponCash'", TextView.class);
    target.tvCouponWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_coupon_withdraw, "field 'tvCouponWithdraw'", TextView.class);
    // The panels have no fields, only click listeners, so each is found as a plain View.
    view = Utils.findRequiredView(source, R.id.ll_coupon_rate, "method 'onClick'");
    viewRate = view;
    // Debouncing lets only one click per main-loop turn through, so a double tap opens one detail
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_deduction, "method 'onClick'");
    viewDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_cash, "method 'onClick'");
    viewCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_withdraw, "method 'onClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponRate = null;
    target.tvCouponDeduction = null;
    target.tvCouponCash = null;
    target.tvCouponWithdraw = null;

    // Detaching the listeners drops the panels' references back to the activity.
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewDeduction.setOnClickListener(null);
    viewDeduction = null;
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
