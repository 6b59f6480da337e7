package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.view.MySeekBar;

/**
 * The seek bar's amount becomes the amount to move in; shows its expected daily profit.
 */
class AmountSeekListener implements MySeekBar.OnSeekListener {
    private final WalletMoveActivity activity;

    AmountSeekListener(WalletMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoneyChanged(double money) {
        activity.inputAmount = money;
        activity.tvExpectProfit.setText(AppUtils.formatMoney(money * activity.annualRate / 100 / 365));
    }
}
