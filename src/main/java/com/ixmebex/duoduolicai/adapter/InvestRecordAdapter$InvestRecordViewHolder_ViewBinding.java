/*
 * Binds each view field of an invest-record row holder to its child view by resource id when
 * constructed. unbind clears all those fields so the holder drops its references to the row's
 * views. The constructor must run before the fields are read, and unbind may run only once.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class InvestRecordAdapter$InvestRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private InvestRecordAdapter.InvestRecordViewHolder target;

  @UiThread
  public InvestRecordAdapter$InvestRecordViewHolder_ViewBinding(
      InvestRecordAdapter.InvestRecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // If the view is missing or has another type, it fails with an exception that names the quoted
    // field, so the row layout must contain every id listed here.
    target.tvInvestName = Utils.findRequiredViewAsType(source, R.id.tv_invest_name, "field 'tvInvestName'", TextView.class);
    target.tvInvestAccount = Utils.findRequiredViewAsType(source, R.id.tv_invest_account, "field 'tvInvestAccount'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvInvestTime = Utils.findRequiredViewAsType(source, R.id.tv_invest_time, "field 'tvInvestTime'", TextView.class);
    target.tvYearYield = Utils.findRequiredViewAsType(source, R.id.tv_year_yield, "field 'tvYearYield'", TextView.class);
    target.tvWillMoney = Utils.findRequiredViewAsType(source, R.id.tv_will_money, "field 'tvWillMoney'", TextView.class);
    target.tvPlane = Utils.findRequiredViewAsType(source, R.id.tv_plane, "field 'tvPlane'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The transfer marker is the only ImageView in this row, so its class argument differs from
    // the others and must match the view's real type.
    target.ivTransfered = Utils.findRequiredViewAsType(source, R.id.iv_invest_record_transfer, "field 'ivTransfered'", ImageView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_year_yield_extra, "field 'tvExtra'", TextView.class);
    target.tvBorrowInfo = Utils.findRequiredViewAsType(source, R.id.tv_borrow_info, "field 'tvBorrowInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestRecordAdapter.InvestRecordViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    target.tvInvestName = null;
    target.tvInvestAccount = null;
    target.tvProtocol = null;
    target.tvInvestTime = null;
    target.tvYearYield = null;
    target.tvWillMoney = null;
    target.tvPlane = null;
    target.tvStatus = null;
    target.ivTransfered = null;
    target.tvExtra = null;
    target.tvBorrowInfo = null;
  }
}
