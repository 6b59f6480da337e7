/*
 * Sets the activity's showBuffer flag and the buffering image's visibility together as a load
 * starts and completes, so after either callback the two agree.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import com.utovr.player.UVInfoListener;

/**
 * The buffering image shows while the source loads.
 */
class PlayerInfoListener implements UVInfoListener {
    private final AugmentRealityActivity activity;

    PlayerInfoListener(AugmentRealityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStarted() {
        activity.showBuffer = true;
        activity.imgBuffer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadCompleted() {
        activity.showBuffer = false;
        activity.imgBuffer.setVisibility(View.GONE);
    }
}
