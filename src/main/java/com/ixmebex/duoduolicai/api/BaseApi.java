/*
 * Shared base for the api classes: it holds the application context, three type code strings, a
 * reusable transformer and two public-key fetches. schedulerTransformer wraps the same d and a
 * pair that the other api classes write inline, so the two fetch methods apply both steps through
 * a single a call.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.PublicKey;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.KeyApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class BaseApi {

    /**
     * Read once from DDApp.getContext() when BaseApi is first initialized; AddressApi reads this
     * field directly, while HomeApi declares its own field of the same name, which hides it.
     */
    protected static Context context = DDApp.getContext();

    public static String TYPE_NORMAL = "NORMAL";
    public static String TYPE_GATEWAY = "GATEWAY";
    public static String TYPE_BOTH = "BOTH";

    /**
     * Generic so one helper fits any response type; each call returns a new anonymous instance.
     */
    protected static <T> g_2.c_2<T, T> schedulerTransformer() {
        return new g_2.c_2<T, T>() {
            @Override
            public g_2<T> a(g_2<T> observable) {

                return observable
                        .d(c.i.c_2.e())
                        .a(c.a.b.a_2.a());
            }
        };
    }


    /**
     * Both fetches pass category through unchanged; they differ only in the "cookie" argument to
     * with and in calling getWithoutSignKey versus getWithinSignKey.
     */
    public static void fetchPublicKey(String category, BaseObserver<BaseResponse<PublicKey>> observer) {
        ApiServiceBuilder.with(context).create(KeyApi.class).getWithoutSignKey(category)
                .a(schedulerTransformer())
                .b(observer);
    }

    public static void fetchPublicKeyWithCookie(String category, BaseObserver<BaseResponse<PublicKey>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(KeyApi.class).getWithinSignKey(category)
                .a(schedulerTransformer())
                .b(observer);
    }
}
