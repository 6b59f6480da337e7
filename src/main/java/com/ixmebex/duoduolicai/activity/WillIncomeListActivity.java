/*
 * Shows a pull-to-refresh, paged list of income records and their total, with the record type
 * choosing both the title and the query. start() puts the total and the type into the intent, and
 * onCreate reads them back. The type is read once into incomeType and then sent with every page
 * request. Each page's rows are stored in the inherited extraItems and refreshCount before
 * onLoadComplete runs. When nothing is listed, the list is swapped for the no-data panel.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.IncomeAdapter;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Income;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * A paged list of interest records: "WAIT_INTEREST" (to be received) or "ARRIVE_INTEREST"
 * (received). The header shows the total passed in through start().
 */
public class WillIncomeListActivity extends BasePtrActivity<Income> {

    public static final String EXTRA_TOTAL = "will_income";
    public static final String EXTRA_TYPE = "income_type";

    private String incomeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_will_captail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        // A missing extra leaves incomeType null, and that null is then passed to every
        // loadIncomeRecords call.
        incomeType = getIntent().getStringExtra(EXTRA_TYPE);
        // Any type other than "ARRIVE_INTEREST", including null, gets the will-income title.
        setToolbarTitle("ARRIVE_INTEREST".equals(incomeType) ? R.string.income_arrive_title : R.string.will_income_title);
        ((TextView) findViewById(R.id.tv_will_capital_total)).setText(StringUtils.formatAmount(getIntent().getStringExtra(EXTRA_TOTAL)));
    }

    @Override
    protected LoadMoreAdapter<Income> createAdapter() {
        return new IncomeAdapter();
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        UserSession.loadIncomeRecords(incomeType, page, pageSize, new BaseObserver<BaseResponse<BaseList<Income>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<Income>> response) {
                super.onNext(response);
                // Only a zero code with data counts as a loaded page. Any other answer leaves
                // extraItems and refreshCount as they were.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    // refreshCount is the size of this page alone, for example 20 for a full page
                    // of 20 rows, not the running total.
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                // onLoadComplete is called before items is read, so the empty check sees the list
                // as that call leaves it.
                onLoadComplete();
                boolean empty = items.size() == 0;
                llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    tvNoData.setText(R.string.tips_no_data);
                    tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
                }
            }
        });
    }

    /**
     * Puts both extras in the intent. The total is kept as text and only formatted by
     * StringUtils.formatAmount when shown.
     */
    public static void start(Context context, String total, String type) {
        Intent intent = new Intent(context, WillIncomeListActivity.class);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }
}
