package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.WillCaptial;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Hands a page of capital to be received to WillCaptialListActivity (none when the load failed).
 */
public class WillCapitalCallback extends BaseObserver<BaseResponse<BaseList<WillCaptial>>> {
    private WillCaptialListActivity activity;

    public WillCapitalCallback(WillCaptialListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<BaseList<WillCaptial>> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
        }
        activity.onLoadComplete(response.getCode() == 0 ? response.getData().getPageList() : null);
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        activity.onLoadComplete(null);
    }
}
