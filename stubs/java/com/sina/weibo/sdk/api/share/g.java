// Stand-in for the (obfuscated) Weibo SDK's IWeiboShareAPI.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.c_2;

public interface g {
    /** registerApp */
    boolean d();

    /** isWeiboAppInstalled */
    boolean b();

    /** getWeiboAppSupportAPI */
    int c();

    /** handleWeiboResponse */
    boolean a(Intent intent, f.b_2 handler);

    /** sendRequest */
    boolean a(Activity activity, l request);

    /** sendRequest */
    boolean a(Activity activity, n request);

    /** sendRequest, authorizing first on the web path */
    boolean a(Activity activity, n request, a_2 authInfo, String token, c_2 listener);
}
