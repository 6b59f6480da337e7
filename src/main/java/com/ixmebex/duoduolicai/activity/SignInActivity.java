/*
 * Login screen. On each resume, it fills the account field from the "user.phone" preference, which
 * SignUpActivity writes after a successful registration. signIn checks the input locally, shows a
 * progress dialog, disables the button and calls UserSession.signIn. On success it starts
 * MainActivity and finishes; on a failed response or a request error it re-enables the button.
 * Every outcome is logged through EventTracker. The forgot-password and new-account handlers open
 * UserVerifyActivity in the matching mode.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;

public class SignInActivity extends BaseActivity{

    @BindView(R.id.xet_account)
    XEditText xetAccount;
    @BindView(R.id.xet_password)
    XEditText xetPassword;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.sign_in_title);
        setToolbarBackground(R.color.white);
        setToolbarTitleColor(R.color.black);
        // tbCommon comes from BaseActivity; the close icon replaces its default navigation icon.
        tbCommon.setNavigationIcon(R.mipmap.ic_sign_close);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from registration shows the newly stored phone
        // number. It also overwrites whatever was typed before the screen was left.
        xetAccount.setText(PrefsUtils.getString("user.phone"));
    }

    public void signIn(View v){
        final String userName = xetAccount.getText().toString();
        String password = xetPassword.getText().toString();
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.tips_input_null);
            return;
        }

        // Only the character count is checked here; whether each character is a digit is not
        // checked.
        if (userName.length() != 11) {
            ToastUtil.showToast(R.string.tips_input_right_phone_number);
            return;
        }

        // Accepted lengths are 6 to 16 inclusive, so 5 characters are rejected and 16 are
        // accepted.
        if (password.length() < 6
                || password.length() > 16) {
            ToastUtil.showToast(R.string.tips_input_right_code);
            return;
        }

        final Dialog dialog = DialogUtil.showProgressDialog(this, R.string.tips_load_sign_in);
        // The user may dismiss the progress dialog by touching outside it.
        dialog.setCanceledOnTouchOutside(true);

        // Disabled so a second tap cannot send another login while one is in flight. Both failure
        // paths enable it again, and on success the activity finishes instead.
        btnSignIn.setEnabled(false);
        UserSession.signIn(userName, password, new UserSession.LoginCallback(this) {
            @Override
            public void onNext(Object o) {
                // The untyped value from the observer is routed to onLoginResponse so the base
                // callback's handling in super.onLoginResponse also runs.
                onLoginResponse((BaseResponse) o);
            }

            @Override
            public void onRequestError(ExceptionHandler.ApiException e) {
                // The base class handles the error first; afterwards this screen restores its own
                // dialog and button state.
                super.onRequestError(e);
                dialog.cancel();
                btnSignIn.setEnabled(true);
                trackLoginFailure(userName, e.getMessage());
            }

            @Override
            public void onLoginResponse(BaseResponse<User> response) {
                super.onLoginResponse(response);
                if (response.getCode().intValue() == 0) {
                    //登录成功
                    Intent intent = new Intent(SignInActivity.this, MainActivity.class);
                    intent.putExtra("RaiseFundsList","0");
                    // Starting from the application context, which is not an Activity, requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);

                    trackLoginSuccess(response);
                    // Finishing removes the login screen, so going back from MainActivity does not
                    // return here.
                    finish();

                } else {
                    //登录失败
                    // 3306 (wrong password) is shown by LoginCallback with the tries left.
                    if (response.getCode().intValue() != 3306) {
                        ToastUtil.showToast(response.getMsg());
                    }
                    trackLoginFailure(userName, response.getMsg());
                    btnSignIn.setEnabled(true);
                }

                // Placed after both branches, so the dialog closes for success and failure alike.
                dialog.cancel();
            }
        });
    }

    private void trackLoginSuccess(BaseResponse<User> response) {
        //统计事件
        HashMap<String, Object> map = new HashMap<>();
        // Phone and user id are joined into one value, for example "phone/id", under a single key.
        map.put("手机号/ID", response.getData().getPhone() + "/" + response.getData().getId());
        EventTracker.logEvent("登录-登录成功", map);
    }

    private void trackLoginFailure(String userName, String failReason) {
        //统计事件
        HashMap<String, Object> map = new HashMap<>();
        // The reason is either the server's message or the exception message, depending on which
        // path failed.
        map.put("失败原因", failReason);
        map.put("手机号", userName);
        EventTracker.logEvent("登录-登陆失败", map);
    }

    public void forgetPassword(View view) {
        UserVerifyActivity.launch(this, UserVerifyActivity.MODE_FORGET_PASSWORD);
    }

    public void newAccount(View view) {
        // The click is logged before the verification screen opens in sign-up mode.
        EventTracker.logEvent("登录页-点击注册新用户");

        UserVerifyActivity.launch(this, UserVerifyActivity.MODE_SIGN_UP);
    }
}
