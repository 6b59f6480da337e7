/*
 * Binds the five input fields of the first-recharge form to FirstRechargeActivity by resource id,
 * and nulls them on unbind. Each lookup uses findRequiredView, so a layout missing one of these
 * ids makes bind fail rather than leave a field null.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class FirstRechargeActivity$$ViewBinder<T extends com.ixmebex.duoduolicai.activity.FirstRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the field's EditText type.
    target.etAccountName = finder.castView(finder.<View>findRequiredView(source, R.id.et_account_name, "field 'etAccountName'"), R.id.et_account_name, "field 'etAccountName'");
    target.etIdentification = finder.castView(finder.<View>findRequiredView(source, R.id.et_identification, "field 'etIdentification'"), R.id.et_identification, "field 'etIdentification'");
    target.etBankCardNo = finder.castView(finder.<View>findRequiredView(source, R.id.et_bank_card_no, "field 'etBankCardNo'"), R.id.et_bank_card_no, "field 'etBankCardNo'");
    target.etAmountOfMoney = finder.castView(finder.<View>findRequiredView(source, R.id.et_amount_of_money, "field 'etAmountOfMoney'"), R.id.et_amount_of_money, "field 'etAmountOfMoney'");
    target.etBankPhoneNo = finder.castView(finder.<View>findRequiredView(source, R.id.et_bank_phone_no, "field 'etBankPhoneNo'"), R.id.et_bank_phone_no, "field 'etBankPhoneNo'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set, so the activity holds no views after teardown.
    target.etAccountName = null;
    target.etIdentification = null;
    target.etBankCardNo = null;
    target.etAmountOfMoney = null;
    target.etBankPhoneNo = null;
  }
}
