/*
 * Requests upload parameters from the server and posts a file as a multipart form built from them.
 * Both fetch methods build the same client with the "cookie" argument and deliver an IconParam to
 * the caller's observer. uploadFile then turns that object's fields into form fields.
 */
package com.ixmebex.duoduolicai.util;

import com.ixmebex.duoduolicai.bean.IconParam;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.UploadApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OssUploader {

    public static void fetchIconParam(BaseObserver<IconParam> observer){
        ApiServiceBuilder.getInstance(DDApp.getInstance(), "cookie")
                .create(UploadApi.class)
                .uploadIcon()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }


    /**
     * Same flow as fetchIconParam, but it calls the uploadIdCard endpoint.
     */
    public static void fetchIconParamFresh(BaseObserver<IconParam> observer){
        ApiServiceBuilder.getInstance(DDApp.getInstance(), "cookie")
                .create(UploadApi.class)
                .uploadIdCard()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    public static void uploadFile(IconParam param, String filePath, StringCallback callback){
        File file = new File(filePath);
        Map<String, String> formData = new HashMap<String, String>();
        // Dir and filename are joined with no separator: dir "avatar/" plus "a.png" gives
        // "avatar/a.png", so any slash must already end dir.
        formData.put("key", param.getDir() + param.getFilename());
        formData.put("policy", param.getPolicy());
        formData.put("OSSAccessKeyId", param.getAccessid());
        formData.put("success_action_status", "200");
        formData.put("callback", param.getCallback());
        formData.put("signature", param.getSignature());
        String host = param.getHost();
        // The file part must be named "file"; the reply, success or failure, arrives only through
        // the callback.
        OkHttpUtils.post().url(host).params(formData).addFile("file", file.getName(), file).build().execute(callback);
    }
}
