/*
 * Connects ReceivedPaymentsPlanActivity's six annotated view fields to views by id, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's window,
 * and the two-argument one searches any root view. findRequiredViewAsType fails at once if an id
 * is missing or the view has the wrong type. unbind clears the fields and may be called once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ReceivedPaymentsPlanActivity_ViewBinding implements Unbinder {
  private ReceivedPaymentsPlanActivity target;

  @UiThread
  public ReceivedPaymentsPlanActivity_ViewBinding(ReceivedPaymentsPlanActivity target) {
    // The decor view is the window's root, so every view set through the activity's content view
    // can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedPaymentsPlanActivity_ViewBinding(ReceivedPaymentsPlanActivity target, View source) {
    this.target = target;

    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvExpectBenefit = Utils.findRequiredViewAsType(source, R.id.tv_expect_total_benefit, "field 'tvExpectBenefit'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_progress_container, "field 'llContainer'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The field name differs from the id: tvStartInterest is bound to tv_rest_interest.
    target.tvStartInterest = Utils.findRequiredViewAsType(source, R.id.tv_rest_interest, "field 'tvStartInterest'", TextView.class);
    target.tvAdvanceFine = Utils.findRequiredViewAsType(source, R.id.tv_recover_advance_fine, "field 'tvAdvanceFine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedPaymentsPlanActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvTotalMoney = null;
    target.tvExpectBenefit = null;
    target.llContainer = null;
    target.tvStartTime = null;
    target.tvStartInterest = null;
    target.tvAdvanceFine = null;
  }
}
