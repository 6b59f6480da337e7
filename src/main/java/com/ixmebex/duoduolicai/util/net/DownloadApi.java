/*
 * Builds a Retrofit client with a progress interceptor and streams a downloaded body into a file.
 * The listener is fixed for the client's lifetime, so each caller that wants its own progress
 * reporting creates its own DownloadApi. download fetches the url through VersionApi, maps the
 * body to its byte stream and writes the stream to the file. Completion or failure then goes to
 * the subscriber.
 */
package com.ixmebex.duoduolicai.util.net;

import android.support.annotation.NonNull;
import android.util.Log;

import c.d.p;

import com.ixmebex.duoduolicai.api2.VersionApi;
import com.ixmebex.duoduolicai.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownloadApi {
    private static final String TAG = "DownloadAPI";
    //连接超时时间
    private static final int TIMEOUT_SECONDS = 15;

    public Retrofit retrofit;

    public DownloadApi(String baseUrl, ProgressListener listener) {
        //自定义ProgressInterceptor
        ProgressInterceptor mProgressInterceptor = new ProgressInterceptor(listener);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mProgressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                //增加Rx适配器进行回调
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void download(@NonNull String url, final File file, rx.Subscriber subscriber) {
        Log.d(TAG, "downloadAPK: " + url);
        retrofit.create(VersionApi.class)
                .downloadFile(url)
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                //在IO线程进行读写操作，返回一个stream
                .t(new p<ResponseBody, InputStream>() {
                    @Override
                    public InputStream a(ResponseBody responseBody) {
                        // Only the stream is passed on; the body is actually read in the next
                        // step, while the file is written.
                        return responseBody.byteStream();
                    }
                })
                .a(c.i.c_2.d())
                .c(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        InputStream inputStream = (InputStream) o;
                        saveStream(inputStream);
                    }

                    public void saveStream(InputStream stream) {
                        try {
                            FileUtils.writeFile(stream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // call() cannot throw a checked exception, so the IOException is
                            // wrapped to leave the action as an unchecked error.
                            throw new RuntimeException(e);
                        }
                    }
                })
                .a(c.a.b.a_2.a())
                .b(subscriber);
    }


}
