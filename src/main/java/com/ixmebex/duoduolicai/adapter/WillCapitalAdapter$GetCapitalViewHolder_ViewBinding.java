/*
 * Connects a GetCapitalViewHolder's three TextView fields to the views with the matching ids under
 * a row's root view. unbind nulls them again. Each lookup uses Utils.findRequiredViewAsType and
 * fails with the quoted field name when the view is missing or not a TextView.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class WillCapitalAdapter$GetCapitalViewHolder_ViewBinding implements Unbinder {
  private WillCapitalAdapter.GetCapitalViewHolder target;

  @UiThread
  public WillCapitalAdapter$GetCapitalViewHolder_ViewBinding(
      WillCapitalAdapter.GetCapitalViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_will_capital_name, "field 'textView'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_will_capital_time, "field 'time'", TextView.class);
    // The field named action receives the tv_will_capital_number view, which WillCapitalAdapter
    // fills with the amount.
    target.action = Utils.findRequiredViewAsType(source, R.id.tv_will_capital_number, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillCapitalAdapter.GetCapitalViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
