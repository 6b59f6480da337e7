package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.WalletApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.Map;

/**
 * Shows the piano game's result (notes right, experience gold won) and reloads the wallet.
 */
public class CorrectNumCallback extends BaseObserver<BaseResponse<Map<String, String>>> {
    private WalletActivity activity;

    public CorrectNumCallback(WalletActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<Map<String, String>> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        Map<String, String> result = response.getData();
        ToastUtil.show(activity.getString(R.string.tips_piano_result, result.get("correct_num"), result.get("reward")));
        WalletApi.getWallet(new WalletDataCallback(activity));
    }
}
