/*
 * Fills WalletActivity from a wallet reply: on code 0 it stores the Wallet on the activity and
 * writes the annual rate, the income and experience gold figures and the continuous-day count,
 * each through an AppUtils formatter and mostly a string resource; a non-zero code only toasts.
 * onNext and showError both end with onLoadComplete, so the refresh stops whether the load
 * succeeded, was rejected or failed.
 */
package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Wallet;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Shows the wallet figures on WalletActivity and ends its refresh.
 */
public class WalletDataCallback extends BaseObserver<BaseResponse<Wallet>> {
    private WalletActivity activity;

    public WalletDataCallback(WalletActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<Wallet> response) {
        super.onNext(response);
        if (response.getCode() == 0) {
            Wallet wallet = response.getData();
            activity.wallet = wallet;
            activity.tvAnnual.setText(activity.getString(R.string.wallet_annual, AppUtils.formatAmount(wallet.getAnnual())));
            activity.tvYesProfit.setText(activity.getString(R.string.wallet_yes_profit, AppUtils.formatMoney(wallet.getYesincome())));
            // The vote experience gold uses formatGold, while the other amounts use formatMoney or
            // formatAmount.
            activity.tvVoteExpGold.setText(AppUtils.formatGold(wallet.getKexpgold()));
            activity.tvWalletExpGold.setText(AppUtils.formatMoney(wallet.getZexpgold()));
            activity.tvWalletProfit.setText(activity.getString(R.string.wallet_total_profit, AppUtils.formatMoney(wallet.getTotalincome())));
            activity.tvWalletDays.setText(activity.getString(R.string.wallet_days, wallet.getContinuous_days()));
        } else {
            ToastUtil.show(response.getMsg());
        }
        activity.onLoadComplete();
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        activity.onLoadComplete();
    }
}
