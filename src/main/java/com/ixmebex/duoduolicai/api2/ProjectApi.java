/*
 * Declares the project endpoints: investment records, details, repayment plans, a sortable
 * listing, and a benefit calculation for an amount and coupon. All are GET requests with query or
 * path parameters.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Benefit;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.bean.RaiseFundsRecord;
import com.ixmebex.duoduolicai.bean.RepayPlan;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {
    /**
     * Parameters are page, size, then project id. listRepayPlans, by contrast, takes the id alone
     * and is not paged.
     */
    @GET("ProjectTender/listByProjectId")
    g_2<BaseResponse<BaseList<RaiseFundsRecord>>> listRecords(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize, @Query("projectId") String projectId);

    @GET("Project/details/{id}")
    g_2<BaseResponse<RaiseFundsDetail>> getProjectDetail(@Path("id") String id);

    /**
     * The amount is a double written in Double.toString form; couponId is sent as given.
     */
    @GET ("CommonPage/calculateInvestDetail")
    g_2<BaseResponse<Benefit>> calculateBenefit(@Query("projectId") String projectId,
                                                 @Query("amount") double amount, @Query("couponId") String couponId);

    /**
     * Sort field and sort direction are separate strings, and both are sent unchanged.
     */
    @GET ("Project/list")
    g_2<BaseResponse<BaseList<RaiseFunds>>> listProjects(@Query("projectType") String type, @Query("projectSort") String sort,
                                                          @Query("sortWay") String sortWay, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    //还款计划
    @GET ("ProjectRepay/listByProjectId")
    g_2<BaseResponse<BaseList<RepayPlan>>> listRepayPlans(@Query("projectId") String projectId);

}
