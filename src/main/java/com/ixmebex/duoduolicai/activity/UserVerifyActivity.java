/*
 * Verifies a phone number by SMS code before handing off to the sign-up, password change or phone
 * change screens. The int mode from the launching intent sets the toolbar title, which views are
 * shown and the business type string sent with the code request. An unknown mode closes the screen
 * at once. getVerify checks the number, asks the server for a code and, on success, starts a
 * 60-second countdown that keeps the request button disabled. An SMS receiver, registered between
 * onStart and onStop, fills in the code from matching messages. next checks both fields, and
 * navigateByType opens the matching next screen and closes this one.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.HotLineUtil;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;

public class UserVerifyActivity extends BaseActivity {
    /**
     * Intent extra key whose int value should be one of the MODE_ constants; launch writes it.
     */
    public static final String EXTRA_TYPE = "type";

    // 注册
    public static final String TYPE_VALUE_SIGN_UP = "type_sign_up";
    // 修改登录密码
    public static final String TYPE_VALUE_CHANGE_PASSWORD = "type_change_password";
    // 修改手机号
    public static final String TYPE_VALUE_CHANGE_PHONE = "type_change_phone";
    // 绑定手机号
    public static final String TYPE_VALUE_BIND_PHONE = "type_bind_phone";

    /**
     * Values of EXTRA_TYPE. onResume and onCreateOptionsMenu compare them with > and >=, so their
     * numeric order matters. Values above MODE_FORGET_PASSWORD lock the account field, and values
     * from MODE_FORGET_PASSWORD up show the service menu. MODE_OTHER has no case in onCreate, so
     * it closes the screen.
     */
    public static final int MODE_SIGN_UP = 0;
    public static final int MODE_FORGET_PASSWORD = 1;
    public static final int MODE_CHANGE_PASSWORD = 2;
    public static final int MODE_OTHER = 3;
    public static final int MODE_CHANGE_PHONE = 4;
    @BindView(R.id.et_account)
    XEditText etAccount;
    @BindView(R.id.et_verify)
    XEditText etVerify;
    @BindView(R.id.btn_get_verify)
    Button btnGetVerify;
    @BindView(R.id.tv_verify_phone_number)
    TextView tvPhoneNum;
    @BindView(R.id.tv_other_modify_way)
    TextView tvModifyWay;
    @BindView(R.id.ll_go_signin)
    LinearLayout llGoSignIn;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Mode read from EXTRA_TYPE, or -1 when the extra is absent.
     */
    private int type;
    /**
     * Starts as the stored user's number and is cleared for sign-up. getVerify and next then
     * overwrite it with the field's text.
     */
    private String phone;
    private CountDownTimer countDownTimer;
    /**
     * Filled by next and passed to the next screen without being checked against the server here.
     */
    private String verifyCode;
    private BroadcastReceiver smsReceiver;
    /**
     * Action the receiver is registered for; onReceive also checks incoming intents against it.
     */
    private String smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Business type sent with the code request, chosen in onCreate from the mode. It stays empty
     * only when the screen is closing.
     */
    private String bizType = "";
    /**
     * Mirrors the request button's enabled state; each place that enables or disables the button
     * also assigns it.
     */
    private boolean buttonEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        phone = UserInfoStore.getUsers().getPhone();

        // Runs 60000 ms with 1000 ms ticks. Each tick shows the whole seconds left, e.g. 59400 ms
        // left gives 59 followed by the wait_seconds text, and keeps the button disabled. onFinish
        // restores the label and re-enables the button. The null checks cover ticks that arrive
        // after the bound views have been cleared.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnGetVerify != null) {
                    long sec = millisUntilFinished / 1000;
                    btnGetVerify.setText(String.valueOf(sec + getString(R.string.wait_seconds)));
                    setVerifyButtonEnabled(buttonEnabled = false);
                }
            }

            @Override
            public void onFinish() {
                if (btnGetVerify != null) {
                    btnGetVerify.setText(R.string.get_verify);
                    setVerifyButtonEnabled(buttonEnabled = true);
                }
            }
        };
        setToolbarBackground(R.color.white);
        setToolbarTitleColor(R.color.black);
        tbCommon.setNavigationIcon(R.mipmap.ic_back);

        // Each supported mode sets the title and bizType. Sign-up clears phone so the field starts
        // blank. Change password and change phone hide the go-to-sign-in link. Change phone also
        // swaps the label text and shows the other-way link. Forget password and change password
        // send the same bizType.
        switch (type) {
            case MODE_SIGN_UP:
                setToolbarTitle(R.string.sign_up_title);
                phone = "";
                bizType = TYPE_VALUE_SIGN_UP;
                break;
            case MODE_FORGET_PASSWORD:
                setToolbarTitle(R.string.forget_password_title);
                bizType = TYPE_VALUE_CHANGE_PASSWORD;
                break;
            case MODE_CHANGE_PASSWORD:
                setToolbarTitle(R.string.change_password_title);
                llGoSignIn.setVisibility(View.GONE);
                bizType = TYPE_VALUE_CHANGE_PASSWORD;
                break;
            case MODE_CHANGE_PHONE:
                setToolbarTitle(R.string.change_phone_number_title);
                llGoSignIn.setVisibility(View.GONE);
                bizType = TYPE_VALUE_CHANGE_PHONE;
                tvPhoneNum.setText(R.string.indicate_account);
                tvModifyWay.setVisibility(View.VISIBLE);
                break;
            // MODE_OTHER, -1 and any other value close the screen before the account field is
            // filled.
            default:
                finish();
                return;
        }
        // Prefills the account field only when a number is known, which excludes sign-up.
        if (!TextUtils.isEmpty(phone)) etAccount.setText(phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Change password and change phone (values 2 and 4) verify the stored number, so the field
        // is made read-only and its compound drawables are removed.
        if (type > MODE_FORGET_PASSWORD) {
            etAccount.setEnabled(false);
            etAccount.setCanTouch(false);
            etAccount.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Service menu for every mode except sign-up.
        if (type >= MODE_FORGET_PASSWORD) {
            getMenuInflater().inflate(R.menu.menu_consult_custom_service, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select: {
                // Confirm dials the hotline through HotLineUtil and then dismisses; cancel only
                // dismisses. The selection still falls through to the super call.
                DialogUtil.showCustomViewDialog(this, R.layout.dialog_call_custom_service, R.string.confirm, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HotLineUtil.call(UserVerifyActivity.this);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the current phone value, which is the stored number or the last text read from the
     * field.
     */
    public void clickGoOtherModifyWay(View view) {
        OtherModifyWayActivity.start(this, phone);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 257 from a launched screen closes this one too. Only sign-up and forget
        // password (modes below MODE_CHANGE_PASSWORD) pass 257 on to their own caller. Other
        // result codes are ignored.
        if (resultCode == 257) {
            if (type < MODE_CHANGE_PASSWORD) setResult(257);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is registered in each onStart and released in onStop, so codes are picked
        // up only while the screen is visible.
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(smsReceivedAction)) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // Rebuilds each SMS from the raw PDU bytes in the pdus extra; if the array
                        // is missing, handling stops.
                        Object[] pduses = (Object[]) bundle.get("pdus");
                        if (pduses == null) {
                            return;
                        }
                        SmsMessage[] messages = new SmsMessage[pduses.length];
                        for (int i = 0; i < pduses.length; i++) {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pduses[i]);
                        }
                        for (SmsMessage sms : messages) {
                            String messageBody = sms.getMessageBody();
                            String messageHead = getString(R.string.message_head);
                            // A message counts only if it starts with the message_head string and
                            // has at least six more characters; those six become the code. E.g.
                            // with a 4-character head, a 12-character body yields characters 4 to
                            // 9. A later matching message overwrites an earlier one.
                            if (messageBody.startsWith(messageHead) && messageBody.length() >= messageHead.length() + 6) {
                                String verifyCode = messageBody.substring(messageHead.length(), messageHead.length() + 6);
                                etVerify.setText(verifyCode);
                            }
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, new IntentFilter(smsReceivedAction));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so nothing touches the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The number must be non-empty and exactly 11 characters before a code is requested for the
     * current bizType.
     */
    public void getVerify(View view) {
        Logger.error("getVerify");
        phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.tips_input_null);
            return;
        }

        if (phone.length() != 11) {
            ToastUtil.showToast(R.string.tips_input_right_phone_number);
            return;
        }

        // 点击获取验证码后，禁止点击事件，响应完成后恢复可点击
        buttonEnabled = false;
        setVerifyButtonEnabled(false);
        // Code 0 starts the countdown, which keeps the button disabled until it finishes. Any
        // other code re-enables the button at once and shows the server message. A transport error
        // also re-enables it.
        UserSession.getVerify(bizType, phone, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                onVerifyResponse(baseResponse);
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);
                setVerifyButtonEnabled(buttonEnabled = true);
            }

            public void onVerifyResponse(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 0) {
                    countDownTimer.start();
                } else {
                    setVerifyButtonEnabled(buttonEnabled = true);
                    ToastUtil.showToast(baseResponse.getMsg());
                }
            }
        });

        // 统计
        if (type == MODE_SIGN_UP) {
            // Sign-up mode only. Records the click with the phone number as event data right after
            // the request is sent, whatever its outcome.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("手机号", phone);
            EventTracker.logEvent("注册页-点击获取验证码", map);
        }
    }

    /**
     * 点击"获取验证码"按钮后将文字变灰且按钮不可点击，而倒计时结束或接口出错时则反之
     *
     * @param enabled 按钮是否可点击
     */
    private void setVerifyButtonEnabled(boolean enabled) {
        // Both branches set the enabled flag from the argument; only the text colour, given as a
        // hex string, differs.
        if (enabled) {
            btnGetVerify.setEnabled(enabled);
            btnGetVerify.setTextColor(Color.parseColor("#ffa536"));
        } else {
            btnGetVerify.setEnabled(enabled);
            btnGetVerify.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Requires a non-empty 11-character number and a 6-character code. It then disables the button
     * against repeat taps before leaving.
     */
    public void next(View view) {
        phone = etAccount.getText().toString();
        verifyCode = etVerify.getText().toString();

        if (ResourceUtil.isEmpty(phone) || ResourceUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(R.string.tips_input_null);
            return;
        }

        if (phone.length() != 11) {
            ToastUtil.showToast(R.string.tips_input_right_phone_number);
            return;
        }

        if (verifyCode.length() != 6) {
            ToastUtil.showToast(R.string.tip_indicate_verify);
            return;
        }

        btnNext.setEnabled(false);
        navigateByType();
    }

    /**
     * Every path ends in finish(), so this screen does not stay behind after next. Forget password
     * and change password both open ChangePasswordActivity, which receives the mode.
     */
    private void navigateByType() {
        switch (type) {
            case MODE_SIGN_UP:
                SignUpActivity.launch(this, phone, verifyCode);
                if (type == MODE_SIGN_UP) EventTracker.logEvent("注册页-点击下一步");
                break;
            case MODE_FORGET_PASSWORD:
            case MODE_CHANGE_PASSWORD:
                ChangePasswordActivity.start(this, type, phone, verifyCode);
                break;
            case MODE_CHANGE_PHONE:
                GetNewPhoneNumberActivity.startWithOldPhone(this, phone, verifyCode);
        }
        finish();
    }

    public void goSignIn(View view) {
        startAty(SignInActivity.class);
        finish();
    }

    /**
     * type should be a MODE_ constant handled in onCreate, or the screen closes immediately.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, UserVerifyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

}
