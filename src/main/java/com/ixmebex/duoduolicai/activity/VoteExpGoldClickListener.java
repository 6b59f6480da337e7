package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The investment experience gold row's click, bound by WalletActivity$$ViewBinder: hands on to WalletActivity.onClick.
 */
class VoteExpGoldClickListener extends DebouncingOnClickListener {
    private final WalletActivity target;

    VoteExpGoldClickListener(WalletActivity$$ViewBinder<?> binder, WalletActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
