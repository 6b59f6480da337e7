/*
 * Turns fingerprint authentication callbacks into Handler messages, so the screen that owns the
 * handler reacts on that handler's thread. With a null handler, every result is dropped.
 */
package com.ixmebex.duoduolicai.util;

import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹认证回调，把结果作为消息发给 handler
 */
public class MyAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

    /**
     * Message codes go in msg.what. Error and help messages also carry the system code in arg1,
     * with arg2 set to 0; the texts are never sent.
     */
    public static final int MSG_AUTH_SUCCESS = 100;
    public static final int MSG_AUTH_FAILED = 101;
    public static final int MSG_AUTH_ERROR = 102;
    public static final int MSG_AUTH_HELP = 103;

    private Handler handler;

    public MyAuthCallback(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        if (handler != null) {
            // Error ends the authentication, unlike failed, which reports an unrecognised finger
            // while scanning goes on.
            handler.obtainMessage(MSG_AUTH_ERROR, errMsgId, 0).sendToTarget();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        if (handler != null) {
            handler.obtainMessage(MSG_AUTH_SUCCESS).sendToTarget();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        if (handler != null) {
            handler.obtainMessage(MSG_AUTH_HELP, helpMsgId, 0).sendToTarget();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        if (handler != null) {
            handler.obtainMessage(MSG_AUTH_FAILED).sendToTarget();
        }
    }
}
