/*
 * Static request wrappers for coupons: type totals, coupon lists, withdrawal-coupon lists, and
 * using a coupon. Each builds the api2 CouponApi service with this class's cached context and the
 * "cookie" argument, calls one endpoint, then passes the chain through the same d and a calls to
 * the caller's observer. The four string constants name coupon kinds: rate, spend-threshold
 * deduction, instant cash and withdrawal vouchers.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.bean.CouponType;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class CouponApi {
    public static final String RATE_TYPE = "RATE";// 利率券

    public static final String DEDUCTION_TYPE = "DEDUCTION";// 满减券

    public static final String CASH_TYPE = "CASH";// 代金券 (立减券)

    public static final String WITHDRAW_TYPE = "WITHDRAW";// 代金券 (提现券)

    /**
     * Whatever DDApp.getContext() returns when CouponApi is first initialized is kept and reused
     * by every later call.
     */
    private static Context context = DDApp.getContext();

    public static void getCouponTypes(BaseObserver<BaseResponse<CouponType>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(com.ixmebex.duoduolicai.api2.CouponApi.class).getTotalCoupon()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * All five filters go to listCoupons in parameter order, with no checks here; rate is a double
     * sent as is.
     */
    public static void getCoupons(int total, int available, String start, String end, double rate, BaseObserver<BaseResponse<BaseList<Coupon>>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(com.ixmebex.duoduolicai.api2.CouponApi.class).listCoupons(total, available, start, end, rate)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Same shape as getCoupons but calls listWithdrawCoupons, and its fifth argument is named
     * status while being typed double.
     */
    public static void getCouponsByStatus(int total, int available, String start, String end, double status, BaseObserver<BaseResponse<BaseList<Coupon>>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(com.ixmebex.duoduolicai.api2.CouponApi.class).listWithdrawCoupons(total, available, start, end, status)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * The endpoint called is receiveCash, and the observer gets a raw BaseResponse with no typed
     * body.
     */
    public static void useCoupon(String id, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(context,"cookie").create(com.ixmebex.duoduolicai.api2.CouponApi.class).receiveCash(id).d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }


}
