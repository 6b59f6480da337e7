/*
 * Handles the reply to a transfer into the wallet started from WalletMoveActivity: the progress
 * dialog is closed on each reply or error, a non-zero code toasts the server message and keeps the
 * screen open, and success toasts and finishes the activity.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Wallet;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Ends the move into the wallet: closes the progress dialog, and the screen once it succeeded
 * (the wallet reloads when it shows again).
 */
public class TransferCallback extends BaseObserver<BaseResponse<Wallet>> {
    private WalletMoveActivity activity;
    private ProgressDialog progressDialog;

    public TransferCallback(WalletMoveActivity activity, ProgressDialog progressDialog) {
        super(activity);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onNext(BaseResponse<Wallet> response) {
        super.onNext(response);
        progressDialog.dismiss();
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        ToastUtil.show(R.string.tips_transfer_in_success);
        activity.finish();
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        // Here the dialog closes before the base error handling, whereas onNext runs its base
        // first.
        progressDialog.dismiss();
        super.showError(e);
    }
}
