/*
 * Registration screen that completes sign-up for an account and verification code passed in by
 * start(). Tapping register runs signUp. signUp checks the password and the optional inviter phone
 * locally, shows a cancelable progress dialog, gets a token from FMAgent and sends everything
 * through UserSession.signUp. The observer's reply decides the outcome. Code 0 saves the phone
 * number in preferences and finishes with RESULT_OK, any other code finishes with 404, and an
 * error from onError leaves the screen open. Each outcome is also logged through EventTracker.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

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

public class RegisterActivity extends BaseActivity {

    public static final String ACCOUNT_KEY = "account";
    public static final String VERIFY_CODE_KEY = "verifyCode";

    /**
     * Set only from the launching intent in onCreate, so both are null if the activity is started
     * without these extras.
     */
    private String account;
    private String verifyCode;

    //密码
    @BindView(R.id.xet_password)
    XEditText xetPassword;
    //邀请码
    @BindView(R.id.xet_invest_phone)
    XEditText xetInvestPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle cicle) {
        super.onCreate(cicle);
        account = getIntent().getStringExtra(ACCOUNT_KEY);
        verifyCode = getIntent().getStringExtra(VERIFY_CODE_KEY);
    }

    @OnClick({R.id.iv_close, R.id.bt_register, R.id.tv_get_services_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_register:
                EventTracker.logEvent("注册页-点击立即注册");
                signUp();
                break;
            case R.id.tv_get_services_protocol:
                // The agreement URL is the base page domain resource joined with the protocol path
                // resource.
                WebViewActivity.startSelf(this, R.string.dd_protocol, getString(R.string.base_page_domain) + getString(R.string.net_server_protocol), false);
                break;
        }
    }

    //注册
    private void signUp() {
        String password = xetPassword.getText().toString();
        String investPhone = xetInvestPhone.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(R.string.tips_input_null);
            return;
        } else {
            // 创建一个Pattern
            String regex = "\\\\";
            Pattern p = Pattern.compile(regex);
            // 创建给定输入与此模式匹配的匹配器
            Matcher m = p.matcher(password);
            if(m.find()){  //含有非法字符
                ToastUtil.show(R.string.tips_password_include_illegal_symbol);
                return;
            }
            // Accepted length is 6 to 16 inclusive: 5 characters fail, 6 and 16 pass, 17 fail.
            if(password.length() < 6 || password.length() > 16){
                ToastUtil.show(R.string.tips_password_rule);
                return;
            }
        }

        // The inviter phone is optional. When it is given, only its length is checked, so any 11
        // characters pass while 10 or 12 fail.
        if (!TextUtils.isEmpty(investPhone)) {
            if (investPhone.length() != 11) {
                ToastUtil.show(R.string.tips_input_right_phone_number);
                return;
            }
        }

        final ProgressDialog pd = DialogUtil.showProgress(RegisterActivity.this, R.string.tips_load_sign_up);
        // Cancelable, so the user can dismiss the dialog while the request is still running. The
        // callbacks below still call cancel on it when they finish.
        pd.setCancelable(true);

        // A fresh token is taken from FMAgent on each attempt and sent with the form fields.
        String fraudToken = FMAgent.onEvent(this);
        UserSession.signUp(account, password, investPhone, verifyCode, fraudToken,new BaseObserver(RegisterActivity.this) {
            @Override
            public void onNext(Object baseResponse) {
                handleSignUpResponse((BaseResponse) baseResponse);
            }

            public void handleSignUpResponse(BaseResponse baseResponse) {
                // Code 0 is the only success value. Any other code is a reply that arrived
                // normally but a sign-up the server refused.
                if (baseResponse.getCode() == 0) {
                    ToastUtil.show(R.string.sign_up_success);
                    trackSignUpSuccess(investPhone);
                    //保存用户手机号
                    PrefsUtils.putString("user.phone", account);
                    // RESULT_OK tells the activity that called start() that the account now
                    // exists.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    ToastUtil.show(baseResponse.getMsg());
                    trackSignUpFailure(baseResponse.getMsg(),account);
                    // 请求成功但注册失败，返回404
                    setResult(404, new Intent());
                    finish();
                }
                pd.cancel();
            }

            @Override
            public void onError(ExceptionHandler.ApiException e) {
                super.onError(e);
                pd.cancel();
                trackSignUpFailure(e.getMessage(),account);
            }
        });
    }

    private void trackSignUpSuccess(String investPhone) {
        HashMap<String, Object> data = new HashMap<>();
        // The sign-up is marked as invited whenever an inviter phone was typed. An empty field
        // means not invited.
        data.put("是否为他人邀请", TextUtils.isEmpty(investPhone) ? "否" : "是");
        data.put("手机号", account);
        data.put("邀请码", investPhone);
        EventTracker.logEvent("注册-注册成功", data);
    }

    /**
     * The account parameter shadows the field of the same name. Both call sites pass that field.
     */
    private void trackSignUpFailure(String failCode,String account) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("失败原因", failCode);
        data.put("手机号", account);
        EventTracker.logEvent("注册-注册失败", data);
    }

    //开启页面
    public static void start(Activity activity, String account, String verifyCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(ACCOUNT_KEY, account);
        intent.putExtra(VERIFY_CODE_KEY, verifyCode);
        // Request code 0. The caller's onActivityResult sees RESULT_OK on success or 404 when the
        // server refused the sign-up.
        activity.startActivityForResult(intent, 0);
    }

}
