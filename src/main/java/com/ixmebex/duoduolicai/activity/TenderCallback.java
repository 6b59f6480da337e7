/*
 * Completes the user-data refresh that comes before a tender: the base LoginCallback handles the
 * reply first, then the progress dialog closes and, on code 0, CurrentDetailActivity.confirm goes
 * on with the tender; a non-zero code toasts the server message.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Once the user's data is loaded, goes on with CurrentDetailActivity's tender.
 */
public class TenderCallback extends UserSession.LoginCallback {
    private CurrentDetailActivity activity;
    private ProgressDialog progressDialog;

    public TenderCallback(CurrentDetailActivity activity, ProgressDialog progressDialog) {
        super(activity);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onLoginResponse(BaseResponse<User> response) {
        super.onLoginResponse(response);
        progressDialog.dismiss();
        if (response.getCode() == 0) {
            activity.confirm();
        } else {
            ToastUtil.show(response.getMsg());
        }
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        // The error path also closes the dialog, then shows the generic network-error toast after
        // the base handler.
        progressDialog.dismiss();
        ToastUtil.show(R.string.tips_net_error);
    }
}
