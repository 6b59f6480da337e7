/*
 * Shows the app introduction with a version label, plus one handler that calls the hotline and one
 * that opens the website in an external viewer.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.ApkUpdater;
import com.ixmebex.duoduolicai.util.HotLineUtil;

/**
 * 多多简介
 */
public class DuoduoIntroduceActivity extends BaseActivity {

    /**
     * Set by DuoduoIntroduceActivity_ViewBinding from the tv_version view.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duoduo_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.duoduo_introduce_title);
        // The label is the version prefix string followed by the installed versionName from
        // ApkUpdater.getPackageInfo().
        tvVersion.setText(getString(R.string.indicate_version) + ApkUpdater.getPackageInfo().versionName);
    }

    /**
     * These handlers are public, return void and take a View, which is the signature that
     * android:onClick handlers need.
     */
    public void duoduoPhone(View view) {
        HotLineUtil.call(this);
    }

    public void duoduoWebsite(View view) {
        // ACTION_VIEW with the website string parsed as a URI lets the system choose the app that
        // opens it.
        startActivity(new Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(getString(R.string.duoduo_action_website))));
    }
}
