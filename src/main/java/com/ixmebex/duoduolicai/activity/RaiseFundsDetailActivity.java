/*
 * Shows one fundraising project's detail: rate, period, amounts, repayment way, start time, a
 * vertically scrolling row of three texts, and an action button whose label and state depend on
 * login and project status. Each pull-to-refresh loadPage fetches the detail by projectId through
 * RaiseFundsApi. A response with code 0 replaces the detail field, and onCompleted calls
 * updateView, which fills the views, logs a view event and sets up the button. The link clicks and
 * confirm all read detail, so they show a wait toast until a load has succeeded; confirm sends
 * logged-out users to sign in first.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.dialog.FirstCaiRuleDialog;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.view.VerticalAutoScrollTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RaiseFundsDetailActivity extends BasePtrActivity {

    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_holding_period)
    TextView tvHoldingPeriod;
    @BindView(R.id.tv_vote_amount_can_use)//可投金额
    TextView tvVoteAmountCanUse;
    @BindView(R.id.tv_raise_funds_min)//起投金额
    TextView tvRaiseFundsMin;
    @BindView(R.id.tv_vote_amount_total)//融资总额
    TextView tvAVoteAmountTotal;
    @BindView(R.id.tv_repay_way)
    TextView tvRepayWay;
    @BindView(R.id.vtv_get_first_cai_if_have)
    VerticalAutoScrollTextView vtv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_get_first_cai)
    LinearLayout llGetFirstCai;

    /**
     * Taken from the launch intent; every detail request is keyed by it.
     */
    private String projectId;
    /**
     * When empty, the toolbar shows the string resource now and the loaded detail's name later.
     */
    private String projectName;
    /**
     * Last detail received with code 0; it is null until then and keeps its old value if a later
     * response has another code.
     */
    private RaiseFundsDetail detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_funds_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("projectId");
        if (!TextUtils.isEmpty(projectName)) {
            setToolbarTitle(projectName);
        } else {
            setToolbarTitle(R.string.raise_funds_detail);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // loadNum counts loads. From the second one on, a row that updateView already set
        // scrolling is stopped, so that updateView can give it new data and start it again.
        loadNum++;
        if (loadNum > 1 && detail != null && llGetFirstCai.isShown()) {
            vtv.stopAutoScroll();
        }
        RaiseFundsApi.getRaiseFundsDetail(projectId, new BaseObserver<BaseResponse<RaiseFundsDetail>>(this) {
            @Override
            public void onNext(BaseResponse<RaiseFundsDetail> detailBaseResponse) {
                // super.onNext is not called here, and a non-zero code leaves detail as it was.
                if (detailBaseResponse.getCode() == 0) {
                    detail = detailBaseResponse.getData();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // updateView runs after each completed request, so the screen is redrawn from
                // whatever detail is held at that point.
                onLoadComplete();
                updateView();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateView() {
        // Nothing is drawn until a detail has arrived.
        if (detail == null)
            return;
        // A title from the intent wins; the detail's name is used only when none was passed.
        if (TextUtils.isEmpty(projectName)) {
            setToolbarTitle(detail.getName());
        }
        {
            String rate = "" + StringUtils.formatPrice(detail.getAnnualInterestRate());
            // The extra part is appended only when it is positive. For example, if formatPrice
            // gives "8" and "1.5", the text is "8%+1.5%": the first span covers "8" and the second
            // covers "%+1.5%".
            String rateWithExtra = rate + "%" + (detail.getExtraInterest() > 0 ? "+" + StringUtils.formatPrice(detail.getExtraInterest()) + "%" : "");
            SpannableStringBuilder ssb = new SpannableStringBuilder(rateWithExtra);
            // Sizes are in dp because the second argument to AbsoluteSizeSpan is true.
            ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(18, true), rate.length(), rateWithExtra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAnnual.setText(ssb);
        }
        tvVoteAmountCanUse.setText(getString(R.string.money_unit, detail.getRestAmount()));
        // Period type "MONTH" uses the month format; any other value, null included, is shown as
        // days.
        tvHoldingPeriod.setText(TextUtils.equals("MONTH", detail.getPeriodType()) ? getString(R.string.month_num, detail.getPeriod()) : getString(R.string.day_num, detail.getPeriod()));
        tvRaiseFundsMin.setText(getString(R.string.money_unit, detail.getMinAmount()));
        tvAVoteAmountTotal.setText(getString(R.string.money_unit, detail.getAmount()));
        tvRepayWay.setText(getString(R.string.support_prepay, StringUtils.getRepayTypeText(detail.getRepayWay())));
        // collectTime is multiplied by 1000 to turn seconds into milliseconds before it is
        // formatted.
        tvStartTime.setText(DateUtils.formatDate("yyyy-MM-dd", detail.getCollectTime() * 1000L));
        // Projects of type "NOVICE" hide the row. Other types get first, max and last scrolling in
        // 14-size gray text, each held for 3000 ms.
        if (TextUtils.equals("NOVICE", detail.getType())) {
            llGetFirstCai.setVisibility(View.GONE);
        } else {
            llGetFirstCai.setVisibility(View.VISIBLE);
            List<String> data = new ArrayList<>();
            data.add(detail.getFirst());
            data.add(detail.getMax());
            data.add(detail.getLast());
            vtv.setData(data);
            vtv.setTextStyle(14.0F, 0, Color.GRAY);
            vtv.setTextStillTime(3000);
            vtv.initAnimation();
            vtv.startAutoScroll();
        }

        // Logged on every updateView that has a detail, so each completed refresh logs another
        // view event.
        trackDetailView();

        // A logged-in user can act only while the status is "COLLECTING"; any other status shows
        // its text on a disabled button. A logged-out user always gets an enabled sign-in button.
        if (UserInfoStore.isLoggedIn()) {
            switch (detail.getStatus()) {
                case "COLLECTING":
                    btnConfirm.setText(R.string.raise_funds_loan);
                    btnConfirm.setEnabled(true);
                    break;
                default:
                    btnConfirm.setText(StringUtils.getProjectStatusText(detail.getStatus()));
                    btnConfirm.setEnabled(false);
                    break;
            }
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setText(R.string.please_sign_in);
        }
    }

    private void trackDetailView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("产品类型", detail.getType());
        map.put("产品名称", detail.getName());
        map.put("产品编号", detail.getId());
        // The rate is the base annual rate plus the extra interest. The period gets a month or day
        // unit from the same "MONTH" test used on screen.
        map.put("收益率", detail.getAnnualInterestRate() + detail.getExtraInterest());
        map.put("期限", detail.getPeriod() + (TextUtils.equals(detail.getPeriodType(), "MONTH") ? "个月" : "天"));
        map.put("标的金额", detail.getAmount());
        map.put("投资进度", detail.getSchedule());
        map.put("还款方式", detail.getRepayWay());
        EventTracker.logEvent("理财-进入产品详情页", map);
    }

    @OnClick({R.id.xtv_warn, R.id.xtv_detail, R.id.xtv_repay, R.id.xtv_record, R.id.xtv_insurance, R.id.ll_get_first_cai, R.id.iv_repay_type})
    public void onClick(View view) {
        // Every branch below reads detail, so a click before the first successful load only shows
        // a wait toast.
        if (detail == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        String status;
        String link;
        switch (view.getId()) {
            case R.id.xtv_warn:
                // Web links are the base page domain string followed by a path resource; the
                // detail link formats the project id into its path.
                link = getString(R.string.base_page_domain) + getString(R.string.risk_prompt_url);
                WebViewActivity.startSelf(this, R.string.raise_funds_warn, link, false);
                break;
            case R.id.xtv_detail:
                link = getString(R.string.base_page_domain) + getString(R.string.raise_detail_url, detail.getId());
                WebViewActivity.startSelf(this, R.string.raise_funds_detail_title, link, false);
                break;
            case R.id.xtv_repay://查看还款情况
                // Repayment plans open only for "FINISH" and "REPAYING"; every other status shows
                // a no-record toast.
                status = detail.getStatus();
                switch (status) {
                    case "FINISH":
                    case "REPAYING":
                        RepayPlanListActivity.start(this, detail.getId(), detail.getRepayWay(), detail.getStatus());
                        break;
                    default:
                        ToastUtil.show(R.string.have_no_repay_record);
                        break;
                }
                break;
            case R.id.xtv_record:
                RaiseFundsRecordListActivity.start(this, detail.getId());
                break;
            case R.id.xtv_insurance:
                link = getString(R.string.base_page_domain) + getString(R.string.ensure_url);
                EventDetailsNoBackActivity.startWithTitleRes(this, R.string.insurance_title, link);
                break;
            case R.id.ll_get_first_cai:
                new FirstCaiRuleDialog(this).show();
                break;
            case R.id.iv_repay_type:
                link = getString(R.string.base_page_domain) + getString(R.string.repay_type_rule_url);
                WebViewActivity.startSelf(this, R.string.advance_repayment_help_title, link, false);
                break;
        }
    }

    public void confirm(View view) {
        // Login is checked before detail, so a logged-out user is sent to SignInActivity even
        // while the detail is still loading.
        if (!UserInfoStore.isLoggedIn()) {
            startAty(SignInActivity.class);
            return;
        }
        if (detail == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        trackTenderClick();
        // The tender screen receives the whole loaded detail object.
        TenderActivity.openTender(this, detail);
    }

    private void trackTenderClick() {
        // Logs the same fields as the view event except the product type, with the amount under a
        // different key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("产品名称", detail.getName());
        map.put("产品编号", detail.getId());
        map.put("收益率", detail.getAnnualInterestRate() + detail.getExtraInterest());
        map.put("期限", detail.getPeriod() + (TextUtils.equals(detail.getPeriodType(), "MONTH") ? "个月" : "天"));
        map.put("融资金额", detail.getAmount());
        map.put("投资进度", detail.getSchedule());
        map.put("还款方式", detail.getRepayWay());
        EventTracker.logEvent("理财-进入产品详情页", map);
    }

    public static void launch(Context context, String projectName, String id) {
        Intent intent = new Intent(context, RaiseFundsDetailActivity.class);
        // Keys must match those read in onCreate; projectName may be null or empty, which selects
        // the fallback title.
        intent.putExtra("projectName", projectName);
        intent.putExtra("projectId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the loaded detail.
        if (detail != null) {
            detail = null;
        }
    }
}
