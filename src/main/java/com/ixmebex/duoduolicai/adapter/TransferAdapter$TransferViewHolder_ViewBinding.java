/*
 * Connects a TransferViewHolder's four view fields to the matching views under a row's root view,
 * and later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * raises an error when a view is absent or has another type. unbind nulls the same fields and
 * works only once per binding.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class TransferAdapter$TransferViewHolder_ViewBinding implements Unbinder {
  private TransferAdapter.TransferViewHolder target;

  @UiThread
  public TransferAdapter$TransferViewHolder_ViewBinding(TransferAdapter.TransferViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when this id is missing from the row or
    // is not a TextView.
    target.tvTransferName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tvTransferName'", TextView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    target.transferTime = Utils.findRequiredViewAsType(source, R.id.transfer_time, "field 'transferTime'", TextView.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAdapter.TransferViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransferName = null;
    target.tvTransferMoney = null;
    target.transferTime = null;
    target.btnTransfer = null;
  }
}
