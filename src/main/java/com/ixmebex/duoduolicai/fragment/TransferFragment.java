/*
 * Shows a paged, pull-to-refresh list of transfers for one category chosen at construction.
 * loadPage picks the request by transferType. "ALL" asks for every transfer and also receives a
 * transfer count, which is passed to the adapter. "TRANSFERRING" and "TRANSFERRED" ask for the
 * filtered list. Each completed request ends the base-class load and then switches between the
 * list and a no-data panel.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.TransferAdapter;
import com.ixmebex.duoduolicai.api.TransferRequest;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Transfer;
import com.ixmebex.duoduolicai.bean.TransferList;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * The lint check is suppressed because of the argument constructor; when the fragment is created
 * through the no-argument one, transferType stays "ALL".
 */
@SuppressLint("ValidFragment")
public class TransferFragment extends BasePtrFragment<Transfer> {
    public TransferFragment(String transferType) {
        this.transferType = transferType;
    }

    public TransferFragment() {

    }
    /**
     * Field initializers run before any constructor body, so a type passed to the argument
     * constructor overwrites this default.
     */
    private String transferType = "ALL";

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    private TransferAdapter transferAdapter;

    @Override
    protected LoadMoreAdapter<Transfer> createAdapter() {
        // A new adapter is made on each createAdapter call and kept so onCompleted can set its
        // selectedIndex.
        transferAdapter = new TransferAdapter(activity);
        return transferAdapter;
    }

    /**
     * Holds the count from the last successful "ALL" response; a failed response leaves the old
     * value.
     */
    private int transferNum;

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // Any transferType other than these three sends no request.
        switch (transferType) {
            case "ALL":
                TransferRequest.loadTransfers(page, pageSize, new BaseObserver(DDApp.getInstance()) {

                    @Override
                    public void onNext(Object response) {
                        handleResponse((BaseResponse<TransferList<Transfer>>) response);
                    }

                    public void handleResponse(BaseResponse<TransferList<Transfer>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0 && response.getData() != null) {
                            pageList = response.getData().getPageList();
                            pageItemCount = pageList.size();
                            transferNum = response.getData().getTransferNum();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        onLoadComplete();
                        updateEmptyState();
                        // Set after onLoadComplete, using the count from this response or the one
                        // kept from an earlier success.
                        transferAdapter.selectedIndex = transferNum;
                    }
                });
                break;
            case "TRANSFERRING":
            case "TRANSFERRED":
                TransferRequest.loadTransferList(page, pageSize, transferType, new BaseObserver(DDApp.getInstance()) {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((BaseResponse<BaseList<Transfer>>) response);
                    }

                    public void handleResponse(BaseResponse<BaseList<Transfer>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0 && response.getData() != null) {
                            pageList = response.getData().getPageList();
                            pageItemCount = pageList.size();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        onLoadComplete();
                        updateEmptyState();
                    }
                });
                break;
        }

    }


    private void updateEmptyState() {
        // With no items, the list is hidden and the no-data panel shows the transfer message and
        // image; otherwise the list is shown and the panel hidden.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }
}
