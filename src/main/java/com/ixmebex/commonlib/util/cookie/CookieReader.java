package com.ixmebex.commonlib.util.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Persistent OkHttp cookie store in the SharedPreferences file "Cookies_Prefs", one entry per
 * name, domain and path. Every read goes to the file, so clearing the file (sign-out) takes effect
 * at once. Expired cookies are dropped.
 */
public class CookieReader {
    private static final String PREFS_NAME = "Cookies_Prefs";

    private final SharedPreferences prefs;

    public CookieReader(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the cookie, replacing one with the same name, domain and path. An expired cookie
     * (the server deleting it) removes the stored one.
     */
    public void add(Cookie cookie) {
        String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, cookie.toString()).apply();
        }
    }

    public List<Cookie> getCookies() {
        return readCookies();
    }

    public List<Cookie> readCookies() {
        List<Cookie> cookies = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), entry.getValue());
            if (cookie == null || cookie.expiresAt() < now) {
                if (editor == null) editor = prefs.edit();
                editor.remove(entry.getKey());
            } else {
                cookies.add(cookie);
            }
        }
        if (editor != null) editor.apply();
        return cookies;
    }

    /**
     * The value is the cookie's Set-Cookie form, parsed against a URL made of its domain and path.
     */
    private static Cookie decode(String key, Object value) {
        String[] parts = key.split("\\|", 3);
        if (parts.length != 3 || !(value instanceof String)) return null;
        HttpUrl url = HttpUrl.parse("http://" + parts[1] + parts[2]);
        return url == null ? null : Cookie.parse(url, (String) value);
    }
}
