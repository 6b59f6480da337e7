/*
 * Shows a pull-to-refresh, paged list of withdraw records, with each page fetched from
 * WithdrawRecordApi. It uses the base class's layout, since it does not override getLayoutId. Each
 * answer's rows go into the inherited extraItems and refreshCount, and onLoadComplete then runs.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.WithdrawalsRecordAdapter;
import com.ixmebex.duoduolicai.api.WithdrawRecordApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.WithDrawRecord;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Paged list of withdraw records (WithdrawalsActivity menu).
 */
public class WithdrawRecordListActivity extends BasePtrActivity<WithDrawRecord> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.withdraw_record_title);
    }

    @Override
    protected LoadMoreAdapter<WithDrawRecord> createAdapter() {
        return new WithdrawalsRecordAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // Unlike the income list, this sends only the page and pageSize, with no record type.
        WithdrawRecordApi.loadWithdrawRecords(page, pageSize, new BaseObserver<BaseResponse<BaseList<WithDrawRecord>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<WithDrawRecord>> response) {
                super.onNext(response);
                // A non-zero code or a null data leaves the fields from the previous page
                // untouched.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                // super.onCompleted() runs first, and then onLoadComplete, before the empty check.
                super.onCompleted();
                onLoadComplete();
                // An empty list shows withdraw_no_record in place of the list.
                boolean empty = items.size() == 0;
                llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    tvNoData.setText(R.string.withdraw_no_record);
                    tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
                }
            }
        });
    }
}
