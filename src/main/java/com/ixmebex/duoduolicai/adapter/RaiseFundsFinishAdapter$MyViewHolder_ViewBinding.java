/*
 * Looks up each view that RaiseFundsFinishAdapter.MyViewHolder shows in its row layout and stores
 * it in the holder's fields, then clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class from the holder's class name. The constructor therefore
 * runs once per holder, and unbind may be called at most once after it.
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

public class RaiseFundsFinishAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RaiseFundsFinishAdapter.MyViewHolder target;

  @UiThread
  public RaiseFundsFinishAdapter$MyViewHolder_ViewBinding(RaiseFundsFinishAdapter.MyViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; a null here marks the bindings as already
    // released.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the inflated row
    // or the view has the wrong type. A layout change therefore fails at bind time instead of
    // leaving a null field that breaks later.
    target.tvRaiseFundsName = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'", TextView.class);
    target.tvRaiseFundsAnnual = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_annual, "field 'tvRaiseFundsAnnual'", TextView.class);
    target.tvRaiseFundsAnnualExtra = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_annual_extra, "field 'tvRaiseFundsAnnualExtra'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.tvVoteAmountUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountUse'", TextView.class);
    target.tvRaiseFundsDue = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_due, "field 'tvRaiseFundsDue'", TextView.class);
    target.tvRaiseFundsDueUnit = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_due_unit, "field 'tvRaiseFundsDueUnit'", TextView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseFundsFinishAdapter.MyViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaiseFundsName = null;
    target.tvRaiseFundsAnnual = null;
    target.tvRaiseFundsAnnualExtra = null;
    target.tvRepayWay = null;
    target.tvVoteAmountUse = null;
    target.tvRaiseFundsDue = null;
    target.tvRaiseFundsDueUnit = null;
    target.ivLabel = null;
  }
}
