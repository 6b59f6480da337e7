/*
 * Lets a user sign in with an 11-character account and a 6 to 16 character password. onAttach
 * keeps the host activity, which the progress dialog, the callbacks and navigation all use.
 * onActivityCreated matches password masking to the cbEye checkbox, and onResume prefills the
 * account from preferences. A login tap checks the input, shows a progress dialog and calls
 * UserSession.signIn. On code 0 the callback sets a push alias, opens MainActivity and finishes
 * the host; otherwise it toasts the message, and each outcome logs a tracking event.
 */
package com.ixmebex.duoduolicai.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyActivity;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.HashMap;

/**
 * 账户登录
 */
public class LoginFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * The three view fields are filled by LoginFragment_ViewBinding and set to null again by its
     * unbind, so they are usable only while the view is bound.
     */
    @BindView(R.id.xet_account)
    XEditText xetAccount;
    @BindView(R.id.xet_password)
    XEditText xetPassword;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    /**
     * Set in onAttach by casting the host context, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    private LoginOrRegisterActivity  activity;  //登陆注册页面全局变量

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The masking is set here from the checkbox's current state because onCheckedChanged only
        // handles later toggles.
        if (cbEye.isChecked()){
            xetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{//隐藏密码
            xetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        cbEye.setOnCheckedChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (LoginOrRegisterActivity)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen replaces whatever account was
        // typed with the stored "user.phone" value.
        xetAccount.setText(PrefsUtils.getString("user.phone"));

    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View view) {
        // Both buttons share this handler through the binding, and it tells them apart by view id.
        switch (view.getId()) {
            case R.id.btn_login:
                EventTracker.logEvent("登录页-点击登录");
                // login
                final String account = xetAccount.getText().toString().trim();
                // Both inputs are trimmed, so leading and trailing spaces count neither toward
                // emptiness nor toward the length checks.
                String password = xetPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(R.string.tips_input_null);
                    return;
                }
                // Only the length is checked, so any 11 characters pass, digits or not.
                if (account.length() != 11){
                    ToastUtil.showToast(R.string.tips_input_right_phone_number);
                    return;
                }
                // The limits are inclusive: 6 and 16 characters pass, while 5 or 17 show the
                // toast.
                if (password.length() < 6 || password.length() >16){
                    ToastUtil.showToast(R.string.tips_input_right_code);
                    return;
                }
                // The callbacks below cancel this dialog when the request ends, whether or not the
                // user has already closed it by touching outside.
                final Dialog dialog = DialogUtil.showProgressDialog(activity, R.string.tips_load_sign_in);
                dialog.setCanceledOnTouchOutside(true);
                // 登录请求
                UserSession.signIn(account, password, new UserSession.LoginCallback(activity){

                    @Override
                    public void onNext(Object baseResponse) {
                        // The raw result is cast unchecked to BaseResponse<User> and routed into
                        // onLoginResponse, so the success and failure handling lives in one place.
                        onLoginResponse((BaseResponse<User>) baseResponse);
                    }

                    @Override
                    public void onLoginResponse(BaseResponse<User> result) {
                        // The superclass handling runs first, before this method's own success or
                        // failure branch.
                        super.onLoginResponse(result);
                        if ( result.getCode() == 0) {
                            // The alias is "prod_" followed by the user id; for id 42 it is
                            // "prod_42". result.getData() must be non-null when the code is 0.
                            JPushInterface.setAlias(activity.getApplicationContext(), 0, "prod_" + result.getData().getId());
                            Log.w("logger","prod_" + result.getData().getId());
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("RaiseFundsList","0");
                            // MainActivity is started before the host is finished, so the login
                            // screen leaves the back stack once the main screen is up.
                            startActivity(intent);
                            trackLoginSuccess(result);
                            activity.finish();
                        }else{
                            // 3306 (wrong password) is shown by LoginCallback with the tries left.
                            if (result.getCode() != 3306) {
                                ToastUtil.showToast(result.getMsg());
                            }
                            // The account that was typed is logged with the server message, not
                            // the id from the response.
                            trackLoginFailure(account, result.getMsg());
                        }
                        // This runs after both branches, so the dialog closes on success and on a
                        // server-side failure alike.
                        dialog.cancel();
                    }

                    @Override
                    public void onError(ExceptionHandler.ApiException ex) {
                        super.onError(ex);
                        // A transport or parsing error also closes the dialog and logs a failure,
                        // with the exception message as the reason.
                        dialog.cancel();
                        trackLoginFailure(account, ex.getMessage());
                    }
                });

                break;
            case R.id.tv_forget_password:
                // 密码找回页面
                UserVerifyActivity.launch(activity, UserVerifyActivity.MODE_FORGET_PASSWORD);
                break;
        }
    }

    /**
     * 上报登录操作成功事件
     */
    private void trackLoginSuccess(BaseResponse<User> result) {
        HashMap<String, Object> params = new HashMap<>();
        // The phone and id are joined with a slash, so phone P with id 42 is logged as "P/42".
        params.put("手机号/ID", result.getData().getPhone() + "/" + result.getData().getId());
        EventTracker.logEvent("登录-登录成功", params);
    }

    /**
     * 上报登录操作失败事件
     */
    private void trackLoginFailure(String account, String code) {
        // Callers pass a readable message as code, either the server's msg or an exception
        // message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("失败原因", code);
        params.put("手机号", account);
        EventTracker.logEvent("登录-登陆失败", params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){//显示密码
            xetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // After each switch the cursor moves to the end of the text, so typing goes on after
            // the last character.
            xetPassword.setSelection(xetPassword.getText().toString().length());
        }else{//隐藏密码
            xetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            xetPassword.setSelection(xetPassword.getText().toString().length());
        }
    }

}
