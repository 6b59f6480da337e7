/*
 * Binds the total TextView of WillCapitalListActivity by id from the window's view tree. unbind
 * clears it again and throws if called twice.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class WillCapitalListActivity_ViewBinding implements Unbinder {
  private WillCapitalListActivity target;

  @UiThread
  public WillCapitalListActivity_ViewBinding(WillCapitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WillCapitalListActivity_ViewBinding(WillCapitalListActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or the view is not a TextView.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_will_capital_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillCapitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
  }
}
