/*
 * A dialog click handler that dials the hotline through the held activity and then dismisses the
 * dialog.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixmebex.duoduolicai.util.HotLineUtil;

/**
 * The call-service dialog's confirm: dials the service hotline.
 */
class CallServiceConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Passed to HotLineUtil.call on each click.
     */
    private final Activity activity;

    CallServiceConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HotLineUtil.call(activity);
        // Dismissed after the dial call, whatever button index arrived.
        dialog.dismiss();
    }
}
