/*
 * Shares to Alipay through its SDK. init builds an api object from the configured app id. share
 * wraps the generic content in an AlipayShareContent and hands a message built from it to that
 * object. createResponseHandler returns a callback that turns a response back into calls on the
 * listener that share stored. share must run before a response arrives, since the callback reads
 * the shareListener field that share sets, and that field holds only the latest listener.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.media.AlipayShareContent;
import com.umeng.socialize.utils.Logger;

public class AlipayShareHandler extends BaseShareHandler {

    private com.alipay.share.sdk.openapi.l alipayApi;
    private PlatformConfig.Alipay alipayConfig;

    private UMShareListener shareListener;
    private AlipayShareContent shareMedia;

    @Override
    public void init(Context context, PlatformConfig.Platform platform) {
        super.init(context, platform);
        // The platform passed in must be a PlatformConfig.Alipay, or this cast throws
        // ClassCastException.
        alipayConfig = (PlatformConfig.Alipay) platform;
        // Passes the application context rather than the given one, so the api object does not
        // hold on to a caller's Activity.
        alipayApi = com.alipay.share.sdk.openapi.a_2.a(context.getApplicationContext(),
                alipayConfig.id, false);

    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {
        if(!isInstalled()){
            Logger.debug("xxxx  请安装支付宝客户端");
            if (Config.IsToastTip) {
                Toast.makeText(getContext(), "请安装支付宝客户端", Toast.LENGTH_LONG).show();
            }
        }
        // Kept so the response handler can report to it later; each share call replaces the
        // previous listener.
        this.shareListener = listener;
        this.shareMedia = new AlipayShareContent(content);
        com.alipay.share.sdk.openapi.m.a_2 msg = new com.alipay.share.sdk.openapi.m.a_2();
        msg.c = shareMedia.getMediaMessage();

        // Only image shares get an id, built as "image" followed by the current milliseconds, e.g.
        // "image123456".
        if (shareMedia.shareType.equals("image")) {
            msg.a = buildUniqueId("image");

        }
        alipayApi.a(msg);
        // Returns false whatever happens here; the outcome reaches the listener later through
        // createResponseHandler.
        return false;
    }

    /**
     * 获取支付宝api对象
     */
    public com.alipay.share.sdk.openapi.l getApi() {
        return alipayApi;
    }

    @Override
    public void authorize(UMAuthListener listener) {
        super.authorize(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isInstalled() {
        return alipayApi.b();
    }

    @Override
    public boolean isSupported() {
        return alipayApi.c();
    }

    /**
     * 用类型加当前时间生成请求ID
     */
    private String buildUniqueId(String type) {
        // A null type yields just the millisecond digits; otherwise the type is the prefix, e.g.
        // "image" and 42 give "image42".
        return null == type ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    public com.alipay.share.sdk.openapi.k createResponseHandler() {
        return new com.alipay.share.sdk.openapi.k() {

            @Override
            public void a(com.alipay.share.sdk.openapi.i req) {

            }

            @Override
            public void a(com.alipay.share.sdk.openapi.j resp) {

                // Maps resp.a to a listener call: 0 is success, -2 is cancel and -4 is an error
                // with a fixed message; all other values are errors.
                switch (resp.a) {
                    case 0:
                        //成功
                        shareListener.onResult(SharePlatform.ALIPAY);
                        break;
                    case -4:
                        //权限验证错误
                        shareListener.onError(SharePlatform.ALIPAY, new Throwable("权限验证失败"));
                        break;
                    case -2:
                        //取消
                        shareListener.onCancel(SharePlatform.ALIPAY);
                        break;
                    // -3 and every unlisted value both report an error whose message is resp.b.
                    case -3:
                        shareListener.onError(SharePlatform.ALIPAY, new Throwable(resp.b));
                        break;
                    default:
                        shareListener.onError(SharePlatform.ALIPAY, new Throwable(resp.b));
                        break;
                }
            }
        };
    }
}
