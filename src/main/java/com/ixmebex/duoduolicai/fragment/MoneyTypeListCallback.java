/*
 * Handles one page of money records for SelectMoneyTypeFragment. On code 0 it first updates the
 * title with the type's sum, then passes the page list. A failure code or an error passes null
 * after the message is shown.
 */
package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.MoneyTypeList;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Shows the type's total and hands a page of money records to SelectMoneyTypeFragment.
 */
public class MoneyTypeListCallback extends BaseObserver<BaseResponse<MoneyTypeList>> {
    private SelectMoneyTypeFragment fragment;

    public MoneyTypeListCallback(SelectMoneyTypeFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<MoneyTypeList> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            fragment.onLoadComplete(null);
            return;
        }
        fragment.updateTitle(response.getData().getSum());
        fragment.onLoadComplete(response.getData().getPageList());
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        // Errors arrive in showError, after the base observer's own display, and still end the
        // load with null, so the fragment is told this load is over.
        super.showError(e);
        fragment.onLoadComplete(null);
    }
}
