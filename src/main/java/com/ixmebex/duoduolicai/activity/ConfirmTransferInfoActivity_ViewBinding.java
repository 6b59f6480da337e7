/*
 * Binds the confirm-transfer screen's views to the activity's fields and wires three click targets
 * to its onClick. The two-argument constructor looks up each view under the given root and stores
 * it in the activity. It also keeps the clickable views so that unbind can remove their listeners.
 * unbind clears all of this and may run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

/**
 * Holds the bound activity and the three clicked views until unbind.
 */
public class ConfirmTransferInfoActivity_ViewBinding implements Unbinder {
  private ConfirmTransferInfoActivity target;

  /**
   * Agreement text, confirm button and rule icon are kept only so that unbind can detach their
   * listeners.
   */
  private View viewAgreement;

  private View viewConfirm;

  private View viewRule;

  @UiThread
  public ConfirmTransferInfoActivity_ViewBinding(ConfirmTransferInfoActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTransferInfoActivity_ViewBinding(final ConfirmTransferInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.etTransferPrice = Utils.findRequiredViewAsType(source, R.id.et_transfer_price, "field 'etTransferPrice'", XEditText.class);
    target.tvTransferPriceInterval = Utils.findRequiredViewAsType(source, R.id.tv_transfer_price_interval, "field 'tvTransferPriceInterval'", TextView.class);
    target.tvTransferCapital = Utils.findRequiredViewAsType(source, R.id.tv_transfer_capital, "field 'tvTransferCapital'", TextView.class);
    target.tvTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tvTransferFee'", TextView.class);
    target.tvInterestRateOld = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate_old, "field 'tvInterestRateOld'", TextView.class);
    target.tvInterestRateNew = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate_new, "field 'tvInterestRateNew'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The agreement text is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    // The debouncing listener lets only one click per main-loop turn through, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer_confirm, "field 'btnTransferConfirm' and method 'onClick'");
    target.btnTransferConfirm = Utils.castView(view, R.id.btn_transfer_confirm, "field 'btnTransferConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'", TextView.class);
    target.tvTransferResidue = Utils.findRequiredViewAsType(source, R.id.tv_transfer_residue, "field 'tvTransferResidue'", TextView.class);
    target.tvTransferNextRepay = Utils.findRequiredViewAsType(source, R.id.tv_transfer_next_repay, "field 'tvTransferNextRepay'", TextView.class);
    // The rule icon has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_transfer_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTransferInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.etTransferPrice = null;
    target.tvTransferPriceInterval = null;
    target.tvTransferCapital = null;
    target.tvTransferFee = null;
    target.tvInterestRateOld = null;
    target.tvInterestRateNew = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btnTransferConfirm = null;
    target.tvTransferAmount = null;
    target.tvTransferResidue = null;
    target.tvTransferNextRepay = null;

    // Removing the listeners drops the views' references back to the activity.
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
