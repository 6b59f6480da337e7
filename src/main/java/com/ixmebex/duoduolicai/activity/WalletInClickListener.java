package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The move-in button's click, bound by WalletActivity$$ViewBinder: hands on to WalletActivity.onClick.
 */
class WalletInClickListener extends DebouncingOnClickListener {
    private final WalletActivity target;

    WalletInClickListener(WalletActivity$$ViewBinder<?> binder, WalletActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
