/*
 * Finds the single title view of a help-centre row by id, stores it in the holder, and nulls it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class HelpCenterAdapter$HelpCenterViewHold_ViewBinding implements Unbinder {
  private HelpCenterAdapter.HelpCenterViewHold holder;

  @UiThread
  public HelpCenterAdapter$HelpCenterViewHold_ViewBinding(HelpCenterAdapter.HelpCenterViewHold holder,
      View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterAdapter.HelpCenterViewHold holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
  }
}
