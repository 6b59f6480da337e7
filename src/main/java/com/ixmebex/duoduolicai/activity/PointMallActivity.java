/*
 * Sets the toolbar title and one options-menu item of a web page screen from the URL being shown.
 * onCreateOptionsMenu sets the first state from url, and pageStart updates it as each page starts.
 * Both record the result in pageType, which onOptionsItemSelected reads to choose between a rule
 * dialog and the address screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.dialog.RuleDialog;

/**
 * 积分商城
 */
public class PointMallActivity extends Js2WebViewActivity {

    /**
     * 页面类型 signPage 1 pointMallPage 2 myPointPage 3 exchangeLogPage 4
     */
    private int pageType;
    private MenuItem promotionMenuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_point_mall, menu);
        promotionMenuItem = menu.findItem(R.id.action_promotion_point);
        // Only an exact match on the day sign address counts as the sign page; every other
        // starting URL is treated as the point mall, type 2.
        if (TextUtils.equals(url, getString(R.string.base_page_domain) + getString(R.string.day_sign_url))) {
            promotionMenuItem.setTitle(R.string.sign_rule);
            setToolbarTitle(R.string.day_sign);
            pageType = 1;
        } else {
            promotionMenuItem.setTitle(R.string.address_info_title);
            setToolbarTitle(R.string.point_mall);
            pageType = 2;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_promotion_point:
                // Type 4 has no branch, which matches pageStart hiding the item on that page.
                if (pageType == 1) {
                    new RuleDialog(this, getString(R.string.sign_rule),
                            getString(R.string.base_page_domain) + getString(R.string.sign_rule_url)).show();
                } else if (pageType == 2) {
                    startAty(AddressActivity.class);
                } else if (pageType == 3) {
                    new RuleDialog(this, getString(R.string.point_rule),
                            getString(R.string.base_page_domain) + getString(R.string.point_rule_url)).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void pageStart(String url) {
        // Checks run in order and the first match wins: the sign page needs an exact match, the
        // other three only a substring. A URL that matches none leaves pageType, the title and the
        // item as they were.
        if (TextUtils.equals(url, getString(R.string.base_page_domain) + getString(R.string.day_sign_url))) {
            promotionMenuItem.setVisible(true);
            pageType = 1;
            setToolbarTitle(R.string.day_sign);
            promotionMenuItem.setTitle(R.string.sign_rule);
        } else if (url.contains(getString(R.string.point_mall_url))) {
            promotionMenuItem.setVisible(true);
            pageType = 2;
            setToolbarTitle(R.string.point_mall);
            promotionMenuItem.setTitle(R.string.address_info_title);
        } else if (url.contains(getString(R.string.my_point_url))) {
            promotionMenuItem.setVisible(true);
            pageType = 3;
            setToolbarTitle(R.string.my_point);
            promotionMenuItem.setTitle(R.string.point_rule);
        } else if (url.contains(getString(R.string.exchange_log_url))) {
            // The exchange log page hides the item instead of retitling it, so its pageType 4 is
            // never acted on.
            promotionMenuItem.setVisible(false);
            pageType = 4;
            setToolbarTitle(R.string.exchange_record);
        }
    }
}
