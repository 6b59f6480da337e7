package com.ixmebex.duoduolicai.utils;

import android.app.Activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * Starts a recharge on the bank's recharge page (as RechargeActivity does).
 */
public class RechargeHelper {

    public static final double MIN_AMOUNT = 50;

    /**
     * The bank page asks for the pay password itself; of data only the card number is checked
     * here: it must be the card bound to the account, when one is bound.
     */
    public static void startRecharge(Activity activity, Users data, String amount) {
        String boundCard = UserInfoStore.getUsers().getCardNo();
        if (!AppUtils.isEmpty(boundCard) && !boundCard.equals(data.getAccount_all())) {
            ToastUtil.show(R.string.tips_card_not_bound_one);
            return;
        }
        double money = AppUtils.parseAmount(amount);
        if (money <= 0) {
            ToastUtil.show(R.string.tips_input_null);
            return;
        }
        if (money < MIN_AMOUNT) {
            ToastUtil.show(R.string.tips_recharge_min);
            return;
        }
        EventDetailsNoBackActivity.startWithTitleRes(activity, R.string.xw_recharge_title,
                activity.getString(R.string.xw_base_url) + activity.getString(R.string.xw_recharge_url, amount));
    }
}
