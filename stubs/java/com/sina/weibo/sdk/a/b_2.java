// Stand-in for the (obfuscated) Weibo SDK's Oauth2AccessToken: uid, token, refresh token and expiry time.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    /** parseAccessToken: expires_in is in seconds from now */
    public static b_2 a(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        b_2 token = new b_2();
        token.b(bundle.getString("uid", ""));
        token.c(bundle.getString("access_token", ""));
        token.d(bundle.getString("refresh_token", ""));
        String expiresIn = bundle.getString("expires_in");
        // Only a digits-only expires_in is used here, so a missing or non-numeric one leaves the
        // expiry at 0; the SDK parses the value unchecked and throws on non-numbers.
        if (!TextUtils.isEmpty(expiresIn) && TextUtils.isDigitsOnly(expiresIn)) {
            token.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
        }
        return token;
    }

    /** getUid */
    public String c() {
        return uid;
    }

    /** getToken */
    public String d() {
        return token;
    }

    /** getRefreshToken */
    public String e() {
        return refreshToken;
    }

    /** getExpiresTime */
    public long f() {
        return expiresTime;
    }

    /** setUid */
    public void b(String uid) {
        this.uid = uid;
    }

    /** setToken */
    public void c(String token) {
        this.token = token;
    }

    /** setRefreshToken */
    public void d(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** setExpiresTime */
    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
