package com.ixmebex.duoduolicai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * Shows the experience gold the typed duomi give (one yuan a duomi). More than the available
 * duomi is refused: a tip shows and the field is set back to the whole balance.
 */
class ExchangeAmountWatcher implements TextWatcher {
    private final ExchangeDuomiActivity activity;

    ExchangeAmountWatcher(ExchangeDuomiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        double amount = AppUtils.parseAmount(s.toString());
        if (amount > activity.duomiAmount) {
            ToastUtil.show(R.string.tips_duomi_over_balance);
            // This change comes back here with the balance, which passes.
            s.replace(0, s.length(), String.valueOf((long) activity.duomiAmount));
            return;
        }
        activity.tvExpectProfit.setText(AppUtils.formatAmount(amount));
    }
}
