package com.ixmebex.duoduolicai.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixmebex.duoduolicai.R;

/**
 * Instance-style sharing for one screen: share() lets the user pick a target and hands on to the
 * static api.ShareHelper fetch-and-share call of that target with this helper's index (see
 * api.ShareHelper.SHARE_NAMES: 0 is "recommend").
 */
public class ShareHelper {
    private Activity activity;
    private int index;

    public ShareHelper(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * The targets are listed in the order of R.array.share_targets.
     */
    public void share() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.select_to_share)
                .setItems(R.array.share_targets, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareTo(which);
                    }
                })
                .show();
    }

    private void shareTo(int target) {
        switch (target) {
            case 0:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToWeChatSession(activity, index);
                break;
            case 1:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToWeChatTimeline(activity, index);
                break;
            case 2:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToQQ(activity, index);
                break;
            case 3:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToQzone(activity, index);
                break;
            case 4:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToSina(activity, index);
                break;
            case 5:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndSendSms(activity, index);
                break;
            case 6:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareByEmail(activity, index);
                break;
            default:
                com.ixmebex.duoduolicai.api.ShareHelper.fetchAndShareToOtherApps(activity, index);
                break;
        }
    }
}
