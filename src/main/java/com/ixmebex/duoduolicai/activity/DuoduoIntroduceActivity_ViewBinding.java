/*
 * Binds the tv_version view into DuoduoIntroduceActivity.tvVersion and clears it on unbind; the
 * one-argument constructor searches the activity's decor view.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class DuoduoIntroduceActivity_ViewBinding implements Unbinder {
  private DuoduoIntroduceActivity target;

  @UiThread
  public DuoduoIntroduceActivity_ViewBinding(DuoduoIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuoduoIntroduceActivity_ViewBinding(DuoduoIntroduceActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuoduoIntroduceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
