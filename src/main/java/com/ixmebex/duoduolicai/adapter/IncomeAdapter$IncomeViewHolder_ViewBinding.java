/*
 * Binds the income row's name, time and amount text views and its container layout by id into the
 * holder. It clears all four fields on unbind, which throws if it is called a second time.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class IncomeAdapter$IncomeViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.IncomeViewHolder holder;

  @UiThread
  public IncomeAdapter$IncomeViewHolder_ViewBinding(IncomeAdapter.IncomeViewHolder holder,
      View source) {
    this.holder = holder;

    // The field textView holds tv_income_name, which the adapter fills with the project name.
    holder.textView = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'textView'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'time'", TextView.class);
    holder.action = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'action'", TextView.class);
    holder.rl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.IncomeViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textView = null;
    holder.time = null;
    holder.action = null;
    holder.rl = null;
  }
}
