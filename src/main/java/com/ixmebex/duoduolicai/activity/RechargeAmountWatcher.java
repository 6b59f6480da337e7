package com.ixmebex.duoduolicai.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the recharge amount to yuan and fen: digits after the second decimal are dropped.
 */
class RechargeAmountWatcher implements TextWatcher {

    RechargeAmountWatcher(FirstRechargeActivity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        if (dot >= 0 && s.length() - dot > 3) {
            s.delete(dot + 3, s.length());
        }
    }
}
