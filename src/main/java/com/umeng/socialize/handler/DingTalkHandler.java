/*
 * Shares content through the DingTalk share module. setup casts the platform config to DingDing
 * and builds the module api from the current activity and its app id. share wraps the ShareContent
 * in a DingTalkShareContent and sends that message in a request. The callback from
 * createResponseHandler later reports the outcome to the listener that share saved. setup must run
 * before the other methods, and share before any response arrives.
 */
package com.umeng.socialize.handler;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.DingTalkShareContent;
import com.umeng.socialize.platform.SharePlatform;

/**
 * 钉钉分享处理
 * 
 */
public class DingTalkHandler extends BaseShareHandler {

    /**
     * Set only in setup; isInstalled, isSupported and share all call methods on it, so calling
     * them earlier throws NullPointerException.
     */
    private com.android.dingtalk.share.ddsharemodule.e_2 api;

    private PlatformConfig.DingDing dingTalkConfig;

    /**
     * 回调事件
     */
    private UMShareListener listener;

    @Override
    public void setup(Context context, PlatformConfig.Platform config) {
        super.setup(context, config);
        // The cast throws ClassCastException if the config is not a DingDing entry.
        dingTalkConfig = (PlatformConfig.DingDing) config;
        api = com.android.dingtalk.share.ddsharemodule.c_2.a(ActivityHolder.get(), dingTalkConfig.appId, true);
    }

    @Override
    public boolean isInstalled() {
        return api.b();
    }
    
    @Override
    public boolean isSupported() {
        return api.c();
    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {
        if (!this.isInstalled() && !this.isSupported()) {
            listener.onError(SharePlatform.DINGTALK, new Throwable(
                    "not installed"));
        }

        // Kept in a field because the outcome arrives later through the response handler, which
        // reports to the listener of the most recent share call.
        this.listener = listener;

        DingTalkShareContent builder = new DingTalkShareContent(content);

        com.android.dingtalk.share.ddsharemodule.message.l.a_2 req = new com.android.dingtalk.share.ddsharemodule.message.l.a_2();
        req.c = builder.getMessage();

        // A false return is reported to the listener at once; otherwise the outcome comes only
        // through the response handler.
        boolean b = api.a(req);
        if (!b) {
            listener.onError(SharePlatform.DINGTALK, new Throwable(
                    "请检查分享类型 sendReq失败"));
        }
        return false;
    }
    
    public com.android.dingtalk.share.ddsharemodule.e_2 getApi() {
        return api;
    }
    
    public com.android.dingtalk.share.ddsharemodule.d_2 createResponseHandler() {
        return new com.android.dingtalk.share.ddsharemodule.d_2() {
            
            @Override
            public void a(com.android.dingtalk.share.ddsharemodule.message.a_2 baseReq) {
            }
            
            @Override
            public void a(com.android.dingtalk.share.ddsharemodule.message.b_2 baseResp) {
                // A value of 0 calls onResult, -2 calls onCancel, and any other value calls
                // onError with baseResp.b as the message.
                switch (baseResp.a) {
                    case 0:
                        listener.onResult(SharePlatform.DINGTALK);
                        break;
                    case -2:
                        listener.onCancel(SharePlatform.DINGTALK);
                        break;
                    default:
                        listener.onError(SharePlatform.DINGTALK, new Throwable(baseResp.b));
                        break;
                }
            }
        };
    }
    
}
