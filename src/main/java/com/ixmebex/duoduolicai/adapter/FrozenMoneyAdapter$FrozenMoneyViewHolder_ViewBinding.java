/*
 * Binds the three text views of a frozen-money row by id into the holder, and clears them on
 * unbind. A second unbind throws, because the holder reference is dropped first.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class FrozenMoneyAdapter$FrozenMoneyViewHolder_ViewBinding implements Unbinder {
  private FrozenMoneyAdapter.FrozenMoneyViewHolder holder;

  @UiThread
  public FrozenMoneyAdapter$FrozenMoneyViewHolder_ViewBinding(
      FrozenMoneyAdapter.FrozenMoneyViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money_name, "field 'tvName'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money_time, "field 'time'", TextView.class);
    // The field named action holds the view with id tv_frozen_money_number, which the adapter
    // fills with the amount.
    holder.action = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money_number, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenMoneyAdapter.FrozenMoneyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.time = null;
    holder.action = null;
  }
}
