/*
 * Final registration step. It receives the phone number and verification code through the extras
 * set by launch, then collects a password and an optional referee account. signUp validates these,
 * disables the button and sends them to UserSession.signUp. On success it stores the phone under
 * "user.phone", which SignInActivity reads to fill its account field, and finishes. On a failed
 * response or a request error it re-enables the button. showReferee toggles the referee row, and
 * getServicesProtocol opens the service agreement in WebViewActivity.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.c.a.a.i;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpActivity extends BaseActivity {

    /**
     * These keys are shared by launch, which writes them, and onCreate, which reads them back.
     */
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_CODE = "code";

    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_referee_account)
    XEditText etRefereeAccount;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.ll_referee_account)
    LinearLayout llRefereeAccount;

    private String phoneNumber;
    private String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when an extra is absent, and the value is passed to
        // UserSession.signUp unchanged.
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        verifyCode = getIntent().getStringExtra(EXTRA_CODE);

        setToolbarTitle(R.string.sign_up_title);
        setToolbarBackground(R.color.white);
        setToolbarTitleColor(R.color.black);
        tbCommon.setNavigationIcon(R.mipmap.ic_back);
    }

    public void showReferee(View v) {
        // isShown is true only when the row and all its ancestors are visible, so it is hidden
        // when shown and made visible otherwise.
        if (llRefereeAccount.isShown()) {
            llRefereeAccount.setVisibility(View.GONE);
        } else {
            llRefereeAccount.setVisibility(View.VISIBLE);
        }
    }

    public void getServicesProtocol(View view) {
        // The agreement URL is the base page domain followed by the protocol path, both from
        // string resources.
        String urlProtocol = getString(R.string.base_page_domain) + getString(R.string.net_server_protocol);
        WebViewActivity.startSelf(this, R.string.dd_protocol, urlProtocol, false);
    }

    public void signUp(View view) {
        final String password = etPassword.getText().toString();
        final String refereeAccount = etRefereeAccount.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.tips_input_null);
            return;
        }

        // The Java literal is the regex \\, which matches one backslash character, so a password
        // such as ab\cd123 is rejected.
        Pattern legalPattern = Pattern.compile("\\\\");
        Matcher matcher = legalPattern.matcher(password);
        if (matcher.find()) {
            ToastUtil.showToast(R.string.tips_password_include_illegal_symbol);
            return;
        }

        // Lengths 6 to 16 inclusive pass; the backslash check above runs first.
        if (password.length() < 6
                || password.length() > 16) {
            ToastUtil.showToast(R.string.tips_password_rule);
            return;
        }

        // The referee account is optional; an empty field passes, but any entry must be exactly 11
        // characters long.
        if (!TextUtils.isEmpty(etRefereeAccount.getText()) && etRefereeAccount.length() != 11) {
            ToastUtil.showToast(R.string.tips_input_right_phone_number);
            return;
        }

        final ProgressDialog progressDialog = DialogUtil.showProgressDialog(this, R.string.tips_load_sign_up);
        // The back key may cancel the progress dialog.
        progressDialog.setCancelable(true);

        // Disabled while the request is in flight; both failure paths enable it again, and on
        // success the screen finishes.
        btnSignUp.setEnabled(false);

        // The value obtained here is passed to UserSession.signUp as its channel argument.
        String channel = i.a(this, "android_sw_fp");
        UserSession.signUp(phoneNumber, password, refereeAccount, verifyCode, channel, new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                // The untyped value from the observer is cast and handled by handleResponse.
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse response) {
                if (response.getCode().intValue() == 0) {
                    //注册成功
                    ToastUtil.showToast(R.string.sign_up_success);
                    trackInvitationUsed(refereeAccount);
                    // SignInActivity reads this key on resume to fill its account field.
                    PrefsUtils.putString("user.phone", phoneNumber);
                    SignUpActivity.this.finish();
                } else {
                    //注册失败
                    ToastUtil.showToast(response.getMsg());
                    trackSignUpFailure(response.getMsg(), phoneNumber);
                    btnSignUp.setEnabled(true);
                }

                // Placed after both branches, so the dialog closes on either outcome.
                progressDialog.cancel();
            }

            @Override
            public void onRequestError(ExceptionHandler.ApiException e) {
                // The base handling runs first; then the button and dialog are restored and the
                // error message is logged as the failure reason.
                super.onRequestError(e);
                btnSignUp.setEnabled(true);
                progressDialog.cancel();
                trackSignUpFailure(e.getMessage(), phoneNumber);
            }
        });
    }

    private void trackInvitationUsed(String refereeAccount) {
        HashMap<String, Object> map = new HashMap<>();
        // The invitation flag is "是" or "否", meaning yes or no, depending only on whether a
        // referee account was entered; the referee value is logged either way.
        boolean isInvitation = !TextUtils.isEmpty(refereeAccount);
        map.put("是否为他人邀请", isInvitation ? "是" : "否");
        map.put("手机号", phoneNumber);
        map.put("邀请码", refereeAccount);
        EventTracker.logEvent("注册-注册成功", map);
    }

    /**
     * The phoneNumber parameter shadows the field of the same name; both callers pass that field.
     */
    private void trackSignUpFailure(String failReason, String phoneNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("失败原因", failReason);
        map.put("手机号", phoneNumber);
        EventTracker.logEvent("注册-注册失败", map);
    }

    public static void launch(Activity activity, String phoneNumber, String verifyCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra(EXTRA_PHONE, phoneNumber);
        intent.putExtra(EXTRA_CODE, verifyCode);
        // Started for a result with request code 0, so the caller's onActivityResult runs when
        // this screen finishes.
        activity.startActivityForResult(intent, 0);
    }
}
