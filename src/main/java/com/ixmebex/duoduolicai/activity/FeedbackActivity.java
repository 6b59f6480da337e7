/*
 * Lets the user write feedback text, optionally attach one photo, and submit both through
 * UserSession.queryAccountRecordsByNet. A photo is taken or picked through a TakePhoto instance
 * that is created lazily by getTakePhoto(); its result arrives in takeSuccess, which shows a
 * preview and starts the upload. The upload is two requests in sequence:
 * OssUploader.fetchIconParamFresh supplies an IconParam, then OssUploader.uploadFile sends the
 * file, and the "data" field of the JSON reply becomes pictureUrl. Any failure on that path
 * cancels the progress dialog and calls resetPicture, so the preview and pictureUrl return to the
 * empty state together. Runtime permissions requested by TakePhoto are parked in
 * pendingInvokeParam by invoke() and resumed in onRequestPermissionsResult.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.IconParam;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;
import com.ixmebex.duoduolicai.util.OssUploader;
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

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_delete_picture)
    ImageView ivDeletePicture;
    private Dialog pictureDialog;
    /**
     * Address of the uploaded picture sent with submit; stays null until an upload reply is
     * parsed, and is set back to null by resetPicture.
     */
    private String pictureUrl;
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_picture_tip)
    TextView tvPictureTip;
    private TakePhoto takePhoto;
    /**
     * Holds the request that is waiting for a permission answer so that onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam pendingInvokeParam;//保存当次申请权限的参数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto instance and restores its saved state before the base class runs;
        // later code such as takeCameraPhoto reads the takePhoto field directly and relies on it
        // being set here.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.feedback_title);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the TakePhoto state into the same bundle that onCreate later hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    /**
     * Shows a progress dialog, then fetches fresh upload parameters; only when they arrive does
     * uploadFile send the file at path.
     */
    private void uploadPicture(final String path) {
        progressDialog = DialogUtil.showProgressDialog(this, R.string.load_upload_picture);
        OssUploader.fetchIconParamFresh(new BaseObserver(FeedbackActivity.this) {
            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);
                // On a parameter fetch error the dialog is closed and the preview set by
                // takeSuccess is cleared, so no half-finished picture stays on screen.
                progressDialog.cancel();
                resetPicture();
            }

            @Override
            public void onNext(Object o) {
                onParamFetched((IconParam) o);
            }

            public void onParamFetched(IconParam iconParam) {
                Logger.debug(iconParam.getCallback());
                uploadFile(iconParam, path);
            }
        });
    }
    /**
     * Sends the file described by fileName using iconParam; success and failure both close the
     * progress dialog opened in uploadPicture.
     */
    private void uploadFile(IconParam iconParam, final String fileName) {
        OssUploader.uploadFile(iconParam, fileName, new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                Logger.error(e.getMessage());
                ToastUtil.show(R.string.tips_net_error);
                progressDialog.cancel();
                resetPicture();
            }

            @Override
            public void onResponse(String response) {
                handleUploadResponse(response);
            }

            // The reply is parsed as JSON and its "data" field is stored as pictureUrl; with
            // org.json, a reply without "data" gives an empty string rather than null.
            public void handleUploadResponse(String response) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String uploadUrl = jsonObject.optString("data");
                    pictureUrl = uploadUrl;
                } catch (JSONException e) {
                    // If parsing fails, the picture area is returned to its empty state.
                    e.printStackTrace();
                    ToastUtil.show(R.string.tips_net_error);
                    resetPicture();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results are passed on to TakePhoto so it can finish the pick
        // and report through the result callbacks below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_picture, R.id.iv_delete_picture})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                showPhotoDialog();
                break;
            case R.id.iv_delete_picture:
                // Removing the picture only clears local state; nothing is sent to the server.
                resetPicture();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet offering camera, gallery or cancel; when the user is not logged in the
     * tap does nothing.
     */
    private void showPhotoDialog() {
        if (!UserInfoStore.isLoggedIn()) {
            return;
        }

        pictureDialog = new Dialog(FeedbackActivity.this, R.style.loading_dialog);
        View dialogView = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.dialog_take_photo, null);
        pictureDialog.setContentView(dialogView);
        Window window = pictureDialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogStyle);
        // Full width with wrap-content height makes the dialog span the screen bottom like a
        // sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        if (!pictureDialog.isShowing()) pictureDialog.show();

        dialogView.findViewById(R.id.tv_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the dialog before starting the pick, so it is not left
                // open behind the camera or gallery screen.
                pictureDialog.dismiss();
                takeCameraPhoto();
            }
        });
        dialogView.findViewById(R.id.tv_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureDialog.dismiss();
                pickFromGallery();
            }

        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureDialog.dismiss();
            }
        });
    }

    /**
     * Returns the picture area to its empty state: no URL, placeholder image, tip visible and
     * delete button hidden; used by the delete button, by upload failures and after a successful
     * submit.
     */
    private void resetPicture() {
        pictureUrl = null;
        ivPicture.setImageResource(R.mipmap.bg_upload_certificate);
        tvPictureTip.setVisibility(View.VISIBLE);
        ivDeletePicture.setVisibility(View.GONE);
    }

    /**
     * Rejects empty text with a toast and sends nothing; otherwise sends the text with whatever
     * pictureUrl holds now, which is still null if an upload has not yet replied.
     */
    public void submit(View view) {
        String description = etFeedback.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtil.show(R.string.tips_input_null);
            return;
        }
        UserSession.queryAccountRecordsByNet(description, pictureUrl, new BaseObserver(FeedbackActivity.this) {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse base) {
                // Passes the response to BaseObserver.onNext first, then clears the form only when
                // the response code is 0.
                super.onNext(base);
                if (base.getCode().intValue() == 0) {
                    ToastUtil.show(R.string.tips_submit_success);
                    etFeedback.setText("");
                    resetPicture();
                }
            }
        });
    }

    /**
     * Builds the TakePhoto instance once and reuses it, wrapping a TakePhotoImpl through
     * TakePhotoInvocationHandler bound to this activity, which is also the InvokeListener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null)
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Combines the permission outcome with the parked request so TakePhoto can carry on or
        // stop.
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check answers WAIT, the request is kept until the user responds; other answers
        // are returned without storing anything.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used; an empty list leaves the screen unchanged and starts no
        // upload.
        ArrayList<TImage> images = result.getImages();
        if (images.size() > 0) {
            // The compressed file is both shown as the preview and uploaded, so what the user sees
            // matches what is sent.
            Glide.with(FeedbackActivity.this)
                    .load(new File(images.get(0).getCompressPath()))
                    .into(ivPicture);
            ivDeletePicture.setVisibility(View.VISIBLE);
            tvPictureTip.setVisibility(View.GONE);
            uploadPicture(images.get(0).getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 拍照选择照片
     */
    public void takeCameraPhoto() {
        TakePhotoUtils.configCompress(takePhoto);
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        takePhoto.onPickFromCaptureWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

    /**
     * 从图库选择图片
     */
    public void pickFromGallery() {
        TakePhotoUtils.configCompress(takePhoto);
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        takePhoto.onPickFromGalleryWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

}
