/*
 * Declares the coupon endpoints: the per-type count, paged lists of general, withdraw and
 * source-based coupons, and claiming a cash coupon by id. All are GET requests whose filters go in
 * the query string.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.bean.CouponType;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * listCoupons and listWithdrawCoupons take the same filters, with the amount as a double written
 * in Double.toString form. listCouponsBySource instead takes an int type and a boolean sent as
 * true or false.
 */
public interface CouponApi {

    //用户优惠券数量
    @GET ("Coupon/totalCoupon")
    g_2<BaseResponse<CouponType>> getTotalCoupon();

    //用户优惠券列表
    @GET("Coupon/listByUser")
    g_2<BaseResponse<BaseList<Coupon>>> listCoupons(@Query ("pageNum") int i, @Query ("pageSize") int pageSize,
                                                     @Query ("type") String type, @Query ("projectId") String id, @Query ("amount") double amount);

    /**
     * The coupon id is placed in the path segment, where Retrofit URL-encodes it.
     */
    @GET ("Coupon/receiveCash/{id}")
    g_2<BaseResponse> receiveCash(@Path ("id") String cashId);

    //提现券列表
    @GET ("Coupon/listWithdrawByUser")
    g_2<BaseResponse<BaseList<Coupon>>> listWithdrawCoupons(@Query ("pageNum") int page, @Query ("pageSize") int pageSize,
                                                             @Query ("type") String type, @Query ("projectId") String projectId, @Query ("amount") double amount);

    //旧版优惠券列表: type 0 代金券 / 1 加息券; browseOnly 时含已使用和已过期的
    @GET ("Coupon/listBySource")
    g_2<BaseResponse<BaseList<Coupon>>> listCouponsBySource(@Query ("type") int type, @Query ("browseOnly") boolean browseOnly,
                                                            @Query ("projectId") String projectId, @Query ("pageNum") int pageNum,
                                                            @Query ("pageSize") int pageSize);

}
