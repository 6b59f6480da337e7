/*
 * Collects a payment password and submits it through PayPasswordApi. The status extra chooses the
 * title: 0, which is also the value when the extra is missing, means setting a password, and any
 * other value means changing one. confirm validates the input locally and hands the request to a
 * callback object that holds this activity.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.PayPasswordApi;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.view.PasswordInputView;

public class ChangePayPasswordActivity extends  BaseActivity {
    public static final String STATUS_EXTRA = "pay_password_status";

    public static final String PHONE_CODE_EXTRA = "phone_code";
    @Bind(R.id.piv_pay_password)
    PasswordInputView pivPayPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
    }

    private String phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0 is also what a missing extra yields, so the title then reads as setting a password.
        int status = getIntent().getIntExtra(STATUS_EXTRA,0);
        phoneCode = getIntent().getStringExtra(PHONE_CODE_EXTRA);
        setToolbarTitle(status==0 ? R.string.set_pay_password_title:R.string.change_pay_password_title);
    }

    /**
     * Checks run in order and stop at the first failure: an empty input gets one message, fewer
     * than 6 characters gets another, and only then is the request sent.
     */
    public void confirm(View view) {
        String password = pivPayPassword.getText().toString();
        if (AppUtils.isEmpty(password)){
            ToastUtil.show(R.string.tips_input_null);
            return;
        }

        // Counts characters: "12345" is rejected and "123456" passes.
        if (password.length()<6){
            ToastUtil.show(R.string.tips_pay_password_short);
            return;
        }

        PayPasswordApi.changePayPassword(password, new ChangePayPasswordCallback(this));
    }

    /**
     * Launched for a result with request code 0, so the caller can react when this screen closes.
     */
    public static void start(Activity activity,int status){
        Intent intent = new Intent(activity,ChangePayPasswordActivity.class);
        intent.putExtra(STATUS_EXTRA,status);
        activity.startActivityForResult(intent,0);
    }

}
