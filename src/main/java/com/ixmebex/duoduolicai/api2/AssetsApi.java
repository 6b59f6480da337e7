/*
 * Declares the endpoints for the user's holdings: total amount, tender and transfer lists,
 * repayment plans, frozen-money logs, debt transfer applications, protocols and income records.
 * Every call returns g_2 around a BaseResponse. All inputs travel as query or path parameters,
 * including on the single POST.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.FrozenMoney;
import com.ixmebex.duoduolicai.bean.Income;
import com.ixmebex.duoduolicai.bean.InvestRecord;
import com.ixmebex.duoduolicai.bean.Protocol;
import com.ixmebex.duoduolicai.bean.ReceivedPaymentsPlan;
import com.ixmebex.duoduolicai.bean.TotalAssetsInformation;
import com.ixmebex.duoduolicai.bean.Transfer;
import com.ixmebex.duoduolicai.bean.TransferApply;
import com.ixmebex.duoduolicai.bean.TransferList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AssetsApi {

    @GET ("AppPage/myAmount")
    g_2<BaseResponse<TotalAssetsInformation>> getMyAmount();

    /**
     * Paged with pageNum and pageSize. The result arrives in a TransferList rather than the
     * BaseList that listTransfers uses.
     */
    @GET ("ProjectTender/listAvailableTransferByUser")
    g_2<BaseResponse<TransferList<Transfer>>> listAvailableTransfers(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

    @GET ("ProjectTender/listTransferByUser")
    g_2<BaseResponse<BaseList<Transfer>>> listTransfers(@Query ("pageNum") int pageNumber, @Query ("pageSize") int pageSize,
                                                         @Query ("status") String status);

    @GET ("ProjectRecover/listByUser")
    g_2<BaseResponse<ReceivedPaymentsPlan>> listReceivedPlans(@Query ("tenderId") String tenderId);

    /**
     * The amount is a double, so it is written in Double.toString form, for example 1000.0 rather
     * than 1000.
     */
    @GET ("ProjectTender/detailsTransfer")
    g_2<BaseResponse<TransferApply>> getTransferDetail(@Query ("tenderId") String tenderId, @Query ("amount") double amount);

    @GET ("AccountLog/listFzAccountLog")
    g_2<BaseResponse<BaseList<FrozenMoney>>> listFrozenMoney(@Query ("operateType") String type,
                                                              @Query ("pageNum") int pageNumber, @Query ("pageSize") int pageSize);

    /**
     * Here the amount is a String and is sent exactly as given.
     */
    @POST ("ProjectDebt/apply")
    g_2<BaseResponse> applyDebt(@Query ("tenderId") String tenderId, @Query ("amount") String amount);

    /**
     * Filters and paging come entirely from the map, and each entry becomes one query parameter.
     */
    @GET ("ProjectTender/listTenderByUser")
    g_2<BaseResponse<BaseList<InvestRecord>>> listTenders(@QueryMap Map<String, String> params);

    @GET ("Project/protocolInfo/{id}")
    g_2<BaseResponse<Protocol>> getProtocol(@Path ("id") String id);

    /**
     * Paging uses the currentPage name here instead of the pageNum used elsewhere in this
     * interface.
     */
    @GET("ProjectRecover/listRecordRecoverVOByUser")
    g_2<BaseResponse<BaseList<Income>>> listIncome(@Query ("type") String type, @Query ("currentPage") int current,
                                                    @Query ("pageSize") int pageSize);

}
