/*
 * Assigns the intro screen's indicator view and go button from the given root, by default the
 * window's decor view, and nulls both in unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.panxw.android.imageindicator.ImageIndicatorView;

public class PrologueActivity_ViewBinding implements Unbinder {
  private PrologueActivity target;

  @UiThread
  public PrologueActivity_ViewBinding(PrologueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrologueActivity_ViewBinding(PrologueActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageIndicatorView.
    target.iivPrologue = Utils.findRequiredViewAsType(source, R.id.iiv_prologue, "field 'iivPrologue'", ImageIndicatorView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrologueActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iivPrologue = null;
    target.btnGo = null;
  }
}
