/*
 * Lists the coupons usable for one project and amount, both read from the launching intent, and
 * hands the chosen coupon back to the caller. Each load calls RaiseFundsApi.getBenefit and takes
 * the coupon list out of the Benefit response into extraItems and refreshCount, then refreshes the
 * empty-state panel. Tapping a row finishes with RESULT_OK and the coupon in the "coupon" extra.
 * The menu item finishes with RESULT_OK and no Intent at all.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CouponDeductionAdapter;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Benefit;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 可使用的代金劵
 */
public class CouponSelectActivity extends BasePtrActivity<Coupon> {
    /**
     * projectId and amount are read in onCreate; amount falls back to 0 when the extra is missing.
     */
    private String projectId;
    private double amount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.my_coupons);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        projectId = getIntent().getStringExtra("projectId");
        amount = getIntent().getDoubleExtra("amount", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupons_not_use, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_coupon_help:
                // menu_coupons_not_use reuses the action_coupon_help id, and here selecting it
                // returns RESULT_OK with a null Intent instead of a coupon.
                setResult(RESULT_OK, null);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LoadMoreAdapter<Coupon> createAdapter() {
        return new CouponDeductionAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // Neither page nor pageSize is sent, so every load, whatever the page, asks for the same
        // benefit for projectId and amount.
        RaiseFundsApi.getBenefit(projectId, amount, "", new BaseObserver<BaseResponse<Benefit>>(this) {
            @Override
            public void onNext(BaseResponse<Benefit> entity) {
                super.onNext(entity);
                if (entity.getCode() == 0) {
                    // A code of 0 with null data stores nothing.
                    if (entity.getData() != null) {
                        CouponSelectActivity.this.extraItems = entity.getData().getCouponVOList();
                        CouponSelectActivity.this.refreshCount = extraItems.size();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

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
        Intent intent = new Intent();
        // The Coupon travels as an Intent extra, so the type must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("coupon", coupon);
        setResult(RESULT_OK, intent);
        finish();
    }
}
