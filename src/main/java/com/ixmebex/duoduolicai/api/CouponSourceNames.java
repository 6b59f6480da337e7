package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.api2.CouponApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * The old coupon list (sources named by constant.CouponSourceNames).
 */
public class CouponSourceNames extends BaseApi {

    private static final int PAGE_SIZE = 20; // as BasePtrFragment pages

    /**
     * type 0 代金券, 1 加息券; browseOnly also lists used and expired coupons. An empty projectId
     * means any project.
     */
    public static void getCoupons(int type, boolean browseOnly, String projectId, int page,
                                  BaseObserver<BaseResponse<BaseList<Coupon>>> callback) {
        ApiServiceBuilder.with(context, "cookie").create(CouponApi.class)
                .listCouponsBySource(type, browseOnly, projectId, page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<Coupon>>>schedulerTransformer())
                .b(callback);
    }
}
