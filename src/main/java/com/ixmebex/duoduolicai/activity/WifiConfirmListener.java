package com.ixmebex.duoduolicai.activity;

import android.content.DialogInterface;

import com.utovr.player.UVMediaType;

/**
 * The user agreed to play without Wi-Fi: the source is set now.
 */
class WifiConfirmListener implements DialogInterface.OnClickListener {
    private final AugmentRealityActivity activity;

    WifiConfirmListener(AugmentRealityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sourceUrl = activity.url;
        activity.player.setSource(UVMediaType.UVMEDIA_TYPE_MP4, activity.url);
    }
}
