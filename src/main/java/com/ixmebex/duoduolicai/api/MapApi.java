/*
 * Submits a caller-built map of string parameters as an app message, using a freshly read DDApp
 * context and no "cookie" argument, and reports through the caller's observer.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.AppMessageApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.Map;

public class MapApi {
    /**
     * params reaches sendAppMessage unchanged, so the caller decides every key and value.
     */
    public static void submitParams(Map<String,String> params, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(DDApp.getContext()).create(AppMessageApi.class).sendAppMessage(params).d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
