/*
 * Shows four intro images in an indicator view and reveals the go button only on the last one; go
 * records the installed version code under "last_ver_code", opens the main screen and closes this
 * one.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.ApkUpdater;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.panxw.android.imageindicator.ImageIndicatorView;

/**
 * 引导页
 */
public class PrologueActivity extends BaseActivity implements ImageIndicatorView.d_2 {

    @BindView(R.id.iiv_prologue)
    ImageIndicatorView iivPrologue;
    @BindView(R.id.btn_go)
    Button btnGo;

    /**
     * Array order is display order; a(current, max) compares against this array's last index.
     */
    private Integer[] bannerImages = {
            R.mipmap.bg_prologue_1,
            R.mipmap.bg_prologue_2,
            R.mipmap.bg_prologue_3,
            R.mipmap.bg_prologue_4,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prologue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iivPrologue.setupLayoutByDrawable(bannerImages);
        iivPrologue.setIndicateStyle(1);
        iivPrologue.a();
        iivPrologue.setOnItemChangeListener(this);
    }

    @Override
    public void a(int current, int max) {
        // With four images, current 3 shows the button and 0 to 2 hide it; max is not used.
        btnGo.setVisibility(current == bannerImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    public void go(View view) {
        PrefsUtils.putInt("last_ver_code", ApkUpdater.getPackageInfo().versionCode);
        startAty(MainActivity.class);
        // Finishing keeps back navigation from the main screen from returning here.
        finish();
    }
}
