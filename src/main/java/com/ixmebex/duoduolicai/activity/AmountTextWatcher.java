package com.ixmebex.duoduolicai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * The typed amount becomes the amount to move in. More than the available experience gold is
 * refused: a tip shows and the field is set back to the whole balance.
 */
class AmountTextWatcher implements TextWatcher {
    private final WalletMoveActivity activity;

    AmountTextWatcher(WalletMoveActivity activity) {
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
        if (amount > activity.initialAmount) {
            ToastUtil.show(R.string.tips_amount_over_balance);
            // This change comes back here with the balance, which passes.
            s.replace(0, s.length(), AppUtils.formatMoney(activity.initialAmount));
            return;
        }
        activity.inputAmount = amount;
        activity.tvExpectProfit.setText(AppUtils.formatMoney(amount * activity.annualRate / 100 / 365));
    }
}
