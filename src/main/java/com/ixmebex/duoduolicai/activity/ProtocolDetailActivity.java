/*
 * Downloads one image from the URL passed under "imgUrl" and shows it in a zoomable PhotoView. A
 * cancelable progress dialog stays open while the OkHttp GET runs. launch is the entry point that
 * fills the extra; onCreate reads it and starts loadImage right after super.onCreate and the
 * toolbar title.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.zooview.PhotoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ProtocolDetailActivity extends BaseActivity {

    @BindView(R.id.iv_protocol)
    PhotoView ivProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.invest_protocol_title);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        loadImage(imgUrl);
    }

    private void loadImage(String imgUrl) {
        final ProgressDialog progressDialog = DialogUtil.showProgressDialog(this, R.string.tips_load_doing);
        // Dismissing the dialog does not cancel the download, since nothing here ties the two
        // together.
        progressDialog.setCancelable(true);

        // On failure only the dialog is closed and the view stays blank; on success the decoded
        // bitmap is set on the view before the dialog closes.
        OkHttpUtils.get().url(imgUrl).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(Bitmap response) {
                ivProtocol.setImageBitmap(response);
                progressDialog.cancel();
            }
        });
    }

    public static void launch(Context context, String imgUrl) {
        Intent intent = new Intent(context, ProtocolDetailActivity.class);
        // The key must match the "imgUrl" read in onCreate.
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }
}
