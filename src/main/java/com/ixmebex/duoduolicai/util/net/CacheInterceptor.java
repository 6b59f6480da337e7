/*
 * OkHttp interceptor that picks cache behaviour by connectivity and rewrites the response's cache
 * headers so the cache can serve it later. Offline requests are forced to the cache and online
 * ones to the network. Requests and responses both get Accept-Language from the context's locale
 * and Accept-Charset utf-8.
 */
package com.ixmebex.duoduolicai.util.net;

import android.content.Context;

import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.duoduolicai.util.StringUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    private Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkConnected()) {
            /** 无网络,强制读缓存 (这里注意哟:CacheControl.FORCE_CACHE 不要太耍流氓！！！)*/
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .header("Accept-Language", StringUtils.getLocale(context))
                    .header("Accept-Charset", "utf-8")
                    .build();
        } else {
            /** 有网络,强制走网络 */
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .header("Accept-Language", StringUtils.getLocale(context))
                    .header("Accept-Charset", "utf-8")
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the response returns, so a change during the request
        // selects the other header set.
        if (NetworkUtil.isNetworkConnected()) {
            /** 有网络时，设置缓存超时时间1天  */
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Accept-Language", StringUtils.getLocale(context))
                    .header("Accept-Charset", "utf-8")
                    .header("Cache-Control", "public, max-age=86400")
                    .build();
        } else {
            /** 无网络,过期缓存可用7天  (这里注意哟:only-if-cached 不要太耍流氓！求求你了！！！)*/
            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Accept-Language", StringUtils.getLocale(context))
                    .header("Accept-Charset", "utf-8")
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .build();
        }
    }
}
