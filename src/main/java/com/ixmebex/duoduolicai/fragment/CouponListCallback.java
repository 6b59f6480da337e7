package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of coupons to CouponListFragment (none when the load failed).
 */
public class CouponListCallback extends PageCallback<Coupon> {
    private CouponListFragment fragment;

    public CouponListCallback(CouponListFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    protected void onPage(List<Coupon> page) {
        fragment.onLoadComplete(page);
    }
}
