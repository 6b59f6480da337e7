/*
 * Base screen that installs the layout from getLayoutId, an optional shared toolbar with an
 * offline banner, and listeners for network changes and sign-out. onCreate inflates the layout,
 * pushes the activity onto ActivityStack, binds ButterKnife and looks up the toolbar views,
 * configuring them only when the toolbar, title and banner all exist. onResume marks this activity
 * as current in the app, syncs the banner with current connectivity and registers both receivers,
 * which onPause unregisters. onDestroy clears the current-activity reference only while it still
 * points here, then removes the activity from the stack. Subclasses swap in their own layout by
 * overriding getLayoutId.
 */
package com.ixmebex.commonlib.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmebex.commonlib.ResIds;
import com.ixmebex.commonlib.common.BaseApp;
import com.ixmebex.commonlib.manager.ActivityStack;
import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.commonlib.receiver.NetStateReceiver;
import com.ixmebex.commonlib.receiver.SignOutReceiver;
import com.ixmebex.commonlib.view.XTextView;

/**
 * Activity 基类.
 */
public class BaseActivity extends AppCompatActivity implements NetStateReceiver.NetStateListener,
        SignOutReceiver.SignOutListener {

    private Unbinder mUnbinder; //ButterKnife unbinder

    protected View rootView; // Root view in the hierarchy
    protected LayoutInflater inflater; // Layout inflater

    protected Toolbar tbCommon; // common toolbar
    protected TextView tvTitle; // title text in the toolbar
    protected XTextView xtvConnStatus; // network status text

    private LinearLayout llFixAppBar; // extra layout use to make the topbar full of the screen

    protected int loadNum = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen applies the same transition animation.
        overridePendingTransition(ResIds.AnimRes.slide_right_in, ResIds.AnimRes.slide_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApp) getApplication()).setCurrentActivity(this);
        // Called directly once so the banner matches the current connection before any broadcast
        // arrives.
        onNetStateChanged(NetworkUtil.isNetworkConnected());
        NetStateReceiver.register(this);
        SignOutReceiver.register((SignOutReceiver.SignOutListener) this);
        // Hands this activity to the app's setupContext; subclasses may override to change what
        // happens on resume.
        hasSignOut();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners exist only while in the foreground; changes during a pause are caught by the
        // re-check in onResume.
        NetStateReceiver.unregister(this);
        SignOutReceiver.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // With a translucent status bar the content draws beneath it; the llFixAppBar spacer
            // sized below makes room for it.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must run before ButterKnife.bind and the findViewById lookups, which need the inflated
        // views.
        setContentView(getLayoutId());
        ActivityStack.push(this);
        mUnbinder = ButterKnife.bind(this);
        ((BaseApp) getApplication()).setCurrentActivity(BaseActivity.this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        if (contentView != null) {
            // rootView is the first child of the content frame, the root of the layout supplied by
            // getLayoutId.
            rootView = contentView.getChildAt(0);
        }
        inflater = LayoutInflater.from(this);

        tbCommon = (Toolbar) findViewById(ResIds.IdRes.tb_common);
        tvTitle = (TextView) findViewById(ResIds.IdRes.tv_toolbar);
        xtvConnStatus = (XTextView) findViewById(ResIds.IdRes.xtv_conn_status);
        llFixAppBar = (LinearLayout) findViewById(ResIds.IdRes.ll_fix_app_bar);
        // Layouts from subclasses may omit the toolbar, so setup runs only when all three views
        // are present.
        if (appBarFound()) {
            setSupportActionBar(tbCommon);
            xtvConnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the offline banner opens the system settings screen.
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
            setToolbarBackground(ResIds.ColorRes.colorPrimary); // 设置toolbar的背景颜色
            setToolbarTitle(ResIds.ResString.app_name);
            // A zero icon and null listener keep the default icon and make it act as back.
            setToolbarLeft(0, null);
        }

        try {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            if (Build.VERSION.SDK_INT < 19) {
                llFixAppBar.setVisibility(View.GONE);
            } else if (statusBarHeight != -1 && llFixAppBar != null) {
                // The spacer takes exactly the status bar height so toolbar content sits below it;
                // -1 leaves its layout height unchanged.
                llFixAppBar.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            }
        } catch (Exception e) {
            // Failures here are printed and ignored so the rest of onCreate's effects stand.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer activity may already have been made current by its own onResume, so it is left
        // alone.
        if (BaseApp.getCurrentActivity() == this) {
            ((BaseApp) getApplication()).setCurrentActivity(null);
        }
        ActivityStack.remove(this);
    }

    /**
     * 当网络改变时处理
     */
    @Override
    public void onNetStateChanged(boolean connected) {
        if (xtvConnStatus != null) {
            // The banner is shown only while disconnected.
            xtvConnStatus.setVisibility(connected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSignOut() {
        // Opens the home screen class the app supplies.
        startAty(BaseApp.getInstance().getHomeClass());
    }

    protected int getLayoutId() {
        return ResIds.LayoutRes.activity_base;
    }

    private boolean appBarFound() {
        return tbCommon != null && tvTitle != null && xtvConnStatus != null;
    }

    public void setToolbar(boolean visible) {
        tbCommon.setVisibility(visible ? View.VISIBLE : View.GONE); // 设置 toolbar 的显示或隐藏
    }

    public void setToolbarBackground(int resId) {
        if (tbCommon != null) {
            tbCommon.setBackgroundResource(resId);
        }
    }

    public void setToolbarTitle(String title) {
        // Clears the default action bar title so only tvTitle's text is shown.
        setTitle("");
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setToolbarTitleColor(int color) {
        setTitle("");
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(getString(resId));

    }

    public void setToolbarLeft(boolean visible) {
        if (appBarFound()) {
            final ActionBar actionBar = getSupportActionBar();
            assert actionBar != null;
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    public void setToolbarLeft(int resId, View.OnClickListener listener) {
        if (appBarFound()) {
            setToolbarLeft(true);
            // A custom icon and listener are used only together; if either is missing the button
            // falls back to onBackPressed.
            if (resId == 0 || listener == null) {
                tbCommon.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                tbCommon.setNavigationIcon(resId);
                tbCommon.setNavigationOnClickListener(listener);
            }
        }
    }

    public void startAty(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAtyForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Resets the configuration to defaults on every call, so for example the font scale stays
        // 1.0 and text ignores the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected void hasSignOut() {
        BaseApp.getInstance().setupContext(this);
    }

}
