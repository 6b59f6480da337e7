/*
 * Fetches the splash screen data through SplashApi and hands the response only to the observer
 * passed in by the caller.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Splash;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.SplashApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class SplashRequest {
    public static void loadSplash(BaseObserver<BaseResponse<Splash>> listener) {
        ApiServiceBuilder.with(DDApp.getInstance())
                .create(SplashApi.class)
                .getSplash()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }
}
