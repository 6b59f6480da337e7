/*
 * Lists the user's recharge records page by page through the base pull-to-refresh activity.
 * loadPage requests one page of pageSize records, and a successful reply reaches the base class
 * through extraItems and refreshCount. onCompleted ends the load and then swaps between the list
 * and a no-data panel according to items.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.RechargeRecordAdapter;
import com.ixmebex.duoduolicai.api.RechargeApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RechargeRecord;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class RechargeRecordListActivity extends BasePtrActivity<RechargeRecord> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.recharge_record_title);
    }

    @Override
    protected LoadMoreAdapter<RechargeRecord> createAdapter() {
        return new RechargeRecordAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // No id is needed; the request takes only the page number and the base class's pageSize.
        RechargeApi.getRechargeRecords(page, pageSize, new BaseObserver<BaseResponse<BaseList<RechargeRecord>>>(this) {

            @Override
            public void onNext(BaseResponse<BaseList<RechargeRecord>> response) {
                super.onNext(response);
                // A non-zero code or null data leaves extraItems and refreshCount as they were.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                onLoadComplete();
                // Checked after onLoadComplete; zero records shows recharge_no_record with its
                // icon in place of the list.
                if (items.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(R.string.recharge_no_record);
                    tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }
        });
    }
}
