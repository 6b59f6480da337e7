package com.ixmebex.duoduolicai.share;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.dialog.ShareDialog;

/**
 * Instance-style sharing for one screen: share() opens the share dialog, which fetches this
 * helper's share (see api.ShareHelper.SHARE_NAMES: 0 is "recommend") and hands on to the target
 * the user picks.
 */
public class ShareHelper {
    private BaseActivity activity;
    private int index;

    public ShareHelper(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void share() {
        new ShareDialog(activity, index).show();
    }
}
