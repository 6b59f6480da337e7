/*
 * Assigns the amount, time and status-label views of a recharge record row into
 * RechargeRecordViewHolder and clears them on unbind. Each required lookup throws
 * IllegalStateException if the id is absent or the view is not a TextView.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class RechargeRecordAdapter$RechargeRecordViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordAdapter.RechargeRecordViewHolder target;

  @UiThread
  public RechargeRecordAdapter$RechargeRecordViewHolder_ViewBinding(
      RechargeRecordAdapter.RechargeRecordViewHolder target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordAdapter.RechargeRecordViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.time = null;
    target.action = null;
  }
}
