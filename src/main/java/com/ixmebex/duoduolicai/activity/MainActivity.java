package com.ixmebex.duoduolicai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.view.StateSavedFragmentTabHost;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.api.VersionUpdate;
import com.ixmebex.duoduolicai.fragment.AccountFragment;
import com.ixmebex.duoduolicai.fragment.HomePageFragment;
import com.ixmebex.duoduolicai.fragment.MoreFragment;
import com.ixmebex.duoduolicai.fragment.RaiseFundsListFragment;

/**
 * Main screen: home, projects, account and more tabs. The "RaiseFundsList" extra "1" opens the
 * projects tab.
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_TAB = "RaiseFundsList";
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageFragment.class, RaiseFundsListFragment.class,
            AccountFragment.class, MoreFragment.class};
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_projects,
            R.string.main_tab_account, R.string.main_tab_more};

    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.fth_frags)
    StateSavedFragmentTabHost fthFrags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarLeft(false);
        fthFrags.setup(this, getSupportFragmentManager(), R.id.fl_main_content);
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            fthFrags.addTab(fthFrags.newTabSpec(TAB_FRAGMENTS[i].getSimpleName())
                    .setIndicator(getString(TAB_TITLES[i])), TAB_FRAGMENTS[i], null);
        }
        fthFrags.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setToolbarTitle(TAB_TITLES[fthFrags.getCurrentTab()]);
            }
        });
        setToolbarTitle(TAB_TITLES[0]);
        selectTab(getIntent());
        VersionUpdate.checkUpdate(this);
        // A plain start (from the splash or the prologue) is the app's launch: a signed-in user
        // with a lock set unlocks first. Sign-in and sign-out come with the extra.
        if (savedInstanceState == null && getIntent().getStringExtra(EXTRA_TAB) == null && UserSession.isLoggedIn()) {
            if (UserSession.isFingerPrintEnabled()) {
                FingerprintLockActivity.start(this, FingerprintLockActivity.FROM_LAUNCH, false);
            } else if (!TextUtils.isEmpty(UserSession.getGesturePassword())) {
                GestureConfirmActivity.start(this, GestureConfirmActivity.FROM_MAIN);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        if ("1".equals(intent.getStringExtra(EXTRA_TAB))) {
            fthFrags.setCurrentTab(1);
        }
    }
}
