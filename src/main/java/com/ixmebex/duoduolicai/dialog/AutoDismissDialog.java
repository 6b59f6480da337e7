/*
 * Centered dialog that closes itself: each time BaseDialog shows it, initView starts a thread that
 * sleeps two seconds and then dismisses it on the UI thread.
 */
package com.ixmebex.duoduolicai.dialog;

import android.os.SystemClock;
import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;

/**
 * 自动消失的提示dialog
 */

public class AutoDismissDialog extends CenterDialog {
    private int showId;
    public AutoDismissDialog(BaseActivity activity, int layoutId) {
        super(activity, layoutId);
    }

    @Override
    protected void initView(View view) {
        // Each show gets a new number, and a timer whose number is no longer the latest does
        // nothing, so an older timer cannot close a dialog that was shown again.
        final int id = ++showId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(2000);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (id == showId) {
                            dismiss();
                        }
                    }
                });
            }
        }).start();
    }
}
