/*
 * Wires the row views of a fund-raising list item into a RaiseFundsViewHolder and later releases
 * them. The constructor looks up each view by id under the given root and stores it in the
 * matching holder field, and unbind clears the same twelve fields. RaiseFundsAdapter's bind code
 * reads these fields, and its countdown callbacks check rpbBuyRate for null because unbind may
 * already have cleared it.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.RoundProgressBar;

public class RaiseFundsAdapter$RaiseFundsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private RaiseFundsAdapter.RaiseFundsViewHolder target;

  @UiThread
  public RaiseFundsAdapter$RaiseFundsViewHolder_ViewBinding(
      RaiseFundsAdapter.RaiseFundsViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException naming the quoted field if
    // the id is missing under source or the view has another type, so the layout must carry all
    // twelve ids.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_new_raise_funds_item, "field 'llItem'", LinearLayout.class);
    target.tvRaiseFundsName = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'", TextView.class);
    target.rpbBuyRate = Utils.findRequiredViewAsType(source, R.id.rpb_raise_funds_done, "field 'rpbBuyRate'", RoundProgressBar.class);
    target.tvRaiseFundsAnnual = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_annual, "field 'tvRaiseFundsAnnual'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.tvVoteAmountUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountUse'", TextView.class);
    target.tvRaiseFundsDue = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_due, "field 'tvRaiseFundsDue'", TextView.class);
    target.tvRaiseFundsStatus = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_status, "field 'tvRaiseFundsStatus'", TextView.class);
    target.tvDivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tvDivide'", TextView.class);
    target.llMultiData = Utils.findRequiredViewAsType(source, R.id.ll_multi_data, "field 'llMultiData'", LinearLayout.class);
    target.llRoundProgress = Utils.findRequiredViewAsType(source, R.id.ll_round_progress, "field 'llRoundProgress'", LinearLayout.class);
    target.tvRaiseMultiMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_multi_min, "field 'tvRaiseMultiMin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseFundsAdapter.RaiseFundsViewHolder target = this.target;
    // The target is copied to a local and cleared before the fields, so only the first unbind
    // reaches the holder and any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views; code that keeps the holder
    // afterwards must expect these fields to be null.
    target.llItem = null;
    target.tvRaiseFundsName = null;
    target.rpbBuyRate = null;
    target.tvRaiseFundsAnnual = null;
    target.tvRepayWay = null;
    target.tvVoteAmountUse = null;
    target.tvRaiseFundsDue = null;
    target.tvRaiseFundsStatus = null;
    target.tvDivide = null;
    target.llMultiData = null;
    target.llRoundProgress = null;
    target.tvRaiseMultiMin = null;
  }
}
