/*
 * Declares two POST endpoints for ID card and icon uploads. Neither takes parameters, and both
 * return IconParam without a BaseResponse wrapper.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.IconParam;

import retrofit2.http.POST;

public interface UploadApi {
    @POST ("Upload/idCard")
    g_2<IconParam> uploadIdCard();

    @POST ("Upload/icon")
    g_2<IconParam> uploadIcon();
}
