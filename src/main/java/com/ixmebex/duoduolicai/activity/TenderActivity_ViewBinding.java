/*
 * Connects TenderActivity's twelve view fields to their views in the Butter Knife manner. The
 * constructor finds each view by id under a root view, the decor view by default, and stores it in
 * the matching field. unbind sets them all back to null and clears the target, so a second call
 * fails.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class TenderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to tell whether the bindings are
   * already cleared.
   */
  private TenderActivity target;

  @UiThread
  public TenderActivity_ViewBinding(TenderActivity target) {
    // The window's decor view is the search root, so this form needs the activity's content
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderActivity_ViewBinding(TenderActivity target, View source) {
    this.target = target;

    // Butter Knife's helper fails when the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvHoldingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_holding_period, "field 'tvHoldingPeriod'", TextView.class);
    target.tvVoteAmountCanUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountCanUse'", TextView.class);
    target.tvRaiseFundsMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_min, "field 'tvRaiseFundsMin'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'tvRemainMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llAvailablePaperTender = Utils.findRequiredViewAsType(source, R.id.ll_available_paper_tender, "field 'llAvailablePaperTender'", LinearLayout.class);
    target.tvSelectCoupon = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon, "field 'tvSelectCoupon'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.tvAnnual = null;
    target.tvHoldingPeriod = null;
    target.tvVoteAmountCanUse = null;
    target.tvRaiseFundsMin = null;
    target.etAmount = null;
    target.tvRemainMoney = null;
    target.tvBalance = null;
    target.llAvailablePaperTender = null;
    target.tvSelectCoupon = null;
    target.btnConfirm = null;
    target.ivRead = null;
    target.tvProtocol = null;
  }
}
