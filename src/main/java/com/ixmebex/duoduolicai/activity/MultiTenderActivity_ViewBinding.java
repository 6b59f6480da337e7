/*
 * Fills the twelve view fields of MultiTenderActivity by looking up their ids in a given root
 * view, by default the activity window's decor view. Each lookup is required and checked against
 * the field's type, so a missing id or a view of the wrong class fails while binding. unbind
 * clears the stored target and sets every bound field back to null. A second call to unbind
 * throws, because the target has already been cleared.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class MultiTenderActivity_ViewBinding implements Unbinder {
  private MultiTenderActivity target;

  @UiThread
  public MultiTenderActivity_ViewBinding(MultiTenderActivity target) {
    // Uses the decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiTenderActivity_ViewBinding(MultiTenderActivity target, View source) {
    this.target = target;

    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvHoldingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_holding_period, "field 'tvHoldingPeriod'", TextView.class);
    target.tvVoteAmountCanUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountCanUse'", TextView.class);
    target.tvRaiseFundsMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_min, "field 'tvRaiseFundsMin'", TextView.class);
    target.tvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvTenderAmount = Utils.findRequiredViewAsType(source, R.id.tv_tender_amount, "field 'tvTenderAmount'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTenderActivity target = this.target;
    // The null target marks an earlier unbind; the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnual = null;
    target.tvHoldingPeriod = null;
    target.tvVoteAmountCanUse = null;
    target.tvRaiseFundsMin = null;
    target.tvRemainMoney = null;
    target.tvBalance = null;
    target.btnConfirm = null;
    target.ivRead = null;
    target.tvProtocol = null;
    target.tvTenderAmount = null;
    target.btnMinus = null;
    target.btnAdd = null;
  }
}
