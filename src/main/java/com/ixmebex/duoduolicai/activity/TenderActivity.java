/*
 * Runs the investment screen for one fundraising project. It shows the project's rate, term,
 * remaining and minimum amounts and the user's balance, and keeps the typed amount no higher than
 * the remaining amount. On each amount change it asks the server for the expected interest and the
 * usable coupons. Data moves from the intent extra into raiseFundsDetail, then through bindDetail,
 * refreshAmount, fetchBenefit and updateCouponView, which share tenderAmount, availableAmount,
 * couponId, selectedCoupon and useCoupon. A coupon chosen in CouponSelectActivity returns through
 * onActivityResult. Confirming checks the agreement, the user's status and the amount rules, then
 * opens either recharge or the tender web page.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.listener.SimpleTextWatcher;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Benefit;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class TenderActivity extends BaseActivity {

    /**
     * onActivityResult handles only results that carry this code.
     */
    public static final int REQUEST_CODE_SELECT_COUPON = 1;

    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.tv_holding_period)
    TextView tvHoldingPeriod;
    @BindView(R.id.tv_vote_amount_can_use)
    TextView tvVoteAmountCanUse;//可投
    @BindView(R.id.tv_raise_funds_min)
    TextView tvRaiseFundsMin;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;//可用余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;//预期收益
    @BindView(R.id.ll_available_paper_tender)
    LinearLayout llAvailablePaperTender;
    @BindView(R.id.tv_select_coupon)
    TextView tvSelectCoupon;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private SpannableStringBuilder protocolText;
    /**
     * Both titles must appear verbatim in this text: setupProtocolText finds the span ranges with
     * indexOf, and ProtocolSpan.onClick switches on the title string.
     */
    private final String agreementText = "已阅读并同意《投资合同》与《风险揭示及确认书》";
    private final String contractTitle = "《投资合同》";
    private final String riskBookTitle = "《风险揭示及确认书》";

    private RaiseFundsDetail raiseFundsDetail;
    /**
     * Parsed from etAmount in refreshAmount and compared with availableAmount to choose between
     * recharge and confirm.
     */
    private double tenderAmount;//用户输入投资
    /**
     * Set in refreshAmount. confirm accepts an amount below the minimum when it equals this value.
     */
    private Double restAmount;//标剩余金额
    private Coupon selectedCoupon;
    /**
     * Empty means no coupon. It is sent both to the benefit request and to the tender URL.
     */
    private String couponId = "";
    /**
     * Read once when the activity is constructed, before onCreate runs.
     */
    private Users user;
    /**
     * Copied from user in bindDetail and again after each user refresh in onStart.
     */
    private double availableAmount;

    /**
     * Becomes false only when CouponSelectActivity returns RESULT_OK with no data. onDestroy
     * resets it to true.
     */
    public boolean useCoupon = true;//是否使用优惠券
    /**
     * Starts checked. setProtocolStatus toggles it, and confirm refuses to continue while it is
     * false.
     */
    private boolean protocolChecked = true;
    private ArrayList<Coupon> coupons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tender;
    }

    public TenderActivity() {
        user = UserInfoStore.getUsers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra nothing is bound and only a toast shows. onStart also skips
        // loadDetail in that case.
        raiseFundsDetail = (RaiseFundsDetail) getIntent().getSerializableExtra("raiseFundsDetail");
        if (raiseFundsDetail != null) {
            setToolbarTitle(raiseFundsDetail.getName());

            bindDetail();
            setupProtocolText();
        } else {
            ToastUtil.show(R.string.tips_please_wait_loading);
        }

        if (!UserInfoStore.isLoggedIn()) {
            UserSession.refreshUser((UserSession.LoginCallback) null);
        }

        etAmount.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // onTextChanged runs before afterTextChanged, so this sees the raw text, e.g.
                // "05". The rewrite below then fires the watcher again with "5".
                refreshAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();

                // A lone "0" is cleared. The clear fires another change, and refreshAmount then
                // parses the empty text.
                if (amount.length() == 1 && "0".equals(amount)) {
                    s.clear();//单独输入"0"时清空
                } else {
                    if (amount.startsWith("0")) {
                        // Strips every leading zero, so "007" becomes "7" and "0.5" becomes ".5".
                        amount = amount.replaceFirst("^0*", "");
                        etAmount.setText(amount);
                        // setText moves the caret, so it is put back at the end.
                        etAmount.setSelection(amount.length());
                    }

                    // The benefit request from onTextChanged has already gone out with the
                    // previous id. Later requests carry this reset value until updateCouponView
                    // sets an id again.
                    couponId = "";
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (raiseFundsDetail != null) {
            // Reloads the detail each time the screen becomes visible, so the remaining amount
            // stays current.
            loadDetail();
        }
        // The user too, as MultiTenderActivity does: back from the bank's pages (open account,
        // bind card, recharge) the status and the balance have changed.
        UserSession.refreshUser(new UserSession.LoginCallback(this) {
            @Override
            public void onLoginResponse(BaseResponse<User> response) {
                super.onLoginResponse(response);
                // Only what rests on the balance; the amount and its benefit stay as they are.
                availableAmount = user.getAvailableAmount();
                tvRemainMoney.setText(getString(R.string.money_unit, availableAmount));
                // Same rule as in refreshAmount, so the label follows the new balance without the
                // amount being re-parsed.
                btnConfirm.setText(tenderAmount > availableAmount ? R.string.recharge : R.string.confirm_tender);
            }
        });
    }

    /**
     * Replaces the detail only when the response code is 0. bindDetail runs on completion whatever
     * the code, so a failed reply rebinds the detail already held.
     */
    private void loadDetail() {
        RaiseFundsApi.getRaiseFundsDetail(raiseFundsDetail.getId(), new BaseObserver(TenderActivity.this) {
            @Override
            public void onNext(Object s) {
                handleDetailResponse((BaseResponse<RaiseFundsDetail>) s);
            }

            protected void handleDetailResponse(BaseResponse<RaiseFundsDetail> response) {
                if (response.getCode() == 0) {
                    raiseFundsDetail = response.getData();
                }
            }

            @Override
            public void onCompleted() {
                bindDetail();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectedCoupon != null) {
            selectedCoupon = null;
        }
        useCoupon = true;
    }

    /**
     * Takes one of three paths. With useCoupon false it shows "not used" and clears the id. With a
     * chosen coupon it shows that coupon's worth. Otherwise it picks the first coupon from the
     * last benefit list whose freeze is at least ten minutes old, and disables the row when there
     * is none or the amount is not positive.
     */
    private void updateCouponView() {
        if (useCoupon) {
            if (selectedCoupon != null) {
                couponId = selectedCoupon.getId();
                if (TextUtils.equals(selectedCoupon.getType(), "DEDUCTION"))//抵用券
                {
                    tvSelectCoupon.setText(getString(R.string.use_deduction_coupon, selectedCoupon.getWorth()));
                } else if (TextUtils.equals(selectedCoupon.getType(), "RATE"))//加息券
                {
                    tvSelectCoupon.setText(getString(R.string.use_rate_coupon, selectedCoupon.getWorth()));
                }
            } else {
                if (coupons.size() > 0) {
                    //筛选出可用的卡券
                    for (Coupon coupon : coupons) {
                        //计算冻结时间 过滤冻结优惠券
                        long freezeTimePast = System.currentTimeMillis() - coupon.getFreezeTime() * 1000L;
                        if (freezeTimePast >= 10 * 60 * 1000) {
                            selectedCoupon = coupon;
                            break;
                        }
                    }

                    if (selectedCoupon != null) {
                        llAvailablePaperTender.setEnabled(true);
                        llAvailablePaperTender.setClickable(true);
                        //如果用户输入金额小于等于0 则默认不使用优惠券
                        if (tenderAmount <= 0) {
                            selectedCoupon = null;
                            llAvailablePaperTender.setEnabled(false);
                            llAvailablePaperTender.setClickable(false);
                            tvSelectCoupon.setText(getString(R.string.no_info));
                        }

                        if (selectedCoupon != null) {
                            couponId = selectedCoupon.getId();
                            if (TextUtils.equals(selectedCoupon.getType(), "DEDUCTION"))//抵用券
                            {
                                tvSelectCoupon.setText(getString(R.string.use_deduction_coupon, selectedCoupon.getWorth()));
                            } else if (TextUtils.equals(selectedCoupon.getType(), "RATE"))//加息券
                            {
                                tvSelectCoupon.setText(getString(R.string.use_rate_coupon, selectedCoupon.getWorth()));
                            }
                        }
                    } else {
                        llAvailablePaperTender.setEnabled(false);
                        llAvailablePaperTender.setClickable(false);
                        tvSelectCoupon.setText(getString(R.string.no_info));
                    }
                } else {
                    llAvailablePaperTender.setEnabled(false);
                    llAvailablePaperTender.setClickable(false);
                    tvSelectCoupon.setText(getString(R.string.no_info));
                }
            }
        } else {
            tvSelectCoupon.setText(R.string.not_use_coupon);
            couponId = "";
        }
    }

    /**
     * Passes the project id and the current amount so the selector can judge which coupons apply.
     */
    public void selectCoupon(View view) {
        Intent intent = new Intent(this, CouponSelectActivity.class);
        intent.putExtra("projectId", raiseFundsDetail.getId());
        intent.putExtra("amount", tenderAmount);
        startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves the coupon state as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_COUPON) {
            if (data != null) {
                useCoupon = true;
                selectedCoupon = (Coupon) data.getSerializableExtra("coupon");
            } else {
                // RESULT_OK without data means the user chose to use no coupon.
                useCoupon = false;
            }
            updateCouponView();
        }
    }

    private void bindDetail() {
        if (raiseFundsDetail != null) {
            // The base rate is shown at 32dp and the "+extra%" tail at 18dp. If formatPrice gives
            // "8" and "1.5", the text is "8%+1.5%", with "8" large and "%+1.5%" small.
            String extraInterest = "" + StringUtils.formatPrice(raiseFundsDetail.getAnnualInterestRate());
            String temp = extraInterest + "%" +
                    (raiseFundsDetail.getExtraInterest() > 0 ? "+" + StringUtils.formatPrice(raiseFundsDetail.getExtraInterest()) + "%" : "");
            SpannableStringBuilder interestBuilder = new SpannableStringBuilder(temp);
            interestBuilder.setSpan(new AbsoluteSizeSpan(32, true), 0, extraInterest.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            interestBuilder.setSpan(new AbsoluteSizeSpan(18, true), extraInterest.length(), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvAnnual.setText(interestBuilder);
            availableAmount = user.getAvailableAmount();
            // "MONTH" uses a month unit, and any other period type uses days.
            tvHoldingPeriod.setText(raiseFundsDetail.getPeriod() + (TextUtils.equals("MONTH", raiseFundsDetail.getPeriodType()) ? "个月" : "天"));
            tvVoteAmountCanUse.setText(getString(R.string.money_unit, raiseFundsDetail.getRestAmount()));
            tvRaiseFundsMin.setText(getString(R.string.money_unit, raiseFundsDetail.getMinAmount()));
            tvRemainMoney.setText(getString(R.string.money_unit, user.getAvailableAmount()));
            // Transfer projects hide the coupon row.
            llAvailablePaperTender.setVisibility(TextUtils.equals(raiseFundsDetail.getType(), "TRANSFER") ? View.GONE : View.VISIBLE);//转让标去掉优惠券

            // Ends by re-parsing the amount, which also triggers the benefit and coupon request.
            refreshAmount();
        }
    }

    /**
     * Clamps by rewriting the text, which fires the watcher again with the clamped value. With
     * 5000 remaining and 6000 typed, the text becomes "5000.0", and this pass still requests the
     * benefit for 6000.
     */
    private void refreshAmount() {
        String tempAmount = etAmount.getText().toString();
        tenderAmount = StringUtils.parseDouble(tempAmount);

        restAmount = raiseFundsDetail.getRestAmount();
        if (tenderAmount > restAmount) {
            etAmount.setText(restAmount.toString());
        }
        fetchBenefit();
        btnConfirm.setText(tenderAmount > availableAmount ? R.string.recharge : R.string.confirm_tender);
    }

    //投资合同与风险揭示书的协议链接
    private void setupProtocolText() {
        int contractStart = agreementText.indexOf(contractTitle);
        int contractEnd = contractStart + contractTitle.length();

        int riskBookStart = agreementText.indexOf(riskBookTitle);
        int riskBookEnd = riskBookStart + riskBookTitle.length();

        // The span ranges come from agreementText itself, so they apply to this text only while it
        // stays plain with no tags.
        protocolText = new SpannableStringBuilder(Html.fromHtml(agreementText));
        protocolText.setSpan(new ProtocolSpan(contractTitle), contractStart, contractEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolSpan(riskBookTitle), riskBookStart, riskBookEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(protocolText);
    }

    /**
     * Each span opens the page for its own title and is drawn blue without an underline.
     */
    public class ProtocolSpan extends ClickableSpan implements View.OnClickListener {
        private String title;

        public ProtocolSpan(String title) {
            super();

            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#00a2e8"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The case labels compile because the title fields are final and set from literals,
            // which makes them constant expressions.
            switch (title) {
                case contractTitle:
                    // Novice and normal projects open the normal protocol page, and every other
                    // type opens the transfer protocol page.
                    if (TextUtils.equals(raiseFundsDetail.getType(), "NOVICE") ||
                            TextUtils.equals(raiseFundsDetail.getType(), "NORMAL")) {
                        WebViewActivity.startSelf(TenderActivity.this, R.string.protocol_title,
                                StringUtils.getResString(R.string.base_page_domain) + StringUtils.getResString(R.string.normalProtocol_url), false);
                    } else {
                        WebViewActivity.startSelf(TenderActivity.this, R.string.protocol_title,
                                StringUtils.getResString(R.string.base_page_domain) + StringUtils.getResString(R.string.transferProtocol_url), false);
                    }
                    break;
                case riskBookTitle:
                    WebViewActivity.startSelf(TenderActivity.this, R.string.raise_funds_warn_book,
                            getString(R.string.base_page_domain) + getString(R.string.risk_prompt_url), false);
                    break;
            }
        }
    }

    public void setProtocolStatus(View view) {
        protocolChecked = !protocolChecked;
        ivRead.setImageResource(protocolChecked ? R.mipmap.ic_has_check : R.mipmap.ic_no_check);
        // Unchecking also disables the confirm button.
        btnConfirm.setEnabled(protocolChecked);
    }

    public void showHand(View view) {
        if (raiseFundsDetail != null) {
            double remain = raiseFundsDetail.getRestAmount();
            // Fills in the smaller of the remaining amount and the balance. With 3000 remaining
            // and 1200.5 available, the text becomes "1200.5", and the watcher then recomputes
            // everything.
            double amount = remain > availableAmount ? availableAmount : remain;
            etAmount.setText(String.valueOf(amount));
        }
    }

    public void confirm(View view) {
        // The next step runs only when ensureCertified returns false and ensureEvaluated returns
        // true.
        if (!protocolChecked) {
            ToastUtil.show("请先阅读相关协议");
        } else if (!UserSession.ensureCertified(this)) {
            if (UserSession.ensureEvaluated(this)) {
                confirm();
            }
        }
    }

    private void confirm() {
        // When less than the minimum remains, only the whole remainder is accepted. With 50
        // remaining and a minimum of 100, an amount under 50 is rejected. Otherwise an amount
        // under the minimum passes only if it equals the remaining amount.
        if (raiseFundsDetail.getRestAmount() < raiseFundsDetail.getMinAmount()) {
            if (tenderAmount < raiseFundsDetail.getRestAmount()) {
                ToastUtil.show(R.string.tips_invest_amount_all);
                return;
            }
        } else {
            if (tenderAmount < raiseFundsDetail.getMinAmount() && tenderAmount != restAmount) {
                ToastUtil.show(getString(R.string.tips_less_than_min_invest, raiseFundsDetail.getMinAmount()));
                return;
            }
        }

        if (selectedCoupon != null && tenderAmount < selectedCoupon.getMinInvestment()) {
            ToastUtil.show(R.string.tips_invest_amount_not_enough);
        } else {
            //新手标限制购买
            if (TextUtils.equals(raiseFundsDetail.getType(), "NOVICE")) {
                // Novice projects cap each user at 10000 in total. With 7000 already invested,
                // 3000 remains, so 3500 is rejected with 3000 in the message.
                double noviceRemain = 10000 - user.getSpringProjectAmount();
                if (noviceRemain == 0) {
                    ToastUtil.show(getString(R.string.tender_novice_over));
                    return;
                } else {
                    if (tenderAmount > (10000 - user.getSpringProjectAmount())) {
                        ToastUtil.show(getString(R.string.tender_novice_can_use_amount, 10000 - user.getSpringProjectAmount()));
                        return;
                    }
                }
            }

            // An amount over the balance sends the user to recharge instead of tendering.
            if (tenderAmount > availableAmount) {
                startAty(RechargeActivity.class);
            } else {
                EventDetailsNoBackActivity.startWithTitleRes(TenderActivity.this,
                        R.string.confirm_tender, getString(R.string.xw_base_url)
                                + getString(R.string.xw_tender_url, tenderAmount, raiseFundsDetail.getId(), couponId));
                // Clearing the selection lets the next updateCouponView choose a coupon afresh.
                // couponId still holds the old id during this fetchBenefit call.
                selectedCoupon = null;
                fetchBenefit();
                //logEvent
                EventTracker.logEvent("进入投标-投标");
            }
        }
    }

    /**
     * Sends the project id, amount and coupon id. Code 0 with data updates the expected interest
     * and the coupon list, then the coupon view. Code 3303 shows the "full" toast and makes the
     * confirm button unclickable.
     */
    private void fetchBenefit() {
        RaiseFundsApi.getBenefit(raiseFundsDetail.getId(), tenderAmount, couponId, new BaseObserver(TenderActivity.this) {
            @Override
            public void onNext(Object s) {
                handleBenefitResponse((BaseResponse<Benefit>) s);
            }

            protected void handleBenefitResponse(BaseResponse<Benefit> response) {
                // Hands the response to BaseObserver's own onNext before the handling here.
                super.onNext(response);
                if (response.getCode() == 0 && response.getData() != null) {
                    tvBalance.setText(getString(R.string.money_unit, response.getData().getTotalInterest()));
                    coupons = response.getData().getCouponVOList();
                    updateCouponView();
                } else if (response.getCode() == 3303) {
                    ToastUtil.showLong(getString(R.string.tender_status_full));
                    btnConfirm.setClickable(false);
                }
            }
        });
    }

    /**
     * The detail travels as a Serializable extra under the key that onCreate reads.
     */
    public static void openTender(Context context, RaiseFundsDetail detail) {
        Intent intent = new Intent(context, TenderActivity.class);
        intent.putExtra("raiseFundsDetail", detail);
        context.startActivity(intent);
    }
}
