/*
 * Web screen for the invite pages that changes its toolbar title and one menu item according to
 * the URL being loaded. pageStart records which page is shown in pageType. The menu item then
 * opens either a rule dialog when pageType is 1 or, when it is 2, fetches share content and opens
 * a share dialog. The same menu item, found by action_request_rule, serves both roles, and only
 * its title and visibility change.
 */
package com.ixmebex.duoduolicai.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.dialog.RuleDialog;
import com.ixmebex.duoduolicai.dialog.ShareDialog;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class MyRequestActivity extends Js2WebViewActivity {

    /**
     * Despite its name, this holds the action_request_rule item, whose title switches between the
     * rule text and the invite text.
     */
    private MenuItem shareMenuItem;
    /**
     * 1 means the invite page, 2 the share record page, and 0 means neither has loaded yet; the
     * reward page leaves the previous value in place.
     */
    private int pageType;
    /**
     * Set from each successful fetch and passed straight to the share dialog.
     */
    private SharePublicity sharePublicity;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_myrequest, menu);
        shareMenuItem = menu.findItem(R.id.action_request_rule);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_request_rule:
                if (pageType == 1) {
                    new RuleDialog(this, getString(R.string.request_rule), getString(R.string.base_page_domain) + getString(R.string.request_rule_url)).show();
                } else if (pageType == 2) {
                    loadSharePublicity();
                }
                break;
        }
        // The rule or share action runs first, and the call then still reaches the parent handler.
        return super.onOptionsItemSelected(item);
    }

    private void loadSharePublicity() {
        HomeApi.getSharePublicity(new BaseObserver(this) {
            @Override
            public void onNext(Object response) {
                // A non-zero code shows the server message in a toast, and no dialog opens.
                handleSharePublicity((BaseResponse<SharePublicity>) response);
            }

            public void handleSharePublicity(BaseResponse<SharePublicity> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    sharePublicity = response.getData();
                    new ShareDialog(MyRequestActivity.this, sharePublicity).show();
                } else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void pageStart(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Checks run in order and the first match wins; the first two use contains, but the
            // invite page needs an exact match with the domain and path, and any other URL leaves
            // title, menu and pageType as they were.
            if (url.contains(getString(R.string.share_log_url))) {
                setToolbarTitle(R.string.my_request_record);
                // shareMenuItem must already have been set by onCreateOptionsMenu when pageStart
                // is called.
                shareMenuItem.setVisible(true);
                shareMenuItem.setTitle(R.string.at_once_request);
                pageType = 2;
            } else if (url.contains(getString(R.string.request_prize_url))) {
                setToolbarTitle(R.string.my_reward);
                shareMenuItem.setVisible(false);
            } else if (TextUtils.equals(url, getString(R.string.base_page_domain) + getString(R.string.my_request_url))) {
                setToolbarTitle(R.string.my_request);
                shareMenuItem.setVisible(true);
                shareMenuItem.setTitle(R.string.request_rule);
                pageType = 1;
            }
        }
    }
}
