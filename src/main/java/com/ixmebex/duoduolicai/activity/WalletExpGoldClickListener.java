package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The wallet experience gold row's click, bound by WalletActivity$$ViewBinder: hands on to WalletActivity.onClick.
 */
class WalletExpGoldClickListener extends DebouncingOnClickListener {
    private final WalletActivity target;

    WalletExpGoldClickListener(WalletActivity$$ViewBinder<?> binder, WalletActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
