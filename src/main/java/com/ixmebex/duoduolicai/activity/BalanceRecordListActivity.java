/*
 * Shows the user's available-balance records as a pull-to-refresh list loaded page by page, with
 * the total passed in at launch shown above it. start puts the total into the intent, onCreate
 * formats it into the header, and the base class calls createAdapter and loadPage to fill the
 * list. Each page request hands its rows to the base class through extraItems and refreshCount.
 * Once the request completes, the empty view is switched on or off from the list's item count.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.BalanceRecordAdapter;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.AvailableBalanceRecord;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 可用余额记录界面
 */

public class BalanceRecordListActivity extends BasePtrActivity<AvailableBalanceRecord> {

    /**
     * Intent extra key holding the balance total as a string; onCreate reads it back under the
     * same key.
     */
    public static final String BALANCE_TOTAL_KEY = "balance_total";

    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.tv_total_value)
    TextView tvTotalTotal;

    /**
     * Callers pass the total as a string, and this screen only formats it for display.
     */
    public static void start(Context context, String balanceTotal) {
        Intent intent = new Intent(context, BalanceRecordListActivity.class);
        intent.putExtra(BALANCE_TOTAL_KEY, balanceTotal);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the gold record list layout, which must hold the total title and value views
        // bound above.
        return R.layout.activity_gold_record_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.balance_record_title);
        tvTotalTitle.setText(R.string.balance_record_total_title);
        tvTotalTotal.setText(StringUtils.formatAmount(getIntent().getStringExtra(BALANCE_TOTAL_KEY)));
    }

    @Override
    protected LoadMoreAdapter<AvailableBalanceRecord> createAdapter() {
        return new BalanceRecordAdapter(this);
    }

    @Override
    protected void loadPage(int pageIndex) {
        super.loadPage(pageIndex);
        // The page index and pageSize go to the server as given, so paging follows whatever the
        // base class passes in.
        UserSession.loadAvailableBalanceRecords(pageIndex, pageSize, new BaseObserver(this) {

            @Override
            public void onNext(Object data) {
                handleResponse((BaseResponse<BaseList<AvailableBalanceRecord>>) data);
            }

            public void handleResponse(BaseResponse<BaseList<AvailableBalanceRecord>> data) {
                super.onNext(data);
                // Only a zero code fills extraItems and refreshCount; on any other code this
                // observer leaves them untouched.
                if (data.getCode().intValue() == 0) {
                    extraItems = data.getData().getPageList();
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                // The empty-view check comes after onLoadComplete, so it reads items only after
                // that call has returned.
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        // With no items the whole refresh layout is hidden, so the no-data panel replaces the list
        // rather than sitting on top of it.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_data);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }
}
