/*
 * Declares two POST calls that fetch a PublicKey, one without sign and one within sign. Each
 * passes only a type as a query parameter.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.PublicKey;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KeyApi {

    @POST ("Key/withoutSign")
    g_2<BaseResponse<PublicKey>> getWithoutSignKey(@Query ("type") String type);
    @POST ("Key/withinSign")
    g_2<BaseResponse<PublicKey>> getWithinSignKey(@Query("type") String type);

}
