/*
 * Declares one paged GET for the user's recharge records; the second int is sent as pageSize.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RechargeRecord;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RechargeApi {
    @GET ("Recharge/listByUser")
    g_2<BaseResponse<BaseList<RechargeRecord>>> listRecharges(@Query ("pageNum") int pageNum, @Query ("pageSize") int i);
}
