/*
 * Collects a new phone number and its SMS code and submits them to change the account's phone.
 * getVerify asks UserSession to send a code, and a successful request starts a 60-second countdown
 * that keeps the send button disabled. An SMSBroadcastReceiver registered between onStart and
 * onStop fills in the code field. next checks the input, then calls submitIdentity when an old
 * phone was passed in, or submitBankCard with the url1 to url3 extras otherwise. Success on either
 * path runs finishPhoneChange, which stores the number, reloads the saved login and closes the
 * screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.receiver.SMSBroadcastReceiver;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

public class GetNewPhoneNumberActivity extends BaseActivity implements SMSBroadcastReceiver.SmsCallback {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_get_verify)
    Button btnGetVerify;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_verify_phone_number)
    TextView tvNewPhoneNum;
    @BindView(R.id.ll_go_signin)
    LinearLayout llGoSignIn;
    /**
     * Extra keys used by both the start helpers and onCreate.
     */
    private static String EXTRA_NEW_PHONE_CODE = "getNewPhoneCode";
    private static String EXTRA_OLD_PHONE = "oldPhone";
    private static String EXTRA_OLD_VERIFY_CODE = "oldVerifyCode";
    private String oldPhone;
    private String oldVerifyCode;

    private CountDownTimer countDownTimer;
    private String newPhoneCode;
    private boolean verifyEnabled;
    private String verifyCode;
    private String newPhone;
    /**
     * Read from extras named "url1" to "url3"; neither start helper in this class sets them.
     */
    private String url1;
    private String url2;
    private String url3;
    private SMSBroadcastReceiver smsReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    /**
     * Empty override with no super call, so this screen does nothing in the base class's sign-out
     * hook.
     */
    @Override
    protected void hasSignOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.change_phone_number_title);
        // Reuses the user-verify layout, so the label is replaced and the sign-in row is hidden.
        tvNewPhoneNum.setText(R.string.input_account);
        llGoSignIn.setVisibility(View.GONE);
        Intent intent = getIntent();
        newPhoneCode = intent.getStringExtra(EXTRA_NEW_PHONE_CODE);
        oldPhone = intent.getStringExtra(EXTRA_OLD_PHONE);
        oldVerifyCode = intent.getStringExtra(EXTRA_OLD_VERIFY_CODE);
        url1 = intent.getStringExtra("url1");
        url2 = intent.getStringExtra("url2");
        url3 = intent.getStringExtra("url3");
        // Counts 60 s in 1 s steps; with 42 000 ms left, the button shows 42 followed by the
        // wait_seconds text. Each tick disables the button again, and the null checks skip updates
        // once the bound field has been cleared.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnGetVerify != null) {
                    btnGetVerify.setText(millisUntilFinished / 1000 + getString(R.string.wait_seconds));
                    setVerifyButtonEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (btnGetVerify != null) {
                    setVerifyButtonEnabled(true);
                    btnGetVerify.setText(R.string.get_verify);
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Codes are filled in only while the screen is visible.
        smsReceiver = new SMSBroadcastReceiver(this);
        registerReceiver(smsReceiver, SMSBroadcastReceiver.filter());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check allows an unregister only after a matching register, and the field is
        // nulled so it cannot run twice.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, so the timer does not go on updating a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSmsReceived(String number) {
        // Keeps the last six characters of the received value; for example, a value ending in
        // 123456 fills the field with 123456.
        etVerify.setText(number.substring(number.length() - 6));
    }

    public void getVerify(View view) {
        newPhone = etAccount.getText().toString();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show(R.string.tips_input_null);
            return;
        }
        // Disabled before the request so it cannot be sent twice; each failure path enables it
        // again, and on success the countdown keeps it disabled.
        setVerifyButtonEnabled(false);
        UserSession.getVerify("type_bind_phone", newPhone, new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                // A non-zero code is a server-side rejection, shown as its message.
                if (baseResponse.getCode() != 0) {
                    ToastUtil.show(baseResponse.getMsg());
                    setVerifyButtonEnabled(true);
                    return;
                }
                countDownTimer.start();
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);
                setVerifyButtonEnabled(true);
            }
        });
    }

    /**
     * Both branches set the enabled state and switch the text between two fixed colours.
     */
    private void setVerifyButtonEnabled(boolean enabled) {
        if (enabled) {
            btnGetVerify.setEnabled(enabled);
            btnGetVerify.setTextColor(Color.parseColor("#ffa536"));
        } else {
            btnGetVerify.setEnabled(enabled);
            btnGetVerify.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void next(View view) {
        newPhone = etAccount.getText().toString();
        verifyCode = etVerify.getText().toString().trim();
        // isBlank rejects whitespace-only input; the code is trimmed, but the phone number is not.
        if (StringUtils.isBlank(newPhone) || StringUtils.isBlank(verifyCode)) {
            ToastUtil.show(R.string.tips_input_null);
            return;
        }
        // Only the length is checked: exactly 11 characters, and spaces count because the number
        // is not trimmed.
        if (newPhone.length() != 11) {
            ToastUtil.show(R.string.tips_input_right_phone_number);
            return;
        }

        // The Next button stays disabled while the call runs. Every outcome cancels the dialog,
        // and only failures enable the button again, since success finishes the screen.
        final Dialog progressDialog = DialogUtil.showProgressDialog(this, R.string.tips_change_wait);
        progressDialog.setCancelable(true);
        btnNext.setEnabled(false);
        // The presence of oldPhone picks the path: startWithOldPhone leads to submitIdentity, and
        // any launch without it leads to submitBankCard.
        if (!TextUtils.isEmpty(oldPhone)) {
            UserSession.submitIdentity(oldPhone, oldVerifyCode, newPhone, verifyCode, new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    BaseResponse response = (BaseResponse) o;
                    if (response.getCode() == 0) {
                        finishPhoneChange();
                    } else {
                        ToastUtil.show(response.getMsg());
                        btnNext.setEnabled(true);
                    }
                    progressDialog.cancel();
                }

                @Override
                public void showError(ExceptionHandler.ApiException e) {
                    super.showError(e);
                    btnNext.setEnabled(true);
                    progressDialog.cancel();
                }
            });
        } else {
            // Sends the three url extras together with the new number and code; any of them is
            // null if the launching Intent did not set it.
            UserSession.submitBankCard(url1, url2, url3, newPhone, verifyCode, new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    BaseResponse response = (BaseResponse) o;
                    if (response.getCode() == 0) {
                        finishPhoneChange();
                    } else {
                        ToastUtil.show(response.getMsg());
                        btnNext.setEnabled(true);
                    }
                    progressDialog.cancel();
                }

                @Override
                public void showError(ExceptionHandler.ApiException e) {
                    super.showError(e);
                    btnNext.setEnabled(true);
                    progressDialog.cancel();
                }
            });
        }
    }

    private void finishPhoneChange() {
        ToastUtil.show(R.string.change_success);
        // Stores the new number locally under "user.phone" before the session is reloaded.
        PrefsUtils.putString("user.phone", newPhone);
        // The refresh below saves the pending login again, so it must carry the new number.
        UserSession.pendingPhone = newPhone;
        // The user is refreshed only when a saved login can be restored; the screen finishes
        // either way.
        if (UserSession.restoreSavedLogin()) {
            UserSession.refreshUser(null);
        }
        finish();
    }

    /**
     * Sets no old phone, so next on a screen opened this way takes the submitBankCard path.
     */
    public static void startWithNewPhoneCode(Context context, String newPhoneCode) {
        Intent intent = new Intent(context, GetNewPhoneNumberActivity.class);
        intent.putExtra(EXTRA_NEW_PHONE_CODE, newPhoneCode);
        context.startActivity(intent);
    }

    /**
     * Passes the old number and its code, which next sends with submitIdentity alongside the new
     * pair.
     */
    public static void startWithOldPhone(Context context, String oldPhone, String oldVerifyCode) {
        Intent intent = new Intent(context, GetNewPhoneNumberActivity.class);
        intent.putExtra(EXTRA_OLD_PHONE, oldPhone);
        intent.putExtra(EXTRA_OLD_VERIFY_CODE, oldVerifyCode);
        context.startActivity(intent);
    }

}
