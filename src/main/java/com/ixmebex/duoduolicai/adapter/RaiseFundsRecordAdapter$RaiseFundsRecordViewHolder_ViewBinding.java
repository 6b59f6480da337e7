/*
 * Assigns the three text views of a fund-raising record row into RaiseFundsRecordViewHolder by id
 * and clears them again on unbind. Each lookup throws IllegalStateException if the id is missing
 * or the view is not a TextView, and a second unbind throws because target is already null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class RaiseFundsRecordAdapter$RaiseFundsRecordViewHolder_ViewBinding implements Unbinder {
  private RaiseFundsRecordAdapter.RaiseFundsRecordViewHolder target;

  @UiThread
  public RaiseFundsRecordAdapter$RaiseFundsRecordViewHolder_ViewBinding(
      RaiseFundsRecordAdapter.RaiseFundsRecordViewHolder target, View source) {
    this.target = target;

    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_money, "field 'tvRecordMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseFundsRecordAdapter.RaiseFundsRecordViewHolder target = this.target;
    // target is cleared before the fields, so only the first unbind reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordName = null;
    target.tvRecordTime = null;
    target.tvRecordMoney = null;
  }
}
