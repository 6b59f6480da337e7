/*
 * Declares one POST that sends an app message, adding every entry of the given map to the URL as a
 * query parameter.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AppMessageApi {
    @POST ("AppMessage")
    g_2<BaseResponse> sendAppMessage(@QueryMap Map<String, String> params);
}
