/*
 * Assigns the amount and time views of a repayment plan row into RepayPlanViewHolder and clears
 * them on unbind. A missing or wrongly typed view throws IllegalStateException, and so does
 * calling unbind twice.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class RepayPlanAdapter$RepayPlanViewHolder_ViewBinding implements Unbinder {
  private RepayPlanAdapter.RepayPlanViewHolder target;

  @UiThread
  public RepayPlanAdapter$RepayPlanViewHolder_ViewBinding(
      RepayPlanAdapter.RepayPlanViewHolder target, View source) {
    this.target = target;

    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount, "field 'tvRepayAmount'", TextView.class);
    target.tvRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_repay_time, "field 'tvRepayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayPlanAdapter.RepayPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepayAmount = null;
    // Clearing both fields lets the holder drop its view references after unbind.
    target.tvRepayTime = null;
  }
}
