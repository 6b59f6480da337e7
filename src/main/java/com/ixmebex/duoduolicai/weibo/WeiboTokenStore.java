/*
 * Persists a Weibo access token in one SharedPreferences file under four keys. save writes the
 * uid, access token, refresh token and expiry, read rebuilds a token object from them, and clear
 * empties the file. ShareSinaActivity reads it before web sharing and saves the token returned
 * after authorization.
 */
package com.ixmebex.duoduolicai.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b_2;

public class WeiboTokenStore {
    private static final String PREFS_NAME     = "com_weibo_sdk_android";
    private static final String KEY_UID        = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    /**
     * 保存 Token 到 SharedPreferences
     * @param context   Application Context
     * @param token     Token 以及其他认证信息
     */
    public static void save(Context context, b_2 token) {
        // A null context or token makes the call a no-op.
        if (context == null || token == null) {
            return ;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_UID, token.c());
        editor.putString(KEY_ACCESS_TOKEN, token.d());
        editor.putString(KEY_REFRESH_TOKEN, token.e());
        editor.putLong(KEY_EXPIRES_IN, token.f());
        // commit writes synchronously, so a read that follows sees the new values.
        editor.commit();
    }

    /**
     * 从 SharedPreferences 读取 Token 信息
     * @param context   Application Context
     * @return          读取 Token
     */
    public static b_2 read(Context context) {
        if (context == null) {
            return null;
        }

        // Returns a token object even when nothing was saved, with empty strings and an expiry of
        // 0. Only a null context returns null.
        b_2 token = new b_2();
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        token.b(pref.getString(KEY_UID, ""));
        token.c(pref.getString(KEY_ACCESS_TOKEN, ""));
        token.d(pref.getString(KEY_REFRESH_TOKEN, ""));
        token.a(pref.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }

    /**
     * 清空 SharedPreferences 中 Token 信息。
     * @param context   应用程序上下文环境
     */
    public static void clear(Context context) {
        if (context == null) {
            return ;
        }

        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // Removes every key in this file, not only the four token keys.
        editor.clear();
        editor.commit();
    }
}
