/*
 * Centered confirm box for switching between fingerprint and gesture unlock, warning that turning
 * one on turns the other off. Continuing starts the chosen setup, either a FingerprintDialog or
 * FingerprintLockActivity, and closes this box, while cancel only closes it.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.FingerprintLockActivity;
import com.ixmebex.duoduolicai.api.UserSession;

/**
 * 指纹解锁和手势解锁的二选一的提示框
 */

public class GestureSwitchDialog extends CenterDialog {

    private int type;//0表示是指纹解锁，1表示手势解锁
    /**
     * Passed on unchanged to the FingerprintDialog opened on continue.
     */
    private FingerprintDialog.OnAuthSuccessListener callback;


    public GestureSwitchDialog(BaseActivity activity, int layoutId, int type, FingerprintDialog.OnAuthSuccessListener callback) {
        super(activity, layoutId);
        // Setting the fields after super() works because initView only runs when the dialog is
        // shown.
        this.callback = callback;
        this.type = type;
    }

    @Override
    protected void initView(View view) {
        TextView tip = (TextView) view.findViewById(R.id.tv_tip);
        String tipString = type == 0 ? "继续开启指纹解锁功能将关闭手势解锁" : "继续开启手势解锁功能将关闭指纹解锁";
        tip.setText(tipString);
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // If fingerprint unlock is already on, continue only closes the box.
                    if (!UserSession.isFingerPrintEnabled()) {
                        FingerprintDialog dialog = new FingerprintDialog(activity,
                                R.layout.dialog_verify_finger_print, callback);
                        dialog.show2();
                    }
                } else {
                    FingerprintLockActivity.start(activity, FingerprintLockActivity.FROM_SETTINGS, true);
                }
                dismiss();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
