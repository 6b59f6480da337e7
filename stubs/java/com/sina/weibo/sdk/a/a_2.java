// Stand-in for the (obfuscated) Weibo SDK's AuthInfo.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    /**
     * context is ignored here, whereas Weibo's AuthInfo also takes the package name and signature
     * hash from it.
     */
    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
