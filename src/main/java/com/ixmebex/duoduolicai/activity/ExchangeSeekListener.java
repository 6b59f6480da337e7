package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.view.MySeekBar;

/**
 * The seek bar's amount, in whole duomi, goes into the amount field (which the exchange sends).
 */
class ExchangeSeekListener implements MySeekBar.OnSeekListener {
    private final ExchangeDuomiActivity activity;

    ExchangeSeekListener(ExchangeDuomiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoneyChanged(double money) {
        activity.etAmount.setText(String.valueOf((long) money));
    }
}
