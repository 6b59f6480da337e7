/*
 * Account settings screen that shows avatar, nick, real-name and card status, bank info and cache
 * size from the shared user record, and routes each row to its editing page or action. Changing
 * the avatar runs as a chain: the bottom photo dialog starts the photo helper, its result arrives
 * in takeSuccess, uploadAvatar fetches upload parameters, submitAvatar uploads the file and
 * refreshes the user, and loadAvatar redraws. The photo helper must exist from onCreate and
 * receives the state, activity-result and permission callbacks. A photo request whose permission
 * must wait is parked in invokeParam until onRequestPermissionsResult resumes it.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.IconParam;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.BankCardHelper;
import com.ixmebex.duoduolicai.util.BitmapUtils;
import com.ixmebex.duoduolicai.util.CacheUtils;
import com.ixmebex.duoduolicai.util.OssUploader;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;
import com.ixmebex.duoduolicai.util.takephoto.TakePhotoUtils;
import com.ixmebex.duoduolicai.util.takephoto.app.TakePhoto;
import com.ixmebex.duoduolicai.util.takephoto.app.TakePhotoImpl;
import com.ixmebex.duoduolicai.util.takephoto.model.InvokeParam;
import com.ixmebex.duoduolicai.util.takephoto.model.TContextWrap;
import com.ixmebex.duoduolicai.util.takephoto.model.TImage;
import com.ixmebex.duoduolicai.util.takephoto.model.TResult;
import com.ixmebex.duoduolicai.util.takephoto.permission.InvokeListener;
import com.ixmebex.duoduolicai.util.takephoto.permission.PermissionManager;
import com.ixmebex.duoduolicai.util.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

public class AccountSettingActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.civ_account_avatar)
    CircleImageView civAccountAvatar;
    @BindView(R.id.tv_account_nick)
    TextView tvAccountNick;
    @BindView(R.id.tv_verify_name)
    TextView tvVerifyName;
    @BindView(R.id.tv_bind_card)
    TextView tvBindViewCard;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_change_bank_phone)
    TextView tvChangeBankCard;

    /**
     * Static field, assigned once when the class is first loaded and never reassigned here.
     * refreshView and loadAvatar read nick, card number and avatar from this object.
     */
    private static Users currentUser = UserInfoStore.getUsers();
    /**
     * Rebuilt on each showPhotoDialog call; the field lets the dialog's button listeners dismiss
     * it.
     */
    private Dialog photoDialog;

    /**
     * Created lazily by getTakePhoto. takePhotoFromCamera and pickPhotoFromGallery use this field
     * directly, so it must already be set.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a photo request whose permission check answered WAIT, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;

    /**
     * Shown by uploadAvatar and cancelled by whichever upload or refresh callback ends the chain.
     */
    private ProgressDialog progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the photo helper and hands it the saved state first, so takePhoto is non-null
        // before any click can reach the photo methods.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.account_title);

        refreshView();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the nick, phone or bank pages: shows what they changed.
        refreshView();
        if (UserInfoStore.isLoggedIn()) {
            // Asks the server for the latest user. The screen redraws only on code 0 and only
            // while it is still open, because the callback may arrive after finish.
            UserSession.refreshUser(new UserSession.LoginCallback(this) {
                @Override
                public void onLoginResponse(BaseResponse<User> response) {
                    super.onLoginResponse(response);
                    if (response.getCode() == 0 && !isFinishing()) {
                        refreshView();
                    }
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the photo helper store its own state in the bundle, which onCreate hands back to
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results go to the photo helper. The helper was built with this
        // activity as its result listener and reports back through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant result to a permission type; handlePermissionsResult then acts on it
        // together with the parked invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Reached through the helper's invocation handler before a photo action, this checks the
        // permission that the requested method needs. On WAIT the request is kept so it can run
        // after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Only the first image's compressed file is uploaded; an empty result does nothing.
        if (images.size() > 0) {
            uploadAvatar(images.get(0).getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Cancelling the pick leaves the avatar and the dialogs unchanged.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Starts the avatar upload chain by showing the progress dialog and then fetching upload
     * parameters. A null path starts nothing and shows no dialog.
     */
    private void uploadAvatar(final String filePath) {
        if (filePath != null) {
            progressDialog = DialogUtil.showProgressDialog(this, R.string.load_upload_avatar);
            OssUploader.fetchIconParam(new BaseObserver(this) {
                @Override
                public void onNext(Object param) {
                    // The observer delivers an untyped value, which is cast here to the upload
                    // parameters.
                    handleIconParam((IconParam) param);
                }

                @Override
                public void showError(ExceptionHandler.ApiException apiException) {
                    super.showError(apiException);
                    // A failed parameter fetch ends the chain, so the progress dialog is closed
                    // here.
                    progressDialog.cancel();
                }

                public void handleIconParam(IconParam iconParam) {
                    // Without parameters the upload is not attempted.
                    if (iconParam != null) {
                        submitAvatar(iconParam, filePath);
                    }
                }
            });
        }
    }

    private void submitAvatar(IconParam iconParam, String filePath) {
        // Uploads the local file with the fetched parameters. The reply body is not read: a
        // successful reply only triggers a user refresh followed by loadAvatar.
        OssUploader.uploadFile(iconParam, filePath, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.showError(getString(R.string.tips_net_error));
                progressDialog.cancel();
            }

            @Override
            public void onResponse(String response) {
                onUploaded(response);
            }

            public void onUploaded(String response) {
                // The refresh runs only when a saved login can be restored; otherwise the dialog
                // is simply closed and the avatar stays as drawn.
                if (UserSession.restoreSavedLogin()) {
                    // This callback is built on the application context rather than on the
                    // activity.
                    UserSession.refreshUser(new UserSession.LoginCallback(DDApp.getContext()) {
                        @Override
                        public void onNext(Object value) {
                            // Passes the raw value to onLoginResponse with a cast, so the code
                            // check below runs on it.
                            onLoginResponse((BaseResponse) value);
                        }

                        @Override
                        public void onLoginResponse(BaseResponse<User> response) {
                            super.onLoginResponse(response);
                            // Redraws the avatar only on code 0; the dialog closes in both cases.
                            if (response.getCode() == 0) {
                                loadAvatar();
                            }
                            progressDialog.cancel();
                        }
                    });
                } else {
                    progressDialog.cancel();
                }
            }
        });
    }

    @OnClick({R.id.ll_change_avatar, R.id.ll_change_nick, R.id.ll_verify_name, R.id.tv_change_phone
            , R.id.ll_password_setting, R.id.tv_bind_card, R.id.tv_change_bank_phone, R.id.ll_clear_cache
            , R.id.ll_invert_prepare, R.id.ll_address, R.id.btn_sign_out})
    public void onClick(View v) {
        // Without a logged-in user no row acts. A user refresh starts with no callback and a wait
        // message is shown, so the user must tap again after the refresh finishes.
        if (!UserInfoStore.isLoggedIn()) {
            UserSession.refreshUser((UserSession.LoginCallback) null);
            ToastUtil.showToast(R.string.tips_please_wait_loading);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_change_avatar:
                showPhotoDialog();
                break;
            case R.id.ll_change_nick:
                startAty(ChangeNickActivity.class);
                break;
            case R.id.ll_verify_name:
                // ensureCertified returns false for a certified user, who only sees the
                // already-verified message.
                if (!UserSession.ensureCertified(this)) {
                    ToastUtil.showToast(R.string.have_verify);
                }
                break;
            case R.id.tv_change_phone:
                UserVerifyActivity.launch(this, UserVerifyActivity.MODE_CHANGE_PHONE);
                break;
            case R.id.ll_password_setting:
                startAty(PasswordSettingActivity.class);
                break;
            case R.id.tv_bind_card:
                // ensureCertified returns true (and offers opening the account) while real name
                // or card is missing; only a certified user goes on to bind or unbind.
                if (UserSession.ensureCertified(this)) return;
                BankCardHelper.bindCard(this);
                break;
            case R.id.tv_change_bank_phone:
                // The change-phone page address joins a separate base URL with its path.
                // refreshView disables this row until risk evaluation is done, and a disabled view
                // delivers no clicks.
                EventDetailsNoBackActivity.startWithTitleRes(this, R.string.refresh_bankinfo, getString(R.string.xw_base_url) + getString(R.string.xw_changePhone_url));
                break;
            case R.id.ll_clear_cache:
                // Clears the cache, then registers a listener on a CacheUtils instance that
                // rewrites the size label when it is notified.
                CacheUtils.clearCache(this);
                new CacheUtils().setListener(new CacheUtils.OnCacheClearListener() {
                    @Override
                    public void onCacheCleared() {
                        tvCacheSize.setText(CacheUtils.getCacheSize(AccountSettingActivity.this));
                    }
                });
                break;

            case R.id.ll_invert_prepare:
                EventDetailsNoBackActivity.startWithTitleRes(this, R.string.risk_evaluating, getString(R.string.base_page_domain) + getString(R.string.evaluating_url));
                break;
            case R.id.ll_address:
                startAty(AddressActivity.class);
                break;
            case R.id.btn_sign_out:
                // Signs out only after the user confirms, then closes this screen.
                DialogUtil.showConfirmDialog(this, R.string.tips_sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserSession.signOut();
                        finish();
                    }
                });
                break;
        }
    }

    private void showPhotoDialog() {
        // Builds a new dialog on each tap and places it at the bottom of the screen, at full width
        // and content height.
        photoDialog = new Dialog(this, R.style.loading_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
        photoDialog.setContentView(view);

        Window window = photoDialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogStyle);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }

        view.findViewById(R.id.tv_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the dialog before starting the photo helper.
                photoDialog.dismiss();
                takePhotoFromCamera();
            }
        });
        view.findViewById(R.id.tv_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                pickPhotoFromGallery();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }

    /**
     * Redraws every field from currentUser and UserSession; it runs on create, on restart and
     * after a successful refresh. The verify label has three states, checked in order: no real
     * name gives have_not_active in red, real name without a bound card gives have_not_verify in
     * red, and both give have_verify in grey. For example, a verified real name with no bound card
     * lands in the second branch.
     */
    public void refreshView() {
        loadAvatar();
        // An empty or missing nick shows the default nick string.
        tvAccountNick.setText(TextUtils.isEmpty(currentUser.getNick()) ? getString(R.string.def_nick) : currentUser.getNick());
        if (!UserSession.isRealNameVerified()) {
            tvVerifyName.setText(R.string.have_not_active);
            tvVerifyName.setTextColor(Color.RED);
        } else if (!UserSession.isBankCardBound()) {
            tvVerifyName.setText(R.string.have_not_verify);
            tvVerifyName.setTextColor(Color.RED);
        } else {
            tvVerifyName.setText(R.string.have_verify);
            tvVerifyName.setTextColor(Color.parseColor("#88333333"));
        }
        // Risk evaluation, not card binding, decides the card row label. It also decides whether
        // the change-bank row is enabled and red, or disabled and grey.
        if (UserSession.isRiskEvaluated()) {
            tvBindViewCard.setText(R.string.unbindcard_title);
            tvChangeBankCard.setEnabled(true);
            tvChangeBankCard.setTextColor(Color.parseColor("#FFFD5353"));
            tvChangeBankCard.setText(R.string.change);
        } else {
            tvBindViewCard.setText(R.string.bindcard_title);
            tvChangeBankCard.setEnabled(false);
            tvChangeBankCard.setTextColor(Color.parseColor("#88333333"));
            tvChangeBankCard.setText(R.string.no_info);
        }
        if (UserSession.isRiskEvaluated()) {
            // With risk evaluated but an empty card number, the label keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(currentUser.getCardNo())) {
                tvBankInfo.setText(currentUser.getCardNo());
            }
        } else {
            tvBankInfo.setText(R.string.no_info);
        }
        tvCacheSize.setText(CacheUtils.getCacheSize(this));
    }

    private void loadAvatar() {
        // Draws currentUser's avatar into the circle view and passes the default avatar resource
        // along to BitmapUtils.
        BitmapUtils.loadImage(civAccountAvatar, currentUser.getAvatar(), R.mipmap.def_avatar);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once. The TakePhotoImpl, given this activity as its result listener, is
            // wrapped by TakePhotoInvocationHandler bound to this activity, so photo calls pass
            // through invoke() for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    public void takePhotoFromCamera() {
        // Compression and take-photo options are applied before each pick. The capture is then
        // cropped with the shared crop options into the shared image uri.
        TakePhotoUtils.configCompress(takePhoto);
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        takePhoto.onPickFromCaptureWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

    public void pickPhotoFromGallery() {
        TakePhotoUtils.configCompress(takePhoto);
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        // Same setup as the camera path, except that the image comes from the gallery.
        takePhoto.onPickFromGalleryWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

}
