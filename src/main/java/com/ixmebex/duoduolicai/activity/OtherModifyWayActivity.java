/*
 * Collects three identity-document photos for a phone-number change. Tapping one of three frames
 * records the slot in pictureIndex and opens a bottom sheet to shoot or pick an image. TakePhoto
 * returns the cropped, compressed file to takeSuccess, which shows it and uploads it in two steps:
 * fetch fresh upload parameters, then post the file. A successful post stores the returned key per
 * slot, and next() moves on only when all three keys are present. Any failed step resets the slot.
 * Camera and gallery calls are checked for permission through invoke, with a pending call kept for
 * onRequestPermissionsResult.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixmebex.duoduolicai.bean.IconParam;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherModifyWayActivity extends BaseActivity implements View.OnClickListener,
        TakePhoto.TakeResultListener,InvokeListener {
    @BindView(R.id.iv_first_picture)
    ImageView ivFirstPic;
    @BindView(R.id.iv_second_picture)
    ImageView ivSecondPic;
    @BindView(R.id.iv_third_picture)
    ImageView ivThirdPic;

    @BindView(R.id.tv__first_picture_tip)
    TextView tvFirstTip;
    @BindView(R.id.tv__second_picture_tip)
    TextView tvSecondTip;
    @BindView(R.id.tv__third_picture_tip)
    TextView tvThirdTip;

    @BindView(R.id.iv_delete_first_picture)
    ImageView ivDelFirst;
    @BindView(R.id.iv_delete_second_picture)
    ImageView ivDelSecond;
    @BindView(R.id.iv_delete_third_picture)
    ImageView ivDelThird;

    /**
     * Keyed "positive", "opposite" and "real" for slots 1, 2 and 3; clearPicture removes the
     * slot's entry.
     */
    private Map<String, Object> pictureParams = new HashMap<>();
    /**
     * Upload keys stored as "url1" to "url3"; its size is the count of finished slots that next()
     * checks.
     */
    private Map<String, String> pictureUrls = new HashMap<>();
    private Dialog photoDialog;

    /**
     * The slot (1 to 3) that the current pick belongs to; onClick sets it before the sheet opens,
     * and takeSuccess and both upload callbacks read it later to decide which slot to fill or
     * reset.
     */
    private int pictureIndex;
    private ProgressDialog progressDialog;
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so the request can be replayed once the
     * user answers.
     */
    private InvokeParam invokeParam;
    private String phone;
    public static final String PHONE_KEY = "phone";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_modify_way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo helper is created and given the saved state before super.onCreate runs the
        // base setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.change_phone_number_title);
        phone = getIntent().getStringExtra(PHONE_KEY);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The photo helper's state is saved too, so a capture survives the activity being
        // recreated while the camera is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_consult_custom_service, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results come back here and are handed to the photo helper, which then
        // calls takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_select:
                // Confirming opens the dialer with the service number, which needs no permission.
                DialogUtil.showCustomViewDialog(this,
                        R.layout.dialog_call_custom_service,
                        R.string.confirm, R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Intent.ACTION_DIAL)
                                        .setData(Uri.parse
                                                (getString(R.string.duoduo_action_phone))));
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
        // Every item, handled or not, also goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.fl_first_picture, R.id.iv_delete_first_picture, R.id.fl_second_picture,
            R.id.iv_delete_second_picture, R.id.fl_third_picture, R.id.iv_delete_third_picture})
    @Override
    public void onClick(View v) {
        // A frame tap only selects the slot and opens the sheet; a delete icon resets its slot at
        // once without touching pictureIndex.
        switch (v.getId()) {
            case R.id.fl_first_picture:
                pictureIndex = 1;
                showPhotoDialog();
                break;
            case R.id.iv_delete_first_picture:
                clearPicture(1);
                break;
            case R.id.fl_second_picture:
                pictureIndex = 2;
                showPhotoDialog();
                break;
            case R.id.iv_delete_second_picture:
                clearPicture(2);
                break;
            case R.id.fl_third_picture:
                pictureIndex = 3;
                showPhotoDialog();
                break;
            case R.id.iv_delete_third_picture:
                clearPicture(3);
                break;
        }
    }

    /**
     * Puts the placeholder back, shows the tip, hides the delete icon and forgets the uploaded key
     * for slot 1, 2 or 3; any other value does nothing.
     */
    private void clearPicture(int pictureIndex) {
        switch (pictureIndex) {
            case 1:
                ivFirstPic.setImageResource(R.mipmap.bg_upload_certificate);
                tvFirstTip.setVisibility(View.VISIBLE);
                ivDelFirst.setVisibility(View.GONE);
                pictureParams.remove("positive");
                break;
            case 2:
                ivSecondPic.setImageResource(R.mipmap.bg_upload_certificate);
                tvSecondTip.setVisibility(View.VISIBLE);
                ivDelSecond.setVisibility(View.GONE);
                pictureParams.remove("opposite");
                break;
            case 3:
                ivThirdPic.setImageResource(R.mipmap.bg_upload_certificate);
                tvThirdTip.setVisibility(View.VISIBLE);
                ivDelThird.setVisibility(View.GONE);
                pictureParams.remove("real");
                break;
        }
        // Runs for any index, so a failed upload also drops a key stored by an earlier success in
        // that slot.
        pictureUrls.remove("url" + pictureIndex);
    }

    private void showPhotoDialog() {
        // A new dialog is built on each call and anchored at the bottom, full width and only as
        // tall as its content.
        photoDialog = new Dialog(this, R.style.loading_dialog);
        View photoView = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
        photoDialog.setContentView(photoView);
        Window window = photoDialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogStyle);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }

        photoView.findViewById(R.id.tv_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, so it is gone before the camera or gallery screen
                // opens.
                photoDialog.dismiss();
                takePhotoFromCamera();
            }
        });
        photoView.findViewById(R.id.tv_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                pickFromGallery();
            }
        });
        photoView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
    }

    private void uploadPicture(String picturePath) {
        // The progress dialog stays up across both steps and is cancelled in whichever callback
        // ends the chain.
        progressDialog = DialogUtil.showProgressDialog(this, R.string.load_upload_picture);
        // Fresh upload parameters are fetched on each upload; the file is posted only after they
        // arrive in onNext.
        OssUploader.fetchIconParamFresh(new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                IconParam iconParam = (IconParam) o;
                handleIconParam(iconParam);
            }

            @Override
            public void showError(ExceptionHandler.ApiException e) {
                super.showError(e);
                // A failure while fetching parameters closes the progress dialog and puts the
                // current slot back to its placeholder, so the user sees it must be picked again.
                progressDialog.cancel();
                clearPicture(pictureIndex);
            }

            public void handleIconParam(IconParam iconParam) {
                Logger.debug(iconParam.getCallback());
                postPicture(iconParam,picturePath);
            }
        });
    }

    private void postPicture(IconParam iconParam,String picturePath) {
        // The response body is parsed as JSON here; a transport error instead resets the slot, as
        // in the parameter step.
        OssUploader.uploadFile(iconParam, picturePath, new StringCallback() {
            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            @Override
            public void onError(Call call, Exception e) {
                Logger.error(e.getMessage());
                ToastUtil.show(R.string.tips_net_error);
                progressDialog.cancel();
                clearPicture(pictureIndex);
            }

            public void parseResponse(String response) {
                // Cancelled before parsing, so the dialog closes whatever the body holds.
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 stores the key. With any other code, or an unparsable body, the
                    // slot keeps its preview but has no key, and next() still counts it as
                    // missing.
                    if (jsonObject.optInt("code") == 0) {
                        String key = jsonObject.optString("data");
                        pictureUrls.put("url" + pictureIndex, key);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void next(View view) {
        // Only slots with a stored key count: with slots 1 and 3 uploaded the size is 2, so the
        // toast shows and nothing else happens.
        if (pictureUrls.size() < 3) {
            ToastUtil.show(R.string.tip_id_card_picture_number_insufficient);
        } else {
            Intent intent = new Intent(this, GetNewPhoneNumberActivity.class);
            intent.putExtra("url1", pictureUrls.get("url1"));
            intent.putExtra("url2", pictureUrls.get("url2"));
            intent.putExtra("url3", pictureUrls.get("url3"));
            startActivity(intent);
            // This screen is finished, so going back from the next screen skips it.
            finish();
        }
    }

    /**
     * Launches this screen and passes the phone number under PHONE_KEY for onCreate to read.
     */
    public static void start(Context context, String phone){
        Intent intent = new Intent(context, OtherModifyWayActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        context.startActivity(intent);
    }



    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by the invocation handler bound to this activity, so
            // calls on the returned object go through invoke, where permissions are checked before
            // the real method runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // An empty result is ignored; otherwise only the first image is used.
        if (images.size() > 0) {
            //设置显示
            Glide.with(this).load(new File(images.get(0).getCompressPath())).d()
                    .j(R.mipmap.bg_upload_certificate)
                    .into(pictureIndex == 1 ? ivFirstPic : pictureIndex == 2 ? ivSecondPic : ivThirdPic);
            // The tip hides and the delete icon shows for the chosen slot; any index other than 1
            // or 2 falls to the third slot, as in the image target above.
            if (pictureIndex == 1) {
                tvFirstTip.setVisibility(View.GONE);
                ivDelFirst.setVisibility(View.VISIBLE);
            } else if (pictureIndex == 2) {
                tvSecondTip.setVisibility(View.GONE);
                ivDelSecond.setVisibility(View.VISIBLE);
            } else {
                tvThirdTip.setVisibility(View.GONE);
                ivDelThird.setVisibility(View.VISIBLE);
            }

            // The compressed file, the same one shown in the preview, is what gets uploaded.
            uploadPicture(images.get(0).getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The message from the photo helper is shown as given; the slot is left as it was.
        ToastUtil.show(msg);
    }

    @Override
    public void takeCancel() {
    }


    /**
     * 拍照获取
     */
    public void takePhotoFromCamera() {
        //设置压缩规则
        TakePhotoUtils.configCompress(takePhoto);
        //设置拍照、获取图片规则
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        //设置拍照、获取图片规则，图片存储地址，剪切规则
        takePhoto.onPickFromCaptureWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

    /**
     * 相册中获取
     */
    public void pickFromGallery() {
        // Uses the same compression and option setup as the camera path, applied to the helper
        // created in onCreate.
        TakePhotoUtils.configCompress(takePhoto);
        TakePhotoUtils.configTakePhotoOption(takePhoto);
        // The picked image is cropped with the shared crop options to the helper's image location
        // before takeSuccess receives it.
        takePhoto.onPickFromGalleryWithCrop(TakePhotoUtils.getImgUri(), TakePhotoUtils.getCropOptions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer is combined with the call saved in invoke so that call can carry
        // on.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The check is made for the method the photo helper is about to run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // A WAIT result means the user is being asked, so the call is kept for
        // onRequestPermissionsResult; other results are just returned.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
