/*
 * Lets the user set a price for transferring a holding, then submits it. onCreate reads the
 * transfer id and original amount from the intent and asks the server for transfer terms at that
 * amount. Each valid price edit asks again, and only the reply to the newest request is stored in
 * transferApply and shown. The first applied reply also fills the one-time fields and writes the
 * original amount into the price box. Confirm checks the price against the latest terms and the
 * agreement box before submitting, and closes the screen on success.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.listener.SimpleTextWatcher;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.TransferRequest;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.TransferApply;
import com.ixmebex.duoduolicai.dialog.RuleDialog;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler.ApiException;

public class ConfirmTransferInfoActivity extends BaseActivity {
    @BindView(R.id.et_transfer_price)
    XEditText etTransferPrice;
    @BindView(R.id.tv_transfer_price_interval)
    TextView tvTransferPriceInterval;
    @BindView(R.id.tv_transfer_capital)
    TextView tvTransferCapital;
    @BindView(R.id.tv_transfer_fee)
    TextView tvTransferFee;
    @BindView(R.id.tv_interest_rate_old)
    TextView tvInterestRateOld;
    @BindView(R.id.tv_interest_rate_new)
    TextView tvInterestRateNew;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_transfer_confirm)
    Button btnTransferConfirm;
    @BindView(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @BindView(R.id.tv_transfer_residue)
    TextView tvTransferResidue;
    @BindView(R.id.tv_transfer_next_repay)
    TextView tvTransferNextRepay;


    /**
     * True until the fields that don't depend on the typed price have been filled from a terms
     * reply; showTransferInfo clears it after that fill.
     */
    private boolean needsInit = true;
    /**
     * False while the typed price is empty, not a number or below the minimum; showPriceDetails
     * then shows zeros instead of the terms.
     */
    private boolean priceValid = true;

    private String transferId;
    /**
     * Original holding amount from the intent, 0 when the extra is missing; used for the first
     * terms request and as the initial price.
     */
    private double amount;
    /**
     * Latest terms from the server, null until the first reply with code 0 and data; the watcher
     * ignores edits and confirm refuses to submit while it is null.
     */
    private TransferApply transferApply;
    /** Number of the latest apply request; replies to earlier requests are not shown. */
    private int applySeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_transfer_infor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_transfer_confirm);

        transferId = getIntent().getStringExtra("transferId");
        amount = getIntent().getDoubleExtra("amount", 0);


        // The watcher is added before the first request, so the price written by the first
        // showTransferInfo also passes through it.
        etTransferPrice.addTextChangedListener(priceWatcher);
        loadTransferApply(amount);
    }

    /**
     * Reacts to every price edit: strips a leading zero, marks the price valid or not, requests
     * fresh terms for in-range prices and clamps prices above the maximum.
     */
    private TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Without terms there is no range to check against, so edits before the first reply
            // are ignored.
            if (transferApply == null) return;

            String sprice = etTransferPrice.getText().toString();
            // A leading zero on a positive value is removed, e.g. "05" becomes "5"; setText runs
            // this watcher again for the new text.
            if (sprice.startsWith("0") && Double.parseDouble(sprice) > 0) {
                etTransferPrice.setText(sprice.substring(1));
                etTransferPrice.setSelection(etTransferPrice.getText().length());

            }
            // Valid means non-empty, parseable and not below the minimum; prices above the maximum
            // still count as valid here and are clamped below.
            if (!TextUtils.isEmpty(sprice) && isNumber(sprice) && !(Double.parseDouble(sprice) < transferApply.getMinAmount())) {
                priceValid = true;
                double price = Double.parseDouble(sprice);
                //如果转让价格大于最大转让价格自动改成最大价格
                if (price >= transferApply.getMinAmount() && price <= transferApply.getMaxAmount()) {
                    // Only prices inside the inclusive range send a new request, e.g. with a range
                    // of 100 to 1000, 500 is sent but 1200 is not.
                    loadTransferApply(price);
                }
                if (price > transferApply.getMaxAmount()) {
                    // Writing the maximum re-enters the watcher, which then requests terms for the
                    // maximum; with a maximum of 1000, typing 1200 leaves "1000.0" in the box.
                    etTransferPrice.setText(String.valueOf(transferApply.getMaxAmount()));
                }

            } else {
                priceValid = false;
                // With priceValid now false, this refresh shows zeros for the price details.
                showTransferInfo();
            }

        }
    };


    /**
     * Any string that Double.parseDouble accepts counts as a number; only a NumberFormatException
     * gives false.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Needs transferApply to be set. The first call fills the fields that don't depend on the
     * typed price; every call then refreshes the price details.
     */
    private void showTransferInfo() {

      if (needsInit) {
          // Setting the price text fires priceWatcher, which requests terms again for this amount.
          etTransferPrice.setText(String.valueOf(amount));
          tvTransferAmount.setText(getString(R.string.money_unit,amount));
          tvTransferResidue.setText(getString(R.string.day_num,transferApply.getPeriod()));
          // The repay time is multiplied by 1000 before formatting, so it is read as seconds.
          tvTransferNextRepay.setText(DateUtils.format("yyyy-MM-dd",transferApply.getRepayTime()*1000L));

          // The range string goes through Html.fromHtml so that its markup is rendered rather than
          // shown as text.
          tvTransferPriceInterval.setText(Html.fromHtml(getString(R.string.transfer_price_range,
                  transferApply.getMinAmount(), transferApply.getMaxAmount())));

          needsInit = false;

      }

        showPriceDetails();


    }

    /**
     * Shows the terms from the latest reply, or zeros when the typed price is invalid, so outdated
     * terms are not left on screen.
     */
    private void showPriceDetails() {
        if (priceValid){
            tvTransferCapital.setText(getString(R.string.money_unit, transferApply.getCatchAmount()));
            tvTransferFee.setText(getString(R.string.money_unit, transferApply.getFee()));
            tvInterestRateOld.setText(getString(R.string.percent_unit, transferApply.getOriginRate()));
            tvInterestRateNew.setText(getString(R.string.percent_unit, transferApply.getTransferRate()));
        }else {
            tvTransferCapital.setText(getString(R.string.money_unit, 0.0));
            tvTransferFee.setText(getString(R.string.money_unit, 0.0));
            tvInterestRateOld.setText(getString(R.string.percent_unit, 0.0));
            tvInterestRateNew.setText(getString(R.string.percent_unit, 0.0));
        }
    }

    /**
     * Asks the server for transfer terms at the given price. Each call takes a new sequence
     * number, and a reply is applied only if no later call was made; e.g. typing "12" sends
     * requests 1 and 2, and a late reply to request 1 is dropped.
     */
    private void loadTransferApply(double price) {
        final int seq = ++applySeq;
        TransferRequest.applyTransfer(transferId, price, new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                // Casts the reply to BaseResponse and hands it to the typed handler below.
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse<TransferApply> response) {
                super.onNext(response);
                // Replies with a non-zero code, and replies to older requests, leave the current
                // terms and screen unchanged.
                if (seq == applySeq && response.getCode() == 0) {
                    if (response.getData() != null) {
                        transferApply = response.getData();
                        showTransferInfo();
                        needsInit = false;

                    }
                }
            }

        });

    }


    /**
     * Opens this screen for one transfer. FLAG_ACTIVITY_NEW_TASK lets the caller pass a context
     * that is not an activity.
     */
    public static void start(Context context, String transferId, double amount) {
        Intent intent = new Intent(context, ConfirmTransferInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("transferId", transferId);
        intent.putExtra("amount", amount);
        context.startActivity(intent);

    }


    /**
     * Sends the rule icon to a help dialog, the agreement text to the protocol web page and the
     * button to confirm.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_transfer_confirm, R.id.iv_transfer_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_transfer_rule:
                new RuleDialog(this, getString(R.string.transfer_help_tips),
                        getString(R.string.base_page_domain) + getString(R.string.transfer_help)).show();
                break;
            case R.id.tv_agreement:
                WebViewActivity.startSelf(this, R.string.transfer_help_tips,
                        getString(R.string.base_page_domain) + getString(R.string.transferProtocol_url), false);
                break;
            case R.id.btn_transfer_confirm:
                confirm();
                break;
        }
    }



    /**
     * Checks run in order and stop at the first failure, with a toast: terms loaded, price not
     * empty, price numeric and inside the inclusive range, agreement ticked. E.g. with a range of
     * 100 to 1000, "1000" passes but "1000.5" shows warn_price_err.
     */
    public void confirm() {
            // No range to check against until the terms have loaded.
            if (transferApply == null) {
                ToastUtil.show(R.string.tips_please_wait_loading);
                return;
            }

            String sprice = etTransferPrice.getText().toString();

            if (TextUtils.isEmpty(sprice))
                ToastUtil.show(R.string.warn_price_empty);
            else if (!isNumber(sprice) || transferApply.getMaxAmount()<Double.parseDouble(sprice) || transferApply.getMinAmount() > Double.parseDouble(sprice))
                ToastUtil.show(R.string.warn_price_err);
            else if (!cbAgreement.isChecked())
                ToastUtil.show(R.string.warn_no_choice_agreement);
            else {
                // Disabling the button stops a second tap from submitting again while the request
                // runs. The typed string, not the parsed value, is what gets sent.
                btnTransferConfirm.setEnabled(false);

                /*
                * 状态提交表单 完成流程*/
                TransferRequest.confirmTransfer(transferId, sprice, new BaseObserver(this) {
                    @Override
                    public void onNext(Object object) {
                        handleResponse((BaseResponse) object);
                    }

                    public void handleResponse(BaseResponse response) {
                        super.onNext(response);
                        // Only code 0 counts as success, which shows the toast and closes the
                        // screen.
                        if (response.getCode() == 0) {
                            ToastUtil.show(R.string.apply_submit_success);
                            finish();
                        }
                    }

                    @Override
                    public void showError(ApiException expection) {
                        super.showError(expection);
                        // Lets the user try again after a failed submission.
                        btnTransferConfirm.setEnabled(true);

                    }
                });

            }
    }
}
