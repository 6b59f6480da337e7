package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The piano start point's click, bound by WalletActivity$$ViewBinder: hands on to WalletActivity.onClick.
 */
class ClickPointListener extends DebouncingOnClickListener {
    private final WalletActivity target;

    ClickPointListener(WalletActivity$$ViewBinder<?> binder, WalletActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
