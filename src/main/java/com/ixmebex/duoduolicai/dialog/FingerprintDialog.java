/*
 * Runs fingerprint authentication in a centered dialog, starting the moment the dialog is
 * constructed. MyAuthCallback forwards results as messages to messageHandler, which also serves as
 * the callback handler passed to authenticate. Success turns fingerprint login on in UserSession,
 * notifies the listener and shows a short confirmation dialog. The cancel button, the back key and
 * a touch outside all end in dismiss, which cancels any authentication still running through the
 * shared CancellationSignal.
 */
package com.ixmebex.duoduolicai.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.widget.Toast;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.MyAuthCallback;

public class FingerprintDialog extends CenterDialog {
    private MyAuthCallback authCallback;
    protected FingerprintManagerCompat fingerprintManager;
    /**
     * Non-null while an authentication may still be running; set to null once it succeeds or the
     * dialog is dismissed.
     */
    private CancellationSignal cancellationSignal;

    private OnAuthSuccessListener successListener;

    public interface OnAuthSuccessListener {
        public void onSuccess();
    }

    /**
     * Created with no Looper, so it handles messages on the thread that constructs the dialog.
     * Error, failure and help results only show a toast.
     */
    private final Handler messageHandler = new Handler() {
        // 消息处理
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 认证错误
                case MyAuthCallback.MSG_AUTH_ERROR:
                    ToastUtil.showMessage("MSG_AUTH_ERROR");
                    break;
                // 认证失败
                case MyAuthCallback.MSG_AUTH_FAILED:
                    ToastUtil.showMessage("MSG_AUTH_FAILED");
                    break;
                // 认证帮助
                case MyAuthCallback.MSG_AUTH_HELP:
                    ToastUtil.showMessage("MSG_AUTH_HELP");
                    break;
                // 认证成功
                case MyAuthCallback.MSG_AUTH_SUCCESS:
                    // Cleared before dismiss so that dismiss does not cancel the finished
                    // authentication and show the cancel toast.
                    cancellationSignal = null;
                    dismiss();

                    // Besides enabling fingerprint login, success also overwrites the saved
                    // gesture password.
                    UserSession.setFingerPrintEnabled(true);
                    UserSession.saveGesturePassword("");

                    if (successListener != null) {
                        successListener.onSuccess();
                    }

                    new AutoDismissDialog(activity, R.layout.dialog_finger_print_success).show();

                    cancellationSignal = null;
                    break;
            }
        }
    };

    /**
     * Authentication starts here, before show, with no crypto object and flags 0.
     */
    public FingerprintDialog(final BaseActivity activity, int layoutType, OnAuthSuccessListener callback) {
        super(activity, layoutType);

        this.successListener = callback;

        this.fingerprintManager = FingerprintManagerCompat.from(DDApp.getInstance());
        this.cancellationSignal = new CancellationSignal();
        // Runs when cancel() is called on the signal, from the cancel button or from dismiss.
        this.cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                Toast.makeText(activity, "取消指纹验证", Toast.LENGTH_LONG).show();
            }
        });

        this.authCallback = new MyAuthCallback(messageHandler);
        this.fingerprintManager.authenticate(null, 0, cancellationSignal, authCallback, messageHandler);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling turns fingerprint login off but still calls onSuccess, so the caller
                // continues either way.
                UserSession.setFingerPrintEnabled(false);
                // dismiss() clears the signal, so cancel the authentication first
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                dismiss();
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }
        });
    }

    @Override
    public void showWithWidth(boolean fullWidth) {
        super.showWithWidth(fullWidth);
        // The back key and a touch outside cancel the dialog without calling dismiss().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                dismiss();
            }
        });
    }

    /**
     * Cancels an authentication that is still running and drops the signal reference.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes repeated dismiss calls harmless, and the signal is cancelled at
        // most once.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
