/*
 * Handles the pay password change response: a nonzero code toasts the server's message and keeps
 * the screen open, while code 0 updates the cached user and ends the activity.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * On success marks the pay password set on the cached user and closes the screen with RESULT_OK.
 */
public class ChangePayPasswordCallback extends BaseObserver<BaseResponse> {
    private ChangePayPasswordActivity activity;

    public ChangePayPasswordCallback(ChangePayPasswordActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The base observer's handling runs before the code is checked.
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        Users users = UserInfoStore.getUsers();
        // ORs in the pay-password bit, so other status bits stay set and a repeated success leaves
        // the value unchanged.
        users.setStatus(users.getStatus() | UserSession.STATUS_PAY_PASSWORD);
        ToastUtil.show(R.string.tips_pay_password_success);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
