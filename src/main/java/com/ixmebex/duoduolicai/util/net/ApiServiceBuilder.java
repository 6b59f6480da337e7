/*
 * Hands out shared Retrofit instances for the app's API. At most two are kept, one plain and one
 * with a cookie jar, both built lazily for the current application context. All four entry points
 * end in getInstance, which clears the cache when the application changes. create then sets the
 * headers, cache handling, timeouts and base URL.
 */
package com.ixmebex.duoduolicai.util.net;

import android.content.Context;

import com.ixmebex.commonlib.common.BaseApp;
import com.ixmebex.duoduolicai.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * des:Retrofit 构建
 * with / build / getInstance are one call. Passing "cookie" as the type gives a client that keeps
 * the session cookies (CookieManager2); any other type gives a client without cookies.
 */
public class ApiServiceBuilder {

    private static final String TYPE_COOKIE = "cookie";
    //连接超时时间
    private static final int TIMEOUT_SECONDS = 15;

    // built once per application context
    private static Context builtFor;
    private static Retrofit plainRetrofit;
    private static Retrofit cookieRetrofit;

    public static Retrofit with(Context context) {
        return getInstance(context, null);
    }

    public static Retrofit with(Context context, String type) {
        return getInstance(context, type);
    }

    public static Retrofit build(Context context) {
        return getInstance(context, null);
    }

    public static Retrofit build(Context context, String type) {
        return getInstance(context, type);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance of each kind.
     */
    public static synchronized Retrofit getInstance(Context context, String type) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // the running application: a caller may hold a context kept from an earlier one
        if (BaseApp.getInstance() != null) appContext = BaseApp.getInstance();
        // Contexts are compared by identity. A different application object discards both cached
        // instances, so neither keeps using the old context.
        if (appContext != builtFor) {
            builtFor = appContext;
            plainRetrofit = null;
            cookieRetrofit = null;
        }
        // Null or any type other than "cookie" selects the plain instance.
        boolean withCookie = TYPE_COOKIE.equals(type);
        if (withCookie && cookieRetrofit == null) {
            cookieRetrofit = create(appContext, true);
        } else if (!withCookie && plainRetrofit == null) {
            plainRetrofit = create(appContext, false);
        }
        return withCookie ? cookieRetrofit : plainRetrofit;
    }

    private static Retrofit create(Context context, boolean withCookie) {
        // Every request gets Accept: application/json. Connect and read each time out after 15
        // seconds, while write uses OkHttp's default.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(headers))
                .addInterceptor(new CacheInterceptor(context))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (withCookie) {
            // Only the cookie variant gets a cookie jar, so session cookies are stored and sent
            // there and nowhere else.
            builder.cookieJar(new CookieManager2(context));
        }
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                //增加Rx适配器进行回调
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
