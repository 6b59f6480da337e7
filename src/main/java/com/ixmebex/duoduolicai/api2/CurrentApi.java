package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Current;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 活期持有 (old set)
 */
public interface CurrentApi {

    //type 0 可赎回 / 1 已赎回
    @GET ("Current/list")
    g_2<BaseResponse<BaseList<Current>>> listCurrents(@Query ("type") int type, @Query ("pageNum") int pageNum,
                                                       @Query ("pageSize") int pageSize);
}
