/*
 * Shows a paged, pull-to-refresh list of will-capital entries beneath a total passed in by the
 * caller. start puts the total text in the intent and onCreate shows it. loadData, given a page
 * number, runs the base version and then asks PayPasswordApi for that page with a
 * WillCapitalCallback, while WillCaptialAdapter renders the rows.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.PayPasswordApi;
import com.ixmebex.duoduolicai.adapter.WillCaptialAdapter;
import com.ixmebex.duoduolicai.bean.WillCaptial;

public class WillCaptialListActivity extends BasePtrActivity<WillCaptial>{
    public static final String EXTRA_WILL_CAPTIAL = "will_captial";
    @Bind(R.id.tv_will_captial_total)
    TextView tvTotal;

    public WillCaptialListActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_will_captail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.will_capital_title);
        // The total is shown as passed, with no formatting; a missing extra gives null text.
        tvTotal.setText(getIntent().getStringExtra(EXTRA_WILL_CAPTIAL));
    }

    @Override
    protected BaseRecyclerAdapter<WillCaptial> createAdapter() {
        return new WillCaptialAdapter();
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The base loadData runs before the request for the same page.
        PayPasswordApi.getWillCapital(page, new WillCapitalCallback(this));
    }

    public static void start(Context context, String willCaptial) {
        Intent intent = new Intent(context, WillCaptialListActivity.class);
        intent.putExtra(EXTRA_WILL_CAPTIAL, willCaptial);
        context.startActivity(intent);
    }
}
