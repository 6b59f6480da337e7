package com.ixmebex.duoduolicai.util.net;

import android.content.Context;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;

import java.util.List;

/**
 * Hands a page of a list to its screen: the page's items, or none when the load failed (with the
 * server's message as a toast).
 */
public abstract class PageCallback<T> extends BaseObserver<BaseResponse<BaseList<T>>> {

    protected PageCallback(Context context) {
        super(context);
    }

    /** The page's items, or null when the load failed. */
    protected abstract void onPage(List<T> page);

    @Override
    public void onNext(BaseResponse<BaseList<T>> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
        }
        onPage(response.getCode() == 0 ? response.getData().getPageList() : null);
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        onPage(null);
    }
}
