/*
 * Connects each of the seventeen views of a raise-funds row to its holder field by id and later
 * clears them. The constructor fills every field from the row view on the UI thread. unbind drops
 * its holder reference before nulling the fields, so a second call throws instead of clearing
 * twice.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.HProgressView;

public class NewRaiseFundsAdapter$NewRaiseFundsViewHolder_ViewBinding implements Unbinder {
  private NewRaiseFundsAdapter.NewRaiseFundsViewHolder target;

  /**
   * Each lookup fails with an error naming the field if its id is missing or the view has another
   * type. The row layout must therefore contain every id here, including those only the divider
   * row uses.
   */
  @UiThread
  public NewRaiseFundsAdapter$NewRaiseFundsViewHolder_ViewBinding(
      NewRaiseFundsAdapter.NewRaiseFundsViewHolder target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_new_raise_funds_item, "field 'rlItem'", FrameLayout.class);
    target.tvRaiseFundsName = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'", TextView.class);
    target.tvRaiseFundsAnnual = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_annual, "field 'tvRaiseFundsAnnual'", TextView.class);
    target.tvRaiseFundsAnnualExtra = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_annual_extra, "field 'tvRaiseFundsAnnualExtra'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.tvVoteAmountUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountUse'", TextView.class);
    target.tvRaiseFundsDue = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_due, "field 'tvRaiseFundsDue'", TextView.class);
    target.tvRaiseFundsDueUnit = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_due_unit, "field 'tvRaiseFundsDueUnit'", TextView.class);
    // llDivide, tvDivide and rvList serve the divider row and the rest show a project's data, yet
    // each row must still supply all of them.
    target.llDivide = Utils.findRequiredViewAsType(source, R.id.ll_divide, "field 'llDivide'", LinearLayout.class);
    target.tvDivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tvDivide'", TextView.class);
    target.hpvProgress = Utils.findRequiredViewAsType(source, R.id.hpv_progress, "field 'hpvProgress'", HProgressView.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_status_extra, "field 'tvExtra'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_status_vip, "field 'tvVip'", TextView.class);
    target.tvDipRank = Utils.findRequiredViewAsType(source, R.id.tv_dip_rank, "field 'tvDipRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it first is what makes a repeat call throw
    // IllegalStateException.
    NewRaiseFundsAdapter.NewRaiseFundsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvRaiseFundsName = null;
    target.tvRaiseFundsAnnual = null;
    target.tvRaiseFundsAnnualExtra = null;
    target.tvRepayWay = null;
    target.tvVoteAmountUse = null;
    target.tvRaiseFundsDue = null;
    target.tvRaiseFundsDueUnit = null;
    target.llDivide = null;
    target.tvDivide = null;
    target.hpvProgress = null;
    target.ivLabel = null;
    target.rvList = null;
    target.llNoData = null;
    target.tvExtra = null;
    target.tvVip = null;
    target.tvDipRank = null;
  }
}
