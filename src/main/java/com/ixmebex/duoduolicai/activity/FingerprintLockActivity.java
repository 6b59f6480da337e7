/*
 * Shows a fingerprint screen that either guards app entry or confirms turning fingerprint unlock
 * off from settings. The caller passes "from" and "cancel" extras through start; onCreate begins
 * authentication, and MyAuthCallback reports each outcome as a message to the handler field. A
 * success message finishes the screen, and when opened from settings it also disables fingerprint
 * unlock first. The CancellationSignal is shared between onCreate, the handler and onDestroy,
 * which cancels any scan still running.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.manager.ActivityStack;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.MyAuthCallback;
import com.ixmebex.duoduolicai.util.BitmapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FingerprintLockActivity extends BaseActivity {
    /**
     * Intent extra holding FROM_LAUNCH or FROM_SETTINGS; it is read with a default of -1 when
     * absent.
     */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_CANCEL = "cancel";
    public static final int FROM_LAUNCH = 0;
    public static final int FROM_SETTINGS = 1;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    @BindView(R.id.iv_finger_print)
    ImageView ivFingerPrint;

    protected FingerprintManagerCompat fingerprintManager;
    private CancellationSignal cancellationSignal;
    private MyAuthCallback authCallback;
    private int from;
    private boolean cancelable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra(EXTRA_FROM, -1);
        cancelable = getIntent().getBooleanExtra(EXTRA_CANCEL, false);

        // With no "from" extra and fingerprint unlock disabled, the screen closes at once without
        // scanning.
        if (-1 == from && !UserSession.isFingerPrintEnabled()) {
            finish();
        } else {
            if (!TextUtils.isEmpty(UserSession.getCurrentUser().getAvatar())) {
                BitmapUtils.loadImage(civAvatar, UserSession.getCurrentUser().getAvatar(), R.mipmap.gesture_avatar);
            }
            fingerprintManager = FingerprintManagerCompat.from(FingerprintLockActivity.this);
            cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                @Override
                public void onCancel() {
                    Toast.makeText(FingerprintLockActivity.this, "取消指纹验证", Toast.LENGTH_LONG).show();
                }
            });
            authCallback = new MyAuthCallback(handler);
            // Starts a scan with no crypto object and flags 0; MyAuthCallback reports through
            // handler, so results arrive on the thread that owns that handler.
            fingerprintManager.authenticate(null, 0, cancellationSignal, authCallback, handler);
        }
    }
    //创建一个handler
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MyAuthCallback.MSG_AUTH_SUCCESS: // authentication succeeded
                    if (FROM_SETTINGS == from) {
                        // From settings, a successful scan turns fingerprint unlock off, and with
                        // cancelable set it then opens GestureSettingActivity.
                        UserSession.setFingerPrintEnabled(false);
                        if (cancelable) {
                            startAty(GestureSettingActivity.class);
                        }
                    }
                    finish();
                    // Nulled after success so onDestroy does not cancel a scan that has already
                    // finished.
                    cancellationSignal = null;
                    break;
                case MyAuthCallback.MSG_AUTH_FAILED: // authentication failed
                    ToastUtil.showMessage("MSG_AUTH_FAILED");
                    break;
                case MyAuthCallback.MSG_AUTH_ERROR: // authentication error
                    ToastUtil.showMessage("MSG_AUTH_ERROR");
                    break;
                case MyAuthCallback.MSG_AUTH_HELP: // authentication help
                    ToastUtil.showMessage("MSG_AUTH_HELP");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Gives up on fingerprint: disables it, signs the user out and opens MainActivity with
     * "RaiseFundsList" set to "0" in a new task.
     */
    public void signInByPassword(View view){
        UserSession.setFingerPrintEnabled(false);
        UserSession.signOut();
        Intent intent = new Intent(FingerprintLockActivity.this, MainActivity.class);
        intent.putExtra("RaiseFundsList", "0");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public static void start(Context context, int from, boolean cancelable) {
        Intent it = new Intent(context, FingerprintLockActivity.class);
        it.putExtra(EXTRA_FROM, from);
        it.putExtra(EXTRA_CANCEL, cancelable);
        context.startActivity(it);
    }

    @Override
    public void onBackPressed() {
        // On the entry lock, Back closes every activity in ActivityStack instead of revealing the
        // screens behind the lock.
        switch (from) {
            case FROM_LAUNCH:
                ActivityStack.finishAll();
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling also runs the listener set in onCreate, so a scan still pending when the
        // screen is destroyed shows the cancel toast.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
