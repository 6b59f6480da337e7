/*
 * Looks up the name, time, selection checkbox and unread marker of a private-message row by id
 * when constructed. unbind clears those four fields so the holder drops its view references. It
 * throws if called again, because the first call sets target to null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class PrivateMessageAdapter$PrivateMessageViewHolder_ViewBinding implements Unbinder {
  private PrivateMessageAdapter.PrivateMessageViewHolder target;

  @UiThread
  public PrivateMessageAdapter$PrivateMessageViewHolder_ViewBinding(
      PrivateMessageAdapter.PrivateMessageViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // cb_selector must be a CheckBox and iv_read an ImageView. A missing or mistyped view fails
    // with the quoted field name.
    target.cbSelector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'cbSelector'", CheckBox.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateMessageAdapter.PrivateMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.cbSelector = null;
    target.ivRead = null;
  }
}
