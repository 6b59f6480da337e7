/*
 * Shows the detail page for one fundraising project. The project id and an optional name arrive as
 * intent extras, each page load fetches the detail through RaiseFundsApi, and the result is kept
 * in a field that updateView, the click handlers and the tracking helpers all read. Until a
 * response with code 0 arrives, that field is null, so the link rows and confirm only show a
 * wait-for-loading toast. updateView fills in the rate, period, amounts and repayment text, logs a
 * detail-page event, and sets the confirm button from the login state and the remaining amount.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.HashMap;

public class MultiSelectDetailActivity extends BasePtrActivity {

    @BindView(R.id.tv_annual) TextView tvAnnual;
    @BindView(R.id.tv_holding_period) TextView tvHoldingPeriod;
    @BindView(R.id.tv_vote_amount_can_use) TextView tvVoteAmountCanUse;
    @BindView(R.id.tv_raise_funds_min) TextView tvRaiseFundsMin;
    @BindView(R.id.tv_vote_amount_total) TextView tvAVoteAmountTotal;
    @BindView(R.id.tv_repay_way) TextView tvRepayWay;
    @BindView(R.id.btn_confirm) Button btnConfirm;

    /**
     * Null until a response with code 0 arrives, and cleared again in onDestroy; each reader
     * either checks it or is reached only after such a check.
     */
    private RaiseFundsDetail raiseFundsDetail;
    /**
     * Both come only from the extras that launch puts on the intent.
     */
    private String projectName, projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_select_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("projectId");
        // A missing or empty name shows a generic title for now; updateView swaps in the project's
        // own name once the detail has loaded.
        if (!TextUtils.isEmpty(projectName)) {
            setToolbarTitle(projectName);
        } else {
            setToolbarTitle(R.string.raise_funds_detail);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //刷新用户信息
        UserSession.refreshUser(null);
    }

    @Override
    protected void loadPage(int pageNum) {
        super.loadPage(pageNum);
        // pageNum is not passed on: every call fetches the whole detail for projectId again.
        RaiseFundsApi.getRaiseFundsDetail(projectId, new BaseObserver<BaseResponse<RaiseFundsDetail>>(this) {
            private void handleDetail(BaseResponse<RaiseFundsDetail> response) {
                // A non-zero code leaves the field untouched, so the page keeps whatever an
                // earlier load stored, or stays blank if none did.
                if (response.getCode() == 0) {
                    raiseFundsDetail = response.getData();
                }
            }

            @Override
            public void onNext(BaseResponse<RaiseFundsDetail> value) {
                handleDetail(value);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the loading state first and then redraws from the stored detail; updateView
                // returns early if nothing has been stored.
                onLoadComplete();
                updateView();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateView() {
        if (null == raiseFundsDetail) {
            return;
        }
        if(TextUtils.isEmpty(projectName)){
            setToolbarTitle(raiseFundsDetail.getName());
        }

        // Example: if formatPrice gives "8.5" for the base rate and "1.2" for the extra,
        // totalString is "8.5%+1.2%", the first 3 characters are sized 32dp and "%+1.2%" is sized
        // 18dp; with an extra of 0 or less, only "8.5%" remains.
        String baseAnnual = "" + StringUtils.formatPrice(raiseFundsDetail.getAnnualInterestRate());
        String extraAnnual =
                raiseFundsDetail.getExtraInterest() > 0 ? "+" + StringUtils.formatPrice(raiseFundsDetail.getExtraInterest()) + "%" : "";
        String totalString = baseAnnual + "%" + extraAnnual;
        SpannableStringBuilder ssb = new SpannableStringBuilder(totalString);
        ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, baseAnnual.length(), 33);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), baseAnnual.length(), totalString.length(), 33);
        tvAnnual.setText(ssb);
        tvVoteAmountCanUse.setText(getString(R.string.money_unit, raiseFundsDetail.getRestAmount()));
        String period = "";
        // Any period type other than "MONTH", null included, is shown as a number of days.
        if ("MONTH".equals(raiseFundsDetail.getPeriodType())) {
            period = getString(R.string.month_num, raiseFundsDetail.getPeriod());
        } else {
            period = getString(R.string.day_num, raiseFundsDetail.getPeriod());
        }
        tvHoldingPeriod.setText(period);
        tvRaiseFundsMin.setText(getString(R.string.money_unit, raiseFundsDetail.getMinAmount()));
        tvAVoteAmountTotal.setText(getString(R.string.money_unit, raiseFundsDetail.getAmount()));
        tvRepayWay.setText(StringUtils.getRepayTypeText(raiseFundsDetail.getRepayWay()));

        reportDetailPage();
        // A logged-out user gets an enabled button with a sign-in label, so confirm can route them
        // to SignInActivity; a logged-in user gets an enabled button only while restAmount is
        // above zero, otherwise a disabled button with the full label.
        if (UserInfoStore.isLoggedIn()) {
            if (raiseFundsDetail.getRestAmount() > 0) {
                btnConfirm.setText(R.string.raise_funds_loan);
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setText(R.string.raise_multi_has_full);
                btnConfirm.setEnabled(false);
            }
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setText(R.string.please_sign_in);
        }
    }

    /**
     * Logs the product type, name, id, combined rate (base plus extra), period with a month or day
     * suffix, amount, progress and repayment way; it is called only from updateView after its null
     * check, so the field is set.
     */
    private void reportDetailPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("产品类型", raiseFundsDetail.getType());
        map.put("产品名称", raiseFundsDetail.getName());
        map.put("产品编号", raiseFundsDetail.getId());
        map.put("收益率", raiseFundsDetail.getAnnualInterestRate() + raiseFundsDetail.getExtraInterest());
        map.put("期限", raiseFundsDetail.getPeriod() + (TextUtils.equals(raiseFundsDetail.getPeriodType(), "MONTH") ? "个月" : "天"));
        map.put("标的金额", raiseFundsDetail.getAmount());
        map.put("投资进度", raiseFundsDetail.getSchedule());
        map.put("还款方式", raiseFundsDetail.getRepayWay());
        EventTracker.logEvent("理财-进入产品详情页", map);
    }

    /**
     * Every bound row answers with a toast until the detail has loaded, even the rows that open
     * fixed pages. Each web page address is the base domain string joined to a per-page path
     * string.
     */
    @OnClick({ R.id.ll_detail, R.id.ll_insurance, R.id.ll_warn, R.id.ll_record }) public void onClick(
            View view) {
        if (raiseFundsDetail == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_detail:
                WebViewActivity.startSelf(this,
                        R.string.raise_funds_detail_title, getString(R.string.base_page_domain) + getString(R.string.multi_detail_url), false);
                break;
            case R.id.ll_record:
                RaiseFundsRecordListActivity.start(this, raiseFundsDetail.getId());
                break;
            case R.id.ll_insurance:
                EventDetailsNoBackActivity.startWithTitleRes(this,
                        R.string.insurance_title, getString(R.string.base_page_domain) + getString(R.string.ensure_url));
                break;
            case R.id.ll_warn:
                WebViewActivity.startSelf(this, R.string.raise_funds_warn,
                        (getString(R.string.base_page_domain) + getString(R.string.risk_prompt_url)), false);
                break;
        }
    }

    /**
     * The view argument only fits a click-handler signature and is ignored. Login is checked
     * before the detail, so a logged-out user is sent to sign in even while loading is still under
     * way.
     */
    public void confirm(View view) {
        if (!UserInfoStore.isLoggedIn()) {
            startAty(SignInActivity.class);
        } else if (raiseFundsDetail == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
        } else {
            reportInvestClick();
            MultiTenderActivity.launch(this, raiseFundsDetail);
        }
    }

    /**
     * Logs the same fields as reportDetailPage except the product type, with the amount under a
     * different key; it runs only from confirm after the null check.
     */
    private void reportInvestClick() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("产品名称", raiseFundsDetail.getName());
        map.put("产品编号", raiseFundsDetail.getId());
        map.put("收益率", raiseFundsDetail.getAnnualInterestRate() + raiseFundsDetail.getExtraInterest());
        map.put("期限", raiseFundsDetail.getPeriod() + (TextUtils.equals(raiseFundsDetail.getPeriodType(), "MONTH") ? "个月" : "天"));
        map.put("融资金额", raiseFundsDetail.getAmount());
        map.put("投资进度", raiseFundsDetail.getSchedule());
        map.put("还款方式", raiseFundsDetail.getRepayWay());
        EventTracker.logEvent("理财-进入产品详情页", map);
    }

    /**
     * Either extra may be null; a null projectId is still passed on to the detail request.
     */
    public static void launch(Context context, String projectName, String projectId) {
        Intent intent = new Intent(context, MultiSelectDetailActivity.class);
        intent.putExtra("projectName", projectName);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the loaded detail when the activity is destroyed.
        if (null != raiseFundsDetail) {
            raiseFundsDetail = null;
        }
    }
}
