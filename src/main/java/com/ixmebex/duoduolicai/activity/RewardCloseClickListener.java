/*
 * Closes the reward dialog held by the activity; rewardDialog must be set before this listener
 * fires.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

class RewardCloseClickListener implements View.OnClickListener {
    private final AugmentRealityActivity activity;

    RewardCloseClickListener(AugmentRealityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewardDialog.dismiss();
    }
}
