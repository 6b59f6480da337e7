/*
 * Shows a paged, pull-to-refresh list of fund-raising records for one product, whose id arrives as
 * an intent extra written by start. The base activity drives paging through loadPage. Each call
 * asks the API for one page of pageSize records for productId and hands a successful reply to the
 * base class through extraItems and refreshCount. When the request completes, the base class ends
 * the load and updateEmptyView chooses between the list and a no-data panel according to items.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.RaiseFundsRecordAdapter;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFundsRecord;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class RaiseFundsRecordListActivity extends BasePtrActivity<RaiseFundsRecord> {
    /**
     * Key shared by start, which writes it, and onCreate, which reads it, so the two ends always
     * agree.
     */
    public static final String EXTRA_PRODUCT_ID = "productId";

    public String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_funds_record_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.raise_funds_record_title);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        // Read after super.onCreate; loadPage checks this value with StringUtils.isEmpty before it
        // sends any request.
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
    }

    @Override
    protected LoadMoreAdapter<RaiseFundsRecord> createAdapter() {
        return new RaiseFundsRecordAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // With no product id no request is sent, so neither onLoadComplete nor updateEmptyView
        // runs for this page.
        if (!StringUtils.isEmpty(productId)) {
            RaiseFundsApi.getRaiseFundsRecords(page, pageSize, productId, new BaseObserver<BaseResponse<BaseList<RaiseFundsRecord>>>(this) {
                @Override
                public void onNext(BaseResponse<BaseList<RaiseFundsRecord>> response) {
                    super.onNext(response);
                    // Only a zero code with non-null data counts as success; any other reply
                    // leaves extraItems and refreshCount holding what they had before.
                    if (response.getCode() == 0 && response.getData() != null) {
                        extraItems = response.getData().getPageList();
                        // refreshCount mirrors the size of the page just received, e.g. a page of
                        // 10 records sets it to 10.
                        refreshCount = extraItems.size();
                    }
                }

                @Override
                public void onCompleted() {
                    // Ends the load in the base class first, then picks the list or the no-data
                    // panel from the current contents of items.
                    onLoadComplete();
                    updateEmptyView();
                }
            });
        }
    }

    /**
     * One or more records shows the list; zero hides it and shows the no-data panel with the
     * generic tip and icon above the text.
     */
    private void updateEmptyView() {
        if (items.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_data);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The projectId argument is stored under EXTRA_PRODUCT_ID and comes back in onCreate as
     * productId.
     */
    public static void start(Context context, String projectId){
        Intent intent=new Intent(context,RaiseFundsRecordListActivity.class);
        intent.putExtra(RaiseFundsRecordListActivity.EXTRA_PRODUCT_ID, projectId);
        context.startActivity(intent);
    }

}
