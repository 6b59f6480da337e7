/*
 * Every response passes through unchanged except its body. That body is wrapped so that
 * progressListener hears of progress while the caller reads it.
 */
package com.ixmebex.duoduolicai.util.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * des:下载进度拦截器，用 ProgressResponseBody 包装响应体
 */
public class ProgressInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on untouched, and only the response it brings back is rebuilt.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }
}
