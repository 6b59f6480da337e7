/*
 * Keeps an access token and its expiry time, loading both from a named SharedPreferences file on
 * construction and writing them back with save. readBundle and toBundle move the same two values
 * into and out of a Bundle. clear empties both memory and the file.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.utils.MdBridgeUtils;

public class OAuthTokenStore {

    /* 授权信息 */
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";

    private static final String KEY_ACCESS_KEY = "access_key";
    private static final String KEY_ACCESS_SECRET = "access_secret";
    private static final String KEY_UID = "uid";
    private static final String KEY_EXPIRES = "expires_in";
    private static final String KEY_USER_NAME = "userName";

    private String accessToken = null;
    /**
     * An absolute time in epoch milliseconds, compared against System.currentTimeMillis; 0 means
     * no expiry is known.
     */
    private long expiresAt = 0;

    private SharedPreferences prefs = null;

    public OAuthTokenStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        expiresAt = prefs.getLong(KEY_EXPIRES_IN, 0);
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public OAuthTokenStore readBundle(Bundle bundle) {
        this.accessToken = bundle.getString(KEY_ACCESS_TOKEN);
        // A bundle without the expiry key yields 0, which isAuthorized then treats as expired.
        this.expiresAt = bundle.getLong(KEY_EXPIRES_IN, 0);

        return this;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACCESS_TOKEN, accessToken);
        bundle.putLong(KEY_EXPIRES_IN, expiresAt);

        return bundle;
    }

    public void save() {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).putLong(KEY_EXPIRES_IN, expiresAt).commit();
        MdBridgeUtils.info("save auth succeed");
    }

    public void clear() {
        accessToken = null;
        expiresAt = 0;
        prefs.edit().clear().commit();
    }

    public boolean isAuthorized() {
        // True only with a non-empty token and a clock not yet past expiresAt, so an expiresAt of
        // 0 always gives false.
        return !TextUtils.isEmpty(getAccessToken()) && System.currentTimeMillis() <= expiresAt;
    }

}
