/*
 * ButterKnife binding for ServeCenterActivity. It looks up tv_qq, type-checked as a TextView, and
 * assigns it to the activity's field. unbind clears that field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ServeCenterActivity_ViewBinding implements Unbinder {
  private ServeCenterActivity target;

  @UiThread
  public ServeCenterActivity_ViewBinding(ServeCenterActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeCenterActivity_ViewBinding(ServeCenterActivity target, View source) {
    this.target = target;

    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the activity's field can still be cleared after this.target is
    // nulled.
    ServeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQQ = null;
  }
}
