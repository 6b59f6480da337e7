/*
 * Connects RechargeActivity's four annotated view fields to views by id, following ButterKnife's
 * Unbinder contract. Either constructor fills the fields, from the activity's window or from a
 * given root view. A missing or wrongly typed view fails at once, and unbind clears the fields and
 * may be called once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Falls back to the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.ivFundsBank = Utils.findRequiredViewAsType(source, R.id.iv_funds_bank, "field 'ivFundsBank'", ImageView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvFundsTo = Utils.findRequiredViewAsType(source, R.id.tv_funds_to, "field 'tvFundsTo'", TextView.class);
    // Bound as an EditText because next reads the typed amount from it.
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFundsBank = null;
    target.tvBankInfo = null;
    target.tvFundsTo = null;
    target.etRechargeAmount = null;
  }
}
