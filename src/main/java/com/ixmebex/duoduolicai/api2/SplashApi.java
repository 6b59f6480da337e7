/*
 * Declares one GET for the splash data.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Splash;

import retrofit2.http.GET;

public interface SplashApi {
    @GET ("splash")
    g_2<BaseResponse<Splash>> getSplash();
}
