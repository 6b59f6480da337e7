package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * On success returns the duomi left to DuomiListActivity (EXTRA_DUOMI) and closes the exchange.
 */
public class ExchangeDuomiCallback extends BaseObserver<BaseResponse<Double>> {
    private ExchangeDuomiActivity activity;
    private double money;

    public ExchangeDuomiCallback(ExchangeDuomiActivity activity, double money) {
        super(activity);
        this.activity = activity;
        this.money = money;
    }

    @Override
    public void onNext(BaseResponse<Double> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        ToastUtil.show(activity.getString(R.string.tips_exchange_success, AppUtils.formatAmount(money)));
        Intent data = new Intent();
        data.putExtra(DuomiListActivity.EXTRA_DUOMI, response.getData().doubleValue());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
