/*
 * Connects RepayPlanListActivity's two annotated text views to views by id, following
 * ButterKnife's Unbinder contract. Either constructor fills them, from the window or from a given
 * root view, and a missing view fails at once. unbind clears both and may be called once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class RepayPlanListActivity_ViewBinding implements Unbinder {
  private RepayPlanListActivity target;

  @UiThread
  public RepayPlanListActivity_ViewBinding(RepayPlanListActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayPlanListActivity_ViewBinding(RepayPlanListActivity target, View source) {
    this.target = target;

    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.tvRepayTimes = Utils.findRequiredViewAsType(source, R.id.tv_repay_times, "field 'tvRepayTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanListActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepayWay = null;
    target.tvRepayTimes = null;
  }
}
