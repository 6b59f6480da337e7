/*
 * Connects a WithdrawalsRecordViewHold's name, money and time TextViews to the item_name,
 * item_money and item_time views under a row's root view. unbind nulls them again. Each lookup
 * fails, naming the field, when a view is missing or not a TextView.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class WithdrawalsRecordAdapter$WithdrawalsRecordViewHold_ViewBinding implements Unbinder {
  private WithdrawalsRecordAdapter.WithdrawalsRecordViewHold target;

  @UiThread
  public WithdrawalsRecordAdapter$WithdrawalsRecordViewHold_ViewBinding(
      WithdrawalsRecordAdapter.WithdrawalsRecordViewHold target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordAdapter.WithdrawalsRecordViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of repeating the clearing.
    this.target = null;

    target.name = null;
    target.money = null;
    target.time = null;
  }
}
