/*
 * Finds the title, time and content text views of a notice row by id and stores them in the
 * holder. Unbind clears them, and it throws if the bindings were already cleared.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class InformCenterAdapter$InformCenterViewHolder_ViewBinding implements Unbinder {
  private InformCenterAdapter.InformCenterViewHolder holder;

  @UiThread
  public InformCenterAdapter$InformCenterViewHolder_ViewBinding(
      InformCenterAdapter.InformCenterViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails when the id is absent or the view is not a TextView. The quoted field name
    // appears in that error.
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_inform_center_title, "field 'title'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.tv_inform_center_time, "field 'time'", TextView.class);
    holder.content = Utils.findRequiredViewAsType(source, R.id.tv_inform_center_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformCenterAdapter.InformCenterViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.title = null;
    holder.time = null;
    holder.content = null;
  }
}
