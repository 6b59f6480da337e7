/*
 * Maps the player's state and error callbacks onto the activity's showBuffer flag and its
 * buffering image, writing the activity's fields directly.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVMediaPlayer;

/**
 * The buffering image shows while the player prepares or buffers; an error is shown as a toast.
 */
class PlayerEventListener implements UVEventListener {
    private final AugmentRealityActivity activity;

    PlayerEventListener(AugmentRealityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int playbackState) {
        // Any state not listed leaves showBuffer as it was, so the image keeps its last
        // visibility.
        switch (playbackState) {
            case UVMediaPlayer.STATE_PREPARING:
            case UVMediaPlayer.STATE_BUFFERING:
                activity.showBuffer = true;
                break;
            case UVMediaPlayer.STATE_READY:
            case UVMediaPlayer.STATE_ENDED:
                activity.showBuffer = false;
                // toolbarController can be null; the progress refresh is then skipped.
                if (activity.toolbarController != null) activity.toolbarController.updateProgress();
                break;
        }
        activity.imgBuffer.setVisibility(activity.showBuffer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Exception e, int errorType) {
        // The flag is cleared along with the image so the two agree after an error.
        activity.showBuffer = false;
        activity.imgBuffer.setVisibility(View.GONE);
        ToastUtil.show(R.string.tips_video_error);
    }
}
