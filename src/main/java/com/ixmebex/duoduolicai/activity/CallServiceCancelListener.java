/*
 * A dialog click handler whose one action is dismissing the dialog it was clicked in.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The call-service dialog's cancel: only closes it.
 */
class CallServiceCancelListener implements DialogInterface.OnClickListener {

    CallServiceCancelListener(Activity activity) {
    }

    /**
     * The button index is ignored, so any button can use it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
