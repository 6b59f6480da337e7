package com.ixmebex.duoduolicai.activity;

import android.view.View;

/**
 * The avatar in the toolbar row opens the friend circle, like the row itself.
 */
class FriendAvatarClickListener implements View.OnClickListener {
    private final FriendActivity activity;

    FriendAvatarClickListener(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.friendCircle(v);
    }
}
