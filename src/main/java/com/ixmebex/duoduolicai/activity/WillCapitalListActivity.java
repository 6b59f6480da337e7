/*
 * Lists income records waiting for capital return in a paged pull-to-refresh list, with a
 * caller-supplied total shown above it. The base class drives paging through loadPage. Each page
 * is fetched with the fixed WAIT_CAPITAL status and the page size. Its items go back to the base
 * class through extraItems and refreshCount. After each completed request, either the list or a
 * no-data panel is shown.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.WillCapitalAdapter;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Income;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class WillCapitalListActivity extends BasePtrActivity<Income> {

    public static final String EXTRA_WILL_CAPITAL = "will_capital";
    @BindView(R.id.tv_will_capital_total)
    TextView tvTotal;

    /**
     * Status filter sent with every page request.
     */
    private String waitCapitalStatus = "WAIT_CAPITAL";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_will_captail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.will_capital_title);
        // The total comes from the intent as a string and is only formatted here, not computed
        // from the list.
        tvTotal.setText(StringUtils.formatAmount(getIntent().getStringExtra(EXTRA_WILL_CAPITAL)));

    }

    @Override
    protected LoadMoreAdapter<Income> createAdapter() {
        return new WillCapitalAdapter();
    }

    @Override
    protected void loadPage(int page) {
        // The base loadPage runs before the request is sent.
        super.loadPage(page);

        UserSession.loadIncomeRecords(waitCapitalStatus, page, pageSize, new BaseObserver<BaseResponse<BaseList<Income>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<Income>> response) {
                onPageLoaded(response);
            }

            public void onPageLoaded(BaseResponse<BaseList<Income>> response) {
                super.onNext(response);
                // Items are handed over only for code 0 with data; otherwise extraItems and
                // refreshCount keep their previous values.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        // An empty list hides the refresh layout entirely and shows the no-data text and image in
        // its place.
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

    /**
     * willCapital is shown as the total after StringUtils.formatAmount.
     */
    public static void start(Context context, String willCapital) {
        Intent intent = new Intent(context, WillCapitalListActivity.class);
        intent.putExtra(EXTRA_WILL_CAPITAL, willCapital);
        context.startActivity(intent);
    }
}
