package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Current;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Hands a page of current holdings to CurrentFragment (none when the load failed).
 */
public class CurrentListCallback extends BaseObserver<BaseResponse<BaseList<Current>>> {
    private CurrentFragment fragment;

    public CurrentListCallback(CurrentFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<BaseList<Current>> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
        }
        fragment.onLoadComplete(response.getCode() == 0 ? response.getData().getPageList() : null);
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        fragment.onLoadComplete(null);
    }
}
