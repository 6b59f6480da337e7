/*
 * Binds ProtocolDetailActivity's ivProtocol field to the R.id.iv_protocol view and clears it again
 * on unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must be set first. unbind may run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.zooview.PhotoView;

public class ProtocolDetailActivity_ViewBinding implements Unbinder {
  private ProtocolDetailActivity target;

  @UiThread
  public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view is not a PhotoView.
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProtocol = null;
  }
}
