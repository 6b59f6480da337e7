/*
 * Assigns the list screen's edit bar, select-all checkbox and delete button from the given root
 * view, which defaults to the window's decor view, and nulls the same three fields in unbind. The
 * activity wires their listeners itself in onCreate, so none are attached here.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class PrivateMessageListActivity_ViewBinding implements Unbinder {
  private PrivateMessageListActivity target;

  @UiThread
  public PrivateMessageListActivity_ViewBinding(PrivateMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateMessageListActivity_ViewBinding(PrivateMessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateMessageListActivity target = this.target;
    // Only one unbind is allowed; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEdit = null;
    target.cbAllSelect = null;
    target.btnDelete = null;
  }
}
