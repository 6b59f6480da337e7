/*
 * Looks up the single background image of an operate row by id when constructed. unbind clears
 * that field and throws if it is called a second time.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class OperateAdapter$OperateViewHolder_ViewBinding implements Unbinder {
  private OperateAdapter.OperateViewHolder target;

  @UiThread
  public OperateAdapter$OperateViewHolder_ViewBinding(
      OperateAdapter.OperateViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming ivBackground if the row lacks iv_background or it is not an
    // ImageView.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateAdapter.OperateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
  }
}
