/*
 * Holds an OAuth access token, user id and expiry for one named SharedPreferences file; they are
 * loaded when the object is constructed and written back by save. readBundle replaces the
 * in-memory values without persisting them, so save must follow to keep them. clear wipes both the
 * file and the instance fields. The expiry is also copied into a static field shared by every
 * instance, which getExpiresIn reads.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.socialize.utils.MdBridgeUtils;

public class OAuthSession {

    /* 授权信息 */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_EXPIRES_IN = "expires_in";

    /**
     * Static, so each constructor and each readBundle call overwrites it for all instances; it
     * holds whatever the most recent one read.
     */
    private static String expiresIn = null;
    private String expiration = null;
    private String accessToken = null;
    private String uid = null;

    private SharedPreferences prefs = null;

    /**
     * 构造函数，获取之前的授权认证信息
     *
     * @param context
     */
    public OAuthSession(Context context, String name) {
        // 初始化SharePreference
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // 读取密匙信息
        accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        uid = prefs.getString(KEY_UID, null);
        expiresIn = expiration = prefs.getString(KEY_EXPIRES_IN, null);
    }

    /**
     * 获得授权密匙
     *
     * @return 密匙
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获得到期时间
     *
     * @return
     */
    public static String getExpiresIn() {
        return expiresIn;
    }

    public String getUid() {
        return uid;
    }

    /**
     * 读取授权信息
     *
     * @param bundle 授权信息
     * @return
     */
    public OAuthSession readBundle(Bundle bundle) {
        // Any key missing from the bundle sets its field to null, discarding the earlier value.
        accessToken = bundle.getString(KEY_ACCESS_TOKEN);
        expiresIn = expiration = bundle.getString(KEY_EXPIRES_IN);
        uid = bundle.getString(KEY_UID);

        // 返回自己以供调用者连续操作
        return this;
    }

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    public String getUserId() {
        return uid;
    }

    /**
     * 判断授权是否生效
     *
     * @return 是否生效
     */
    public boolean isAuthorized() {
        // Only the presence of a token is checked; the stored expiry is not compared with the
        // clock.
        return accessToken != null;
    }

    public String getExpiration() {
        return expiration;
    }

    public void save() {
        // commit writes synchronously and the three values are saved in one edit. A null field
        // removes its key, so a later load reads null again.
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).putString(KEY_EXPIRES_IN, expiration)
                .putString(KEY_UID, uid).commit();
        MdBridgeUtils.info("save auth succeed");
    }

    public void clear() {
        // The stored values and this instance's in-memory token, uid and expiry are removed.
        prefs.edit().clear().commit();
        accessToken = null;
        uid = null;
        expiration = null;
    }
}
