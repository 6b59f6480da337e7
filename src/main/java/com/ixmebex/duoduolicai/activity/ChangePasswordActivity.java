/*
 * Lets the user set a new password, reached either from the forgot-password flow or from changing
 * the password, with the phone number and verification code passed in by the caller. start passes
 * the entry type, phone and code as extras and opens the screen for a result. onCreate reads them
 * back and picks the title from the type. confirm checks the two entries locally and disables the
 * button while UserSession.resetPassword runs. It re-enables the button on every outcome except
 * success, which closes the screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.regex.Pattern;

/**
 * <b>描述</b>：修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    public static final String TYPE_KEY = "type";
    public static final String PHONE_KEY = "phone";
    public static final String PHONE_CODE_KEY = "phone_code";
    /**
     * 忘记密码入口
     */
    public static final int TYPE_FORGET_PASSWORD = 1;
    /**
     * 修改密码入口
     */
    public static final int TYPE_CHANGE_PASSWORD = 2;

    /**
     * Sent unchanged along with the new password; this screen never edits them.
     */
    private String phone;
    private String phoneCode;

    public static void start(Activity context, int type, String phone, String phoneCode) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(PHONE_CODE_KEY, phoneCode);
        // Opened with request code 0, so the calling activity's onActivityResult receives that
        // code when this screen finishes.
        context.startActivityForResult(intent, 0);
    }

    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_password_again)
    XEditText etPasswordAgain;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type reads as -1, which matches neither case and leaves the toolbar title
        // unchanged.
        int type = getIntent().getIntExtra(TYPE_KEY, -1);
        phone = getIntent().getStringExtra(PHONE_KEY);
        phoneCode = getIntent().getStringExtra(PHONE_CODE_KEY);
        switch (type) {
            case TYPE_FORGET_PASSWORD:
                setToolbarTitle(R.string.forget_password_title);
                break;
            case TYPE_CHANGE_PASSWORD:
                setToolbarTitle(R.string.change_password_title);
                break;
            default:
                break;

        }
    }

    public void confirm(View view) {
        String password = etPassword.getText().toString();
        String confirmPassword = etPasswordAgain.getText().toString();
        // Checks stop at the first failure, in this order: an empty field, a backslash, a length
        // outside 6 to 16, then a mismatch. For example, "abc\12345" fails on the backslash before
        // its length is looked at.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(R.string.tips_input_null);
        }else if (Pattern.compile("\\\\").matcher(password).find()) {
            ToastUtil.showToast(R.string.tips_password_include_illegal_symbol);
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtil.showToast(R.string.tips_password_rule);
        } else if (!password.equals(confirmPassword)) {
            ToastUtil.showToast(R.string.tips_dif_password);
        } else {
            // Disabled before the request so repeated taps cannot send it twice; each non-success
            // path below turns it back on.
            btnConfirm.setEnabled(false);
            UserSession.resetPassword(phone, password, phoneCode, new BaseObserver(this) {
                @Override
                public void onNext(Object data) {
                    handleResponse((BaseResponse) data);
                }

                public void handleResponse(BaseResponse data) {
                    super.onNext(data);
                    if (data.getCode().intValue() == 0) {
                        ToastUtil.showToast(R.string.change_success);
                        finish();
                    } else if (data.getCode().intValue() == 3318) {
                        ToastUtil.showToast(R.string.get_verify_code_again);
                        btnConfirm.setEnabled(true);
                    } else {
                        ToastUtil.showToast(data.getMsg());
                        btnConfirm.setEnabled(true);
                    }
                }

                @Override
                public void onError(ExceptionHandler.ApiException e) {
                    super.onError(e);
                    btnConfirm.setEnabled(true);
                }
            });

        }
    }
}
