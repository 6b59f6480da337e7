package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.GoldRecord;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Hands a page of experience gold records to GoldRecordListActivity (none when the load failed).
 */
public class GoldRecordCallback extends BaseObserver<BaseResponse<BaseList<GoldRecord>>> {
    private GoldRecordListActivity activity;

    public GoldRecordCallback(GoldRecordListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<BaseList<GoldRecord>> response) {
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
