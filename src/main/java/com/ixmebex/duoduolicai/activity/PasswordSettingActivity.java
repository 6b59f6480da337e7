/*
 * Shows the password settings: changing the sign-in password, changing the payment password, and
 * toggles for gesture and fingerprint unlock. The toggles never save anything directly. Their
 * change listeners start dialogs or screens, and refreshState and onResume then reset each toggle
 * from UserSession. Turning on one method while the other is active goes through a switch dialog.
 * Turning one off goes to that method's confirm screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.dialog.FingerprintDialog;
import com.ixmebex.duoduolicai.dialog.GestureSwitchDialog;
import com.ixmebex.duoduolicai.util.EventTracker;

public class PasswordSettingActivity extends BaseActivity {
    @BindView(R.id.tv_change_pay_password)
    TextView tvChangePayPassword;
    @BindView(R.id.rb_change_gesture)
    RadioButton rbChangeGesture;
    @BindView(R.id.rb_fingerPrint)
    public RadioButton rbFingerPrint;
    @BindView(R.id.ll_finger_print)
    LinearLayout llFingerPrint;

    /**
     * Only used during onCreate to decide whether the fingerprint row is shown.
     */
    private FingerprintManagerCompat fingerprintManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.password_manage);

        // Runs before the listeners are set, so hiding the row cannot trigger them.
        initFingerprint();

        // Called before the listeners are attached, so setting the initial checked state starts no
        // flow.
        refreshState();

        rbChangeGesture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // When fingerprint unlock is active, turning on gestures goes through the
                    // switch dialog, and the toggles are reset from the session after it succeeds.
                    if (UserSession.isFingerPrintEnabled()) {  //指纹试图开启手势验证
                        new GestureSwitchDialog(PasswordSettingActivity.this, R.layout.dialog_open_gesture_or_finger_print,
                                1, new FingerprintDialog.OnAuthSuccessListener() {
                            @Override
                            public void onSuccess() {
                                refreshState();
                            }
                        }).show();
                    } else {
                        // With no gesture stored the setup screen opens; if one exists, nothing
                        // happens here.
                        if (TextUtils.isEmpty(UserSession.getGesturePassword())) {  //未设置手势密码才允许设置
                            startAty(GestureSettingActivity.class);

                        }
                    }
                } else if (!TextUtils.isEmpty(UserSession.getGesturePassword())) {
                    GestureConfirmActivity.start(PasswordSettingActivity.this, GestureConfirmActivity.FROM_SETTING);

                }
            }
        });

        rbFingerPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A stored gesture means fingerprint is turned on through the switch dialog;
                    // otherwise the plain fingerprint dialog opens, unless fingerprint is already
                    // enabled.
                    if (!TextUtils.isEmpty(UserSession.getGesturePassword())) {  //手势已开启，指纹开启验证手势
                        new GestureSwitchDialog(PasswordSettingActivity.this, R.layout.dialog_open_gesture_or_finger_print,
                                0, new FingerprintDialog.OnAuthSuccessListener() {
                            @Override
                            public void onSuccess() {
                                refreshState();
                            }
                        }).show();
                    } else {
                        if (!UserSession.isFingerPrintEnabled()) {
                            new FingerprintDialog(PasswordSettingActivity.this, R.layout.dialog_verify_finger_print, new FingerprintDialog.OnAuthSuccessListener() {
                                @Override
                                public void onSuccess() {
                                    refreshState();
                                }
                            }).show();
                        }
                    }
                } else {  //指纹已开启则关闭
                    // Unchecking only leads somewhere when fingerprint is enabled; the lock screen
                    // then confirms turning it off.
                    if (UserSession.isFingerPrintEnabled()) {
                        FingerprintLockActivity.start(PasswordSettingActivity.this, FingerprintLockActivity.FROM_SETTINGS, false);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These setChecked calls also fire the change listeners, so the checks against UserSession
        // inside them decide whether a resync starts any flow.
        rbFingerPrint.setChecked(UserSession.isFingerPrintEnabled());
        rbChangeGesture.setChecked(!TextUtils.isEmpty(UserSession.getGesturePassword()));
    }

    @OnClick({R.id.tv_change_sign_password, R.id.tv_change_pay_password, R.id.rb_change_gesture, R.id.rb_fingerPrint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_sign_password:
                UserVerifyActivity.launch(this, UserVerifyActivity.MODE_CHANGE_PASSWORD);
                break;
            case R.id.tv_change_pay_password:
                // The reset page opens only when UserSession.ensureCertified returns false.
                if (!UserSession.ensureCertified(this)) {
                    EventDetailsNoBackActivity.startWithTitleRes(this, R.string.change_pay_password_title,
                            getString(R.string.xw_base_url) + getString(R.string.xw_resetPassword_url));
                }
                break;
            case R.id.rb_change_gesture:
                EventTracker.logEvent("我的-个人设置-手势密码");
                // Each click logs the event and inverts the checked state; the listener set in
                // onCreate does the real work.
                rbChangeGesture.setChecked(!rbChangeGesture.isChecked());
                break;
            case R.id.rb_fingerPrint:
                EventTracker.logEvent("我的-个人设置-指纹解锁");
                rbFingerPrint.setChecked(!rbFingerPrint.isChecked());
                break;
        }
    }

    public void refreshState() {
        // Payment password change is offered only after risk evaluation; otherwise the row is
        // disabled, shows no-info text and uses a translucent colour.
        if (UserSession.isRiskEvaluated()) {
            tvChangePayPassword.setEnabled(true);
            tvChangePayPassword.setTextColor(Color.parseColor("#FFFD5353"));
            tvChangePayPassword.setText(R.string.change);
        } else {
            tvChangePayPassword.setEnabled(false);
            tvChangePayPassword.setTextColor(Color.parseColor("#88333333"));
            tvChangePayPassword.setText(R.string.no_info);
        }
        rbChangeGesture.setChecked(!TextUtils.isEmpty(UserSession.getGesturePassword()));
        rbFingerPrint.setChecked(UserSession.isFingerPrintEnabled());
    }


    private void initFingerprint() {
        // The row is hidden when the device has no fingerprint hardware or no enrolled
        // fingerprint; both cases lead to the same result.
        fingerprintManager = FingerprintManagerCompat.from(DDApp.getContext());
        if (!fingerprintManager.isHardwareDetected()) {
            llFingerPrint.setVisibility(View.GONE);
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            llFingerPrint.setVisibility(View.GONE);
        }
    }
}
