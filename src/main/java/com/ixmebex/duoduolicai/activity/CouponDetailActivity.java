/*
 * Shows one category of the user's coupons as a pull-to-refresh, paged list. The inherited type
 * string picks the toolbar title in onCreate and the adapter in createAdapter, and it is sent with
 * every page request. loadPage asks CouponApi for a page and stores the rows and their count in
 * the inherited extraItems and refreshCount fields. On completion it calls onLoadComplete and then
 * updateEmptyView, which switches between the list and the empty-state panel. Tapping a deduction
 * or rate coupon jumps to MainActivity, and the help menu item opens the coupon rules page.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CouponCashAdapter;
import com.ixmebex.duoduolicai.adapter.CouponDeductionAdapter;
import com.ixmebex.duoduolicai.adapter.CouponRateAdapter;
import com.ixmebex.duoduolicai.adapter.CouponWithdrawAdapter;
import com.ixmebex.duoduolicai.api.CouponApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 代金劵详情
 */
public class CouponDetailActivity extends BasePtrActivity<Coupon> {
    /**
     * Assigned only in the CASH branch of createAdapter, so that the reload listener can be
     * attached; it stays null for every other type.
     */
    private CouponCashAdapter cashAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type values outside these four leave the toolbar title untouched here.
        switch (type) {
            case "RATE":
                setToolbarTitle(R.string.rate_coupon);
                break;
            case "DEDUCTION":
                setToolbarTitle(R.string.deduction_coupon);
                break;
            case "CASH":
                setToolbarTitle(R.string.cash_coupon);
                break;
            case "WITHDRAW":
                setToolbarTitle(R.string.withdraw_coupon);
                break;
        }
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupons, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_coupon_help:
                // The rules URL joins two string resources, the page domain first and then the
                // rule path.
                WebViewActivity.startSelf(this, R.string.coupon_rule,
                        getString(R.string.base_page_domain) + getString(R.string.coupon_use_rule_url), false);
                break;
        }
        // The base implementation still runs after the help page is opened, so any handling it
        // does for the item is kept.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LoadMoreAdapter<Coupon> createAdapter() {
        // Declared with the raw LoadMoreAdapter type so any of the four coupon adapters can be
        // assigned; it is returned as null when type matches none of the cases.
        LoadMoreAdapter adapter = null;
        switch (type) {
            case "RATE":
                adapter = new CouponRateAdapter(this);
                break;
            case "DEDUCTION":
                adapter = new CouponDeductionAdapter(this);
                break;
            case "CASH":
                cashAdapter = new CouponCashAdapter(this);
                // When the cash adapter reports a data change, the list is reloaded from page 1 so
                // that the rows match the server again.
                cashAdapter.setListener(new CouponCashAdapter.DataChangeListener() {
                    @Override
                    public void onDataChanged() {
                        loadPage(1);
                    }
                });
                adapter = cashAdapter;
                break;
            case "WITHDRAW":
                adapter = new CouponWithdrawAdapter(this);
                break;
        }
        return adapter;
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // The two arguments after type, an empty string and 0, are the same on every request.
        CouponApi.getCoupons(page, pageSize, type, "", 0, new BaseObserver<BaseResponse<BaseList<Coupon>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<Coupon>> entity) {
                super.onNext(entity);
                // Only a response code of 0 stores the page, and it does so before onCompleted
                // calls onLoadComplete.
                if (entity.getCode() == 0) {
                    CouponDetailActivity.this.extraItems = entity.getData().getPageList();
                    CouponDetailActivity.this.refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // updateEmptyView runs after onLoadComplete, so it checks items as they stand once
                // the load has finished.
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    /**
     * With no items, the list is hidden and the no-data panel shows the coupon tip with its icon
     * in the top drawable slot, above the text; otherwise the list is shown and the panel is
     * hidden.
     */
    protected void updateEmptyView() {
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_coupons);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        super.onItemClick(position, holder);
        Coupon coupon = items.get(position);
        // The switch tests the tapped coupon's own type, not the activity's type, so tapping CASH
        // or WITHDRAW coupons does nothing beyond the base handling.
        switch (coupon.getType()) {
            case "DEDUCTION":
            case "RATE":
                // The activity is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is needed; the "RaiseFundsList" extra of "1" is for
                // MainActivity, and this screen then closes.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("RaiseFundsList", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                finish();
                break;
        }
    }

    public static void start(Context context, String type) {
        Intent i = new Intent(context, CouponDetailActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }
}
