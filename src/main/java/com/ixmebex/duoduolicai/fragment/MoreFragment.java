/*
 * Shows a menu of six entries, each of which logs an event and opens a screen. Only sharing
 * requires login, checked through UserSession; logged-out users are sent to sign-in instead, and
 * that path logs no event. The help entry opens a web page whose URL is base_page_domain followed
 * by help_center_url.
 */
package com.ixmebex.duoduolicai.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AboutActivity;
import com.ixmebex.duoduolicai.activity.OperationReportActivity;
import com.ixmebex.duoduolicai.activity.ServeCenterActivity;
import com.ixmebex.duoduolicai.activity.ShareActivity;
import com.ixmebex.duoduolicai.activity.SignInActivity;
import com.ixmebex.duoduolicai.activity.SystemCheckActivity;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.EventTracker;

/**
 * 更多 Fragment
 * 包含帮助中心、服务中心、关于、分享、运营报告、系统检测
 */
public class MoreFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * The annotation binds all six entries to this one method, which tells them apart by view id.
     */
    @OnClick({R.id.xtv_help_center, R.id.xtv_serve_center, R.id.xtv_system_check, R.id.xtv_about, R.id.xtv_share, R.id.xtv_operation_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xtv_help_center:
                EventTracker.logEvent("\u66f4\u591a-\u5e2e\u52a9\u4e2d\u5fc3");
                // The help page is a web page rather than a dedicated activity.
                WebViewActivity.startSelf(getActivity(), R.string.help_center_title, getString(R.string.base_page_domain) +
                        getString(R.string.help_center_url), false);
                break;
            case R.id.xtv_serve_center:
                EventTracker.logEvent("\u66f4\u591a-\u670d\u52a1\u4e2d\u5fc3");
                openActivity(ServeCenterActivity.class);
                break;
            case R.id.xtv_about:
                EventTracker.logEvent("\u66f4\u591a-\u5173\u4e8eAcme");
                openActivity(AboutActivity.class);
                break;
            case R.id.xtv_share:
                // The share event is logged after the screen is opened, and only when the user is
                // logged in.
                if (UserSession.isLoggedIn()) {
                    openActivity(ShareActivity.class);
                    EventTracker.logEvent("\u66f4\u591a-\u5206\u4eabAcme");
                } else {
                    openActivity(SignInActivity.class);
                }
                break;
            case R.id.xtv_operation_report:
                EventTracker.logEvent("\u66f4\u591a-\u8fd0\u8425\u62a5\u544a");
                openActivity(OperationReportActivity.class);
                break;
            case R.id.xtv_system_check:
                EventTracker.logEvent("\u66f4\u591a-\u7cfb\u7edf\u68c0\u6d4b");
                openActivity(SystemCheckActivity.class);
                break;
        }
    }

}
