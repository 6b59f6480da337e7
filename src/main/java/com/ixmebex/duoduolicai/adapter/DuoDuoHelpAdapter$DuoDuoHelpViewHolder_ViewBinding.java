/*
 * Binds the single title view of a help-center row to its holder. unbind() nulls the title and
 * then the target, so a second unbind() throws.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class DuoDuoHelpAdapter$DuoDuoHelpViewHolder_ViewBinding implements Unbinder {
  private DuoDuoHelpAdapter.DuoDuoHelpViewHolder target;

  @UiThread
  public DuoDuoHelpAdapter$DuoDuoHelpViewHolder_ViewBinding(DuoDuoHelpAdapter.DuoDuoHelpViewHolder target, View source) {
    this.target = target;

    // Throws if tv_help_center_title is missing from the row or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_help_center_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuoDuoHelpAdapter.DuoDuoHelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
