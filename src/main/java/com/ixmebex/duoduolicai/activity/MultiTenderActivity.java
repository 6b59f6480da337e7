/*
 * Shows one funding product passed in through the launch intent and lets the user pick an amount
 * to invest, stepping in multiples of the product's minimum up to its remaining amount. showDetail
 * fills the labels and resets the amount, updateTenderView syncs the step buttons, and
 * updateConfirmButton asks the server for the expected interest. confirm() either opens recharge
 * or opens a web page built from the amount and product id. A tappable agreement line links to
 * three protocol pages through ProtocolLinkSpan, and toggling it enables or disables the confirm
 * button.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Benefit;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

@SuppressLint("SetTextI18n")
public class MultiTenderActivity extends BaseActivity {

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    /**
     * Built once in setupProtocolText and holds the agreement line with one ProtocolLinkSpan per
     * title.
     */
    private SpannableStringBuilder protocolText;
    private RaiseFundsDetail detail;

    /**
     * Amount the user will invest. showDetail sets it to the product minimum, minus/add move it by
     * one minimum, and it is sent to getBenefit and put into the tender URL.
     */
    private double tenderAmount;

    /**
     * Copied from the user's available amount in showDetail; confirm() compares tenderAmount with
     * it to choose between recharge and tender.
     */
    private double balance;

    /**
     * setupProtocolText finds each title below in this text with indexOf, so every title must
     * appear here exactly as written; a missing one gives -1 and setSpan throws.
     */
    private final String readAgreementText = "已阅读并同意《投资合同》，《多选计划投标授权协议》和《风险揭示及确认书》";
    /**
     * These fields are final and initialised with literals, so they are compile-time constants,
     * which lets ProtocolLinkSpan use them as switch case labels.
     */
    private final String contractTitle = "《投资合同》";
    private final String multiProtocolTitle = "《多选计划投标授权协议》";
    private final String riskBookTitle = "《风险揭示及确认书》";

    /**
     * Starts true, so the agreement counts as accepted and confirm stays enabled until the user
     * toggles it off.
     */
    private boolean protocolRead = true;

    /**
     * Read once when the activity is constructed; showDetail takes the available amount from this
     * object.
     */
    private Users user = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_tender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product comes only from the launch extra; when it is missing, only a toast is shown,
        // onStart skips the reload and no views are filled.
        detail = (RaiseFundsDetail) getIntent().getSerializableExtra("raiseFundsDetail");
        if (detail != null) {
            setToolbarTitle(detail.getName());
            showDetail();
            setupProtocolText();
        } else {
            ToastUtil.showToast(R.string.tips_please_wait_loading);
        }
        // Refreshes here only for a logged-out user; onStart refreshes on every start regardless.
        if (!UserInfoStore.isLoggedIn())
            UserSession.refreshUser((UserSession.LoginCallback) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserSession.refreshUser((UserSession.LoginCallback) null);
        if (detail != null) {
            // Runs on every start, including the first one right after onCreate has already shown
            // the passed-in detail.
            loadDetail();
        }
    }

    /**
     * Replaces detail only when the response code is 0, but onCompleted calls showDetail either
     * way, so every reload also resets tenderAmount to the minimum.
     */
    private void loadDetail() {
        RaiseFundsApi.getRaiseFundsDetail(detail.getId(), new BaseObserver(this) {
            @Override
            public void onNext(Object response) {
                updateDetail((BaseResponse<RaiseFundsDetail>) response);
            }

            public void updateDetail(BaseResponse<RaiseFundsDetail> response) {
                if (response.getCode() == 0) {
                    detail = response.getData();
                }
            }

            @Override
            public void onCompleted() {
                showDetail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_holding_period)
    TextView tvHoldingPeriod;
    @BindView(R.id.tv_vote_amount_can_use)
    TextView tvVoteAmountCanUse;
    @BindView(R.id.tv_raise_funds_min)
    TextView tvRaiseFundsMin;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private void showDetail() {
        // If formatPrice gives "8" and the extra interest gives "1.5", annual becomes "8%+1.5%",
        // with only "8" at 32dp and "%+1.5%" at 18dp.
        String rate = "" + StringUtils.formatPrice(detail.getAnnualInterestRate());
        String annual = rate + "%" + (detail.getExtraInterest() > 0 ? "+" + StringUtils.formatPrice(detail.getExtraInterest()) + "%" : "");
        SpannableStringBuilder span = new SpannableStringBuilder(annual);
        span.setSpan(new AbsoluteSizeSpan(32, true), 0, rate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(18, true), rate.length(), annual.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAnnual.setText(span);
        balance = user.getAvailableAmount();
        // Period type "MONTH" shows the period in months; any other type shows it in days.
        tvHoldingPeriod.setText(detail.getPeriod() + (TextUtils.equals("MONTH", detail.getPeriodType()) ? "个月" : "天"));
        tvVoteAmountCanUse.setText(getString(R.string.money_unit, detail.getRestAmount()));
        tvRaiseFundsMin.setText(getString(R.string.money_unit, detail.getMinAmount()));
        tvRemainMoney.setText(getString(R.string.money_unit, user.getAvailableAmount()));

        // Resetting here means any amount the user stepped to is lost whenever the detail is shown
        // again.
        tenderAmount = detail.getMinAmount();

        updateTenderView();
    }

    @BindView(R.id.tv_tender_amount)
    TextView tvTenderAmount;

    /**
     * Shows the current amount and enables the step buttons within the min and rest amount.
     */
    @SuppressLint("SetTextI18n")
    private void updateTenderView() {
        tvTenderAmount.setText(getString(R.string.multi_tender_amount, tenderAmount));
        updateConfirmButton();
        // With min 100 and rest 500: at 100 only add is on, at 300 both are on, at 500 only minus
        // is on. When min is at least rest, both are off, and an amount that matches none of these
        // cases leaves both buttons as they were.
        if (detail.getMinAmount() >= detail.getRestAmount()) {
            btnMinus.setEnabled(false);
            btnAdd.setEnabled(false);
        } else if (tenderAmount == detail.getMinAmount()) {
            btnMinus.setEnabled(false);
            btnAdd.setEnabled(true);
        } else if (tenderAmount > detail.getMinAmount() && tenderAmount < detail.getRestAmount()) {
            btnMinus.setEnabled(true);
            btnAdd.setEnabled(true);
        } else if (tenderAmount == detail.getRestAmount()) {
            btnMinus.setEnabled(true);
            btnAdd.setEnabled(false);
        }
    }

    private void updateConfirmButton() {
        loadBalance();
        // loadBalance starts a new benefit request every time the view updates; the label chosen
        // here depends only on the cached balance.
        btnConfirm.setText(tenderAmount > balance ? R.string.recharge : R.string.confirm_tender);
    }

    public void minus(View v) {
        if (detail != null) {
            // The amount is read back from the displayed text, so the multi_tender_amount format
            // must stay parseable by parseDouble.
            tenderAmount = StringUtils.parseDouble(tvTenderAmount.getText().toString());
            if (tenderAmount > detail.getMinAmount()) {
                tenderAmount -= detail.getMinAmount();
                updateTenderView();
            }
        }
    }

    public void add(View v) {
        if (detail != null) {
            tenderAmount = StringUtils.parseDouble(tvTenderAmount.getText().toString());
            // With min 100 and rest 500, 400 steps to 500, but 450 would not step because 550
            // exceeds rest.
            if (tenderAmount < detail.getRestAmount() && tenderAmount + detail.getMinAmount() <= detail.getRestAmount()) {
                tenderAmount += detail.getMinAmount();
                updateTenderView();
            }
        }
    }

    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private void setupProtocolText() {
        // The offsets are taken from the raw string and applied to the Html.fromHtml result, so
        // they line up only while the text has no markup or entities.
        int contractStart = readAgreementText.indexOf(contractTitle);
        int contractEnd = contractStart + contractTitle.length();

        int multiStart = readAgreementText.indexOf(multiProtocolTitle);
        int multiEnd = multiStart + multiProtocolTitle.length();

        int riskStart = readAgreementText.indexOf(riskBookTitle);
        int riskEnd = riskStart + riskBookTitle.length();

        protocolText = new SpannableStringBuilder(Html.fromHtml(readAgreementText));
        protocolText.setSpan(new ProtocolLinkSpan(contractTitle), contractStart, contractEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolLinkSpan(multiProtocolTitle), multiStart, multiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolLinkSpan(riskBookTitle), riskStart, riskEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(protocolText);
    }

    public void setProtocolStatus(View v) {
        toggleProtocolRead();
    }

    private void toggleProtocolRead() {
        protocolRead = !protocolRead;
        // Keeps the check icon and the confirm button's enabled state in step with the flag.
        ivRead.setImageResource(protocolRead ? R.mipmap.ic_has_check : R.mipmap.ic_no_check);
        btnConfirm.setEnabled(protocolRead);
    }

    public void confirm(View v) {
        if (!protocolRead) {
            ToastUtil.showToast("请先阅读相关协议");
            return;
        }
        if (!UserSession.ensureCertified(this) && UserSession.ensureEvaluated(this)
                && UserSession.ensureAutoTenderAllowed(this)) {
            confirm();
        }
    }

    private void confirm() {
        // For example, with balance 200 and amount 300 the user is sent to recharge; at 200 or
        // less the tender page opens with the amount and product id formatted into
        // xw_multi_tender_url.
        if (tenderAmount > balance)
            startAty(RechargeActivity.class);
        else {
            EventDetailsNoBackActivity.startWithTitleRes(this, R.string.confirm_tender,
                    getString(R.string.xw_base_url) + getString(R.string.xw_multi_tender_url,
                            tenderAmount, detail.getId()));
            EventTracker.logEvent("进入投标-投标");
        }
    }

    /**
     * 查看还款收益
     */
    private void loadBalance() {
        // Sends the current amount with an empty third argument; on code 0 the returned total
        // interest is shown in tvBalance.
        RaiseFundsApi.getBenefit(detail.getId(), tenderAmount, "", new BaseObserver(this) {
            @Override
            public void onNext(Object response) {
                updateBalance((BaseResponse<Benefit>) response);
            }

            public void updateBalance(BaseResponse<Benefit> response) {
                super.onNext(response);
                if (response.getCode() == 0) {
                    tvBalance.setText(getString(R.string.money_unit, response.getData().getTotalInterest()));
                } else if (response.getCode() == 3303) {
                    ToastUtil.showWarningToast(getString(R.string.tender_status_full));
                    btnConfirm.setClickable(false);
                }
            }
        });
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void launch(Context context, RaiseFundsDetail detail) {
        Intent intent = new Intent(context, MultiTenderActivity.class);
        intent.putExtra("raiseFundsDetail", detail);
        context.startActivity(intent);
    }

    /**
     * One instance per protocol title; the title chooses which page opens when it is tapped.
     */
    public class ProtocolLinkSpan extends ClickableSpan implements View.OnClickListener {

        private String protocolTitle;

        public ProtocolLinkSpan(String protocolTitle) {
            this.protocolTitle = protocolTitle;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws each title in a fixed link colour with no underline.
            ds.setColor(Color.parseColor("#00a2e8"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            switch (protocolTitle) {
                case contractTitle:
                    // Period types NOVICE and NORMAL open the normal contract; every other type
                    // opens the transfer contract.
                    if (TextUtils.equals(detail.getPeriodType(), "NOVICE") || TextUtils.equals(detail.getPeriodType(), "NORMAL")) {
                        WebViewActivity.startSelf(MultiTenderActivity.this, R.string.protocol_title, StringUtils.getString(R.string.base_page_domain) + StringUtils.getString(R.string.normalProtocol_url), false);
                    } else {
                        WebViewActivity.startSelf(MultiTenderActivity.this, R.string.protocol_title, StringUtils.getString(R.string.base_page_domain) + StringUtils.getString(R.string.transferProtocol_url), false);
                    }
                    break;
                case multiProtocolTitle:
                    WebViewActivity.startSelf(MultiTenderActivity.this, R.string.multi_protocol_title, StringUtils.getString(R.string.base_page_domain) + StringUtils.getString(R.string.base_multi_protocol_url), false);
                    break;
                case riskBookTitle:
                    WebViewActivity.startSelf(MultiTenderActivity.this, R.string.raise_funds_warn_book, getString(R.string.base_page_domain) + getString(R.string.risk_prompt_url), false);
                    break;
            }
        }
    }
}
