/*
 * Declares a version lookup by type and a file download.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.VersionInfoList;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface VersionApi {

    @GET ("Version")
    g_2<BaseResponse<VersionInfoList>> getVersion(@Query ("type") String type);

    /**
     * The given URL replaces the base path, and the body is streamed rather than buffered into
     * memory.
     */
    @GET
    @Streaming
    g_2<ResponseBody> downloadFile(@Url String fileUrl);

}
