/*
 * Adapts Butter Knife's debounced click to AugmentRealityActivity.onClick; the binder argument
 * only matches the binding call and is not stored.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * tv_see_previous_video's click, bound by AugmentRealityActivity$$ViewBinder: calls the target's onClick.
 */
class PreviousVideoClickListener extends DebouncingOnClickListener {
    private final AugmentRealityActivity target;

    PreviousVideoClickListener(AugmentRealityActivity$$ViewBinder<?> binder, AugmentRealityActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
