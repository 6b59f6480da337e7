/*
 * Handles a user-update reply for any Activity: a non-zero code toasts the server's message; code
 * 0 copies only the returned avatar onto the cached user and toasts the string resource given at
 * construction.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Keeps the saved user's new avatar in the cached user and shows successMsgRes.
 */
public class UpdateUserCallback extends BaseObserver<BaseResponse<User>> {
    private int successMsgRes;

    public UpdateUserCallback(Activity activity, int successMsgRes) {
        super(activity);
        this.successMsgRes = successMsgRes;
    }

    @Override
    public void onNext(BaseResponse<User> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        // Other returned fields are not copied; getData must be non-null on code 0.
        UserInfoStore.getUsers().setAvatar(response.getData().getAvatar());
        ToastUtil.show(successMsgRes);
    }
}
