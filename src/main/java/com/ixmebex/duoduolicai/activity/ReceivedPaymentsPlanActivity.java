/*
 * Shows the repayment schedule of one tender. The tender id comes from the intent, onStart
 * requests the plan, and a successful reply is stored in plan and drawn by refreshPlanViews. Entry
 * 0 of the schedule fills fixed header views. Each later entry inflates a row layout,
 * bindItemViews points the shared row fields at that row's children, and fillItem writes
 * currentItem into them before the row is added to llContainer. Because the row fields are shared,
 * bindItemViews must run before fillItem for every row. An advance-repayment note appears only
 * when the plan reports a prepay period.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.ProtocolApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.ReceivedPaymentsPlan;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class ReceivedPaymentsPlanActivity extends BaseActivity {
    /**
     * Private key, so start is the only entry point here that puts the tender id into the intent.
     */
    private static final String EXTRA_TENDER_ID = "tenderId";

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_expect_total_benefit)
    TextView tvExpectBenefit;
    @BindView(R.id.ll_progress_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Bound to tv_rest_interest in the activity layout; each row layout has its own
     * tv_rest_interest, which bindItemViews looks up inside that row.
     */
    @BindView(R.id.tv_rest_interest)
    TextView tvStartInterest;
    @BindView(R.id.tv_recover_advance_fine)
    TextView tvAdvanceFine;

    private String tenderId;
    /**
     * This field and the other row fields below point at the views of the row being built and are
     * overwritten for each row; they mean nothing outside the loop in refreshPlanViews.
     */
    private View changeLine;
    private ImageView stateIcon;
    private ReceivedPaymentsPlan plan;
    private TextView interestText;
    private TextView timeText;
    private TextView benefitText;
    /**
     * Set to the schedule entry of the current row just before fillItem reads it.
     */
    private ReceivedPaymentsPlan.DataListBean currentItem;
    private TextView restInterestText;
    private TextView periodsText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_payments_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.received_payments_plan);
        tenderId = getIntent().getStringExtra(EXTRA_TENDER_ID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen fetches the plan again;
        // refreshPlanViews stops rows from being added twice.
        ProtocolApi.getPaymentsPlan(tenderId, new BaseObserver<BaseResponse<ReceivedPaymentsPlan>>(this) {
            @Override
            public void onNext(BaseResponse<ReceivedPaymentsPlan> response) {
                super.onNext(response);
                // A non-zero code or null data leaves plan and every view as they were.
                if (response.getCode() == 0 && response.getData() != null) {
                    plan = response.getData();
                    refreshPlanViews();
                }
            }
        });
    }

    private void refreshPlanViews() {
        // More than one child means rows from an earlier fetch are already present, so a later
        // fetch changes nothing, header values included.
        if (llContainer.getChildCount() > 1) return;
        int count = plan.getDataList().size();
        // An empty schedule leaves every view, the advance note included, at its layout default.
        if (count <= 0) return;
        // Repay times are multiplied by 1000 before formatting, e.g. 1500000000 becomes
        // 1500000000000 and is then shown as yyyy-MM-dd.
        tvStartTime.setText(DateUtils.formatDate("yyyy-MM-dd", plan.getDataList().get(0).getRepayTime() * 1000L));
        tvTotalMoney.setText(String.valueOf(plan.getCurrentMonthAmount()));
        tvExpectBenefit.setText(String.valueOf(plan.getTotalInterest()));
        tvStartInterest.setText(String.valueOf(plan.getDataList().get(0).getSurplusAmount()));
        tvStartInterest.setTextColor(getResources().getColor(R.color.colorTextAdditional));
        // With a single entry the header shows everything, and the advance-note step below is
        // skipped too.
        if (count <= 1) return;
        // Starts at 1 because entry 0 went to the header, e.g. 4 entries give 3 rows.
        for (int i = 1; i < count; i++) {
            View view = View.inflate(this, R.layout.received_payments_plan_progress_item, null);
            currentItem = plan.getDataList().get(i);
            bindItemViews(view);
            fillItem(i);
            llContainer.addView(view);
        }
        // The compensation is formatted into advance_repay, and the result is parsed as HTML so
        // that markup in the string resource is rendered.
        if (plan.getPrepayPeriod() > 0) {
            tvAdvanceFine.setVisibility(View.VISIBLE);
            tvAdvanceFine.setText(Html.fromHtml(getString(R.string.advance_repay, plan.getAdvanceCompensation())));
        } else {
            tvAdvanceFine.setVisibility(View.GONE);
        }

    }

    /**
     * Searches inside the freshly inflated row, not the activity, so each row's own children are
     * found even though they share ids.
     */
    private void bindItemViews(View view) {
        stateIcon = (ImageView) view.findViewById(R.id.iv_state);
        changeLine = view.findViewById(R.id.v_if_change);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        benefitText = (TextView) view.findViewById(R.id.tv_benefit);
        interestText = (TextView) view.findViewById(R.id.tv_interest);
        restInterestText = (TextView) view.findViewById(R.id.tv_rest_interest);
        periodsText = (TextView) view.findViewById(R.id.tv_periods_number);
    }

    @SuppressLint("SetTextI18n")
    private void fillItem(int count) {
        // Only status "SUCCESS" changes the icon, the line colour and the text colours; other
        // statuses keep the row layout's defaults, and no styling carries over between rows
        // because each row is newly inflated.
        if (TextUtils.equals(currentItem.getStatus(), "SUCCESS")) {
            stateIcon.setImageResource(R.mipmap.huankuan_icon_sel);
            changeLine.setBackgroundResource(R.color.line_green);
            benefitText.setTextColor(getResources().getColor(R.color.colorTextAdditional));
            interestText.setTextColor(getResources().getColor(R.color.colorTextAdditional));
            restInterestText.setTextColor(getResources().getColor(R.color.colorTextAdditional));
        }
        // Same seconds-to-milliseconds step as the header date.
        timeText.setText(DateUtils.formatDate("yyyy-MM-dd", currentItem.getRepayTime() * 1000L));
        periodsText.setText(getString(R.string.repayment_plan, currentItem.getPeriod()));
        benefitText.setText(String.valueOf(currentItem.getCapital()));
        interestText.setText(String.valueOf(currentItem.getInterest()));
        restInterestText.setText(String.valueOf(currentItem.getSurplusAmount()));
    }

    /**
     * Puts the tender id under the private key and starts the activity from the given context.
     */
    public static void start(Context context,String tenderId){
        Intent intent=new Intent(context,ReceivedPaymentsPlanActivity.class);
        intent.putExtra(ReceivedPaymentsPlanActivity.EXTRA_TENDER_ID, tenderId);
        context.startActivity(intent);
    }


}
