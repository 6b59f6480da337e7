/*
 * Declares one Retrofit call that posts a crash log to the relative path "crash", sent in the
 * request body as the form field "content".
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CrashApi {
    //上传崩溃日志
    @FormUrlEncoded
    @POST ("crash")
    g_2<BaseResponse> uploadCrash(@Field ("content") String content);
}
