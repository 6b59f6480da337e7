/*
 * Shows the repayment plan of one project. The project id, repayment way and status come from
 * intent extras written by start, and the repayment way is turned into display text once in
 * onCreate. loadPage sends only projectId, not the page number. Its reply supplies the base list
 * through extraItems and refreshCount and also sets the entry count shown in tvRepayTimes.
 * usePreload turns on the base class's preload for this screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.RepayPlanAdapter;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RepayPlan;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class RepayPlanListActivity extends BasePtrActivity<RepayPlan> {
    /**
     * Extra keys shared by start and onCreate.
     */
    public static final String EXTRA_PROJECT_ID = "projectId";
    public static final String EXTRA_REPAY_WAY = "repayWay";
    public static final String EXTRA_STATUS = "status";

    @BindView(R.id.tv_repay_way)
    TextView tvRepayWay;
    @BindView(R.id.tv_repay_times)
    TextView tvRepayTimes;

    private String projectId;
    private String repayWay;
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repay_plan_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.raise_funds_repay_plan);
        projectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
        repayWay = getIntent().getStringExtra(EXTRA_REPAY_WAY);
        status = getIntent().getStringExtra(EXTRA_STATUS);
        // StringUtils.getRepayTypeText turns the repayment way code into the label shown once at
        // the top.
        tvRepayWay.setText(StringUtils.getRepayTypeText(repayWay));
    }

    @Override
    protected LoadMoreAdapter<RepayPlan> createAdapter() {
        return new RepayPlanAdapter(this);
    }

    @Override
    protected boolean usePreload() {
        return true;
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // The page number is not sent, so every page request fetches the same plan list for
        // projectId.
        RaiseFundsApi.getRepayPlans(projectId, new BaseObserver<BaseResponse<BaseList<RepayPlan>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<RepayPlan>> response) {
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount = extraItems.size();
                }
                // Checked apart from success, so a failed reply after an earlier successful one
                // shows the earlier count again.
                if (extraItems != null) {
                    tvRepayTimes.setTextColor(tvRepayTimes.getCurrentTextColor());
                    // The entry count is followed by the times_unit string, e.g. 12 entries shows
                    // "12" and then the unit.
                    tvRepayTimes.setText(extraItems.size() + getString(R.string.times_unit));
                }
            }

            @Override
            public void onCompleted() {
                // Only ends the load in the base class; no empty-view handling is done here.
                onLoadComplete();
            }
        });
    }

    /**
     * Writes all three values under their keys and starts the activity from the given context.
     */
    public static void start(Context context, String projectId, String repayWay, String status) {
        Intent intent = new Intent(context, RepayPlanListActivity.class);
        intent.putExtra(RepayPlanListActivity.EXTRA_PROJECT_ID, projectId);
        intent.putExtra(RepayPlanListActivity.EXTRA_REPAY_WAY, repayWay);
        intent.putExtra(RepayPlanListActivity.EXTRA_STATUS, status);
        context.startActivity(intent);
    }


}
