package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * Hands a page of coupons to CouponListFragment (none when the load failed).
 */
public class CouponListCallback extends BaseObserver<BaseResponse<BaseList<Coupon>>> {
    private CouponListFragment fragment;

    public CouponListCallback(CouponListFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<BaseList<Coupon>> response) {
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
