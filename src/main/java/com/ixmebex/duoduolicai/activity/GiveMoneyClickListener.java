package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * btn_give_some_money's click, bound by AugmentRealityActivity$$ViewBinder: calls the target's onClick.
 */
class GiveMoneyClickListener extends DebouncingOnClickListener {
    private final AugmentRealityActivity target;

    GiveMoneyClickListener(AugmentRealityActivity$$ViewBinder<?> binder, AugmentRealityActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
