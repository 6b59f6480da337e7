package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.DuoDuoHelp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Hands a page of help entries to DuoDuoHelpListActivity (none when the load failed).
 */
public class HelpListCallback extends BaseObserver<BaseResponse<BaseList<DuoDuoHelp>>> {
    private DuoDuoHelpListActivity activity;

    public HelpListCallback(DuoDuoHelpListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<BaseList<DuoDuoHelp>> response) {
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
