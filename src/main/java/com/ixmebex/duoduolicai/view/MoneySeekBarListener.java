package com.ixmebex.duoduolicai.view;

import android.widget.SeekBar;

/**
 * The bar's progress (0 to 100) picks that share of the seek bar's money: shown in its text and
 * handed to its OnSeekListener.
 */
class MoneySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final MySeekBar seekBar;

    MoneySeekBarListener(MySeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        double money = seekBar.money * progress / bar.getMax();
        seekBar.moneyText.setText(String.format("%.2f", money));
        if (seekBar.seekListener != null) {
            seekBar.seekListener.onMoneyChanged(money);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
