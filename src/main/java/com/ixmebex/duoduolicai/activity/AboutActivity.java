/*
 * Shows the about screen with a fixed toolbar title and three rows, each opening an in-app web
 * page. The page address joins a shared base domain string with a per-page path string, and the
 * page title comes from a string resource.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.about_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    /**
     * One handler serves all three rows and switches on the clicked view's id. An id listed here
     * but given no case below would be clicked without any effect.
     */
    @OnClick({R.id.xtv_dd_introduce, R.id.xtv_company_credit, R.id.xtv_team_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xtv_dd_introduce:
                WebViewActivity.startSelf(this, R.string.company_introduce_title,
                        getString(R.string.base_page_domain) + getString(R.string.company_introduce_url), false);
                break;
            case R.id.xtv_company_credit:
                WebViewActivity.startSelf(this, R.string.aptitude_title,
                        getString(R.string.base_page_domain) + getString(R.string.aptitude_url), false);
                break;
            case R.id.xtv_team_introduce:
                WebViewActivity.startSelf(this, R.string.team_introduce_title,
                        getString(R.string.base_page_domain) + getString(R.string.team_introduce_url), false);
                break;
        }
    }
}
