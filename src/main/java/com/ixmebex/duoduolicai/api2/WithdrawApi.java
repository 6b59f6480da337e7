/*
 * Declares one paged GET for the user's withdrawal records, sent as pageNum and pageSize query
 * parameters.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.WithDrawRecord;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WithdrawApi {
    @GET ("Withdraw/listByUser")
    g_2<BaseResponse<BaseList<WithDrawRecord>>> listWithdrawRecords(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

}
