/*
 * Collects a real name and an 18-character ID card number, then runs two chained server calls
 * behind one progress dialog. The first call fetches an RSA public key and a request number, and
 * both inputs are encrypted with that key. The second call queries account records with the
 * encrypted card number and the request number. On success a web page opens whose URL embeds all
 * three values, and this screen closes.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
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
import com.ixmebex.duoduolicai.api.BaseApi;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.PublicKey;
import com.ixmebex.duoduolicai.util.RsaEncryptor;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

public class UserVerifyIDActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.xet_card_num)
    XEditText cardNum;
    @BindView(R.id.xet_real_name)
    XEditText realName;
    /**
     * Progress dialog shared by both requests. fetchPublicKeyAndEncrypt shows it; the second
     * request's handlers or the first request's error handler cancel it.
     */
    private Dialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.xw_open_title);

    }

    /**
     * Checks run in order: name empty, card empty, card length. The first failure shows its
     * message and stops.
     */
    public void next(View v) {
        String name = realName.getText().toString();
        String cardNo = cardNum.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showErrorToast(getString(R.string.xw_name_cant_null));
            return;
        } else if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showErrorToast(getString(R.string.xw_idCard_cant_null));
            return;
        } else if (cardNo.length() != 18) {
            ToastUtil.showErrorToast(getString(R.string.xw_idCard_error));
            return;
        }

        fetchPublicKeyAndEncrypt(name, cardNo);


    }

    private void fetchPublicKeyAndEncrypt(final String realName, final String cardNo) {
        loadingDialog = DialogUtil.showProgressDialog(this, R.string.tips_change_wait);
        // Disabled while the requests run so the chain cannot start twice.
        btnNext.setEnabled(false);
        UserSession.fetchPublicKeyWithCookie(BaseApi.TYPE_BOTH, new BaseObserver<BaseResponse<PublicKey>>(this) {
            @Override
            public void onNext(BaseResponse<PublicKey> response) {
                onPublicKeyResponse(response);
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);

                //恢复按钮
                btnNext.setEnabled(true);
                loadingDialog.cancel();
            }

            public void onPublicKeyResponse(BaseResponse<PublicKey> response) {
                super.onNext(response);

                // Only code 0 continues. The same key encrypts the name and the card number, and
                // reqNo ties the two calls together.
                if (response.getCode() == 0) {
                    String encryptedRealName = RsaEncryptor.encrypt(realName, response.getData().getPublicKey());
                    String encryptedCardNo = RsaEncryptor.encrypt(cardNo, response.getData().getPublicKey());
                    String reqNo = response.getData().getReqNo();
                    submitVerification(encryptedRealName, encryptedCardNo, reqNo);
                }
            }

        });

    }

    /**
     * 提交用户实名信息、查询账户开户信息
     *
     * @param encryptedRealName 加密过的真实姓名
     * @param encryptedCardNo   加密过的身份证号
     * @param reqNo             交易流水号
     */
    private void submitVerification(final String encryptedRealName, final String encryptedCardNo, final String reqNo) {

        // Only the encrypted card number and reqNo go to this call; the encrypted name is used
        // only in the URL built on success.
        UserSession.queryAccountRecords(encryptedCardNo, reqNo, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse response) {
                onSubmitResponse(response);
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);

                //恢复按钮
                btnNext.setEnabled(true);
                loadingDialog.cancel();
            }

            public void onSubmitResponse(BaseResponse response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    // The URL is xw_base_url followed by the xw_personalSignUpExpand_url format,
                    // filled with name, card number and reqNo in that order.
                    EventDetailsNoBackActivity.startWithTitleRes(UserVerifyIDActivity.this, R.string.right_open_title, getString(R.string.xw_base_url) + getString(R.string.xw_personalSignUpExpand_url, encryptedRealName, encryptedCardNo, reqNo));
                    UserVerifyIDActivity.this.finish();
                } else {
                    ToastUtil.showErrorToast(response.getMsg());
                    btnNext.setEnabled(true);
                }
                // Runs for both outcomes, so the dialog closes whether the screen finishes or
                // stays open for a retry.
                loadingDialog.cancel();
            }
        });
    }
}
