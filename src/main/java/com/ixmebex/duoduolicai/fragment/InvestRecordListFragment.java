/*
 * Shows a paged, pull-to-refresh list of investment records for one status. The status set by the
 * constructor goes to both the adapter and every loadData request, together with the public
 * filter. A code-0 response with data fills pageList and pageItemCount. When the request
 * completes, updateEmptyView swaps the list for a no-data panel if items is empty. Tapping a
 * record opens one of two detail screens, chosen by its type.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MultiSelectDetailActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.adapter.InvestRecordAdapter;
import com.ixmebex.duoduolicai.api.TransferRequest;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.InvestRecord;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

@SuppressLint("ValidFragment")
/* *
    投资记录Fragment
 * */

public class InvestRecordListFragment extends BasePtrFragment<InvestRecord> implements LoadMoreAdapter.OnItemClickListener {
    /**
     * These constants are the status values passed to both the adapter and the records request.
     */
    public static final String STATUS_ALL = "";
    public static final String STATUS_COLLECTING = "COLLECTING";
    public static final String STATUS_REPAYING = "REPAYING";
    public static final String STATUS_FINISH = "FINISH";
    /**
     * Read at each loadData, so a new value takes effect on the next refresh or page.
     */
    public String filter = "";

    private String status = STATUS_ALL;

    /**
     * Leaves status at STATUS_ALL.
     */
    public InvestRecordListFragment() {
    }

    public InvestRecordListFragment(String status) {
        this.status = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_record_list;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected LoadMoreAdapter<InvestRecord> createAdapter() {
        // The adapter gets the same status as the requests.
        return new InvestRecordAdapter(context, status);
    }

    @Override
    protected void loadData(int pageNo) {
        super.loadData(pageNo);


        // The request uses the application instance rather than the activity as its observer's
        // context.
        TransferRequest.loadInvestRecords(pageNo, pageSize, status, filter,
                new BaseObserver(DDApp.getInstance()) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<BaseList<InvestRecord>> response = (BaseResponse<BaseList<InvestRecord>>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<BaseList<InvestRecord>> response) {
                        super.onNext(response);
                        // On any other code, or when data is missing, pageList and pageItemCount
                        // keep their previous values.
                        if (response.getCode() == 0 && response.getData() != null) {
                            pageList = response.getData().getPageList();
                            pageItemCount = pageList.size();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        refreshComplete();
                        // Runs after refreshComplete, once the request stream has finished.
                        updateEmptyView();
                    }
                }
        );
    }

    /**
     * Starts a refresh through the pull-to-refresh layout, which leads to loadData.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }


    private void updateEmptyView() {
        // Checks items, the adapter's list, rather than the page just received; an empty list
        // hides the refresh layout and shows the no-data text and icon.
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

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder vh) {
        InvestRecord record = items.get(position);
        // Only the type "MULTI" opens the multi-select detail screen; every other type, null
        // included, opens the standard detail screen with the same name and project id.
        if (TextUtils.equals(record.getType(), "MULTI")) {
            MultiSelectDetailActivity.launch(context, record.getName(), record.getProjectId());
        } else {
            RaiseFundsDetailActivity.launch(context, record.getName(), record.getProjectId());
        }
    }
}
