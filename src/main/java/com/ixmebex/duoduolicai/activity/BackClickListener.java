package com.ixmebex.duoduolicai.activity;

import android.view.View;

/**
 * The player's back arrow: back to portrait, or out of the screen.
 */
class BackClickListener implements View.OnClickListener {
    private final AugmentRealityActivity activity;

    BackClickListener(AugmentRealityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
