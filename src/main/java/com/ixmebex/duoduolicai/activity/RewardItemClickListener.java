package com.ixmebex.duoduolicai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixmebex.duoduolicai.adapter.RewardTypeAdapter;

/**
 * Picks the reward type tapped in the reward dialog's grid.
 */
class RewardItemClickListener implements AdapterView.OnItemClickListener {
    private final AugmentRealityActivity activity;
    private final RewardTypeAdapter adapter;

    RewardItemClickListener(AugmentRealityActivity activity, RewardTypeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // A dialog opened again shows the type picked before.
        adapter.setSelectedType(activity.rewardType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.rewardType = adapter.getItem(position);
        adapter.setSelectedType(activity.rewardType);
    }
}
