/*
 * Looks up the protocol image of a row by id when constructed. unbind clears it and throws on a
 * second call, since target is then null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ProtocolAdapter$ProtocolViewHolder_ViewBinding implements Unbinder {
  private ProtocolAdapter.ProtocolViewHolder target;

  @UiThread
  public ProtocolAdapter$ProtocolViewHolder_ViewBinding(
      ProtocolAdapter.ProtocolViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming ivProtocol if iv_protocol is missing from the row or is not
    // an ImageView.
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolAdapter.ProtocolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProtocol = null;
  }
}
