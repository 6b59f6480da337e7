/*
 * OkHttp cookie jar backed by a CookieReader. Every cookie from a response is added to the store,
 * and the whole store is returned for each request.
 */
package com.ixmebex.duoduolicai.util.net;

import android.content.Context;

import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.cookie.CookieReader;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager2 implements CookieJar {
    /* TAG */
    private static final String TAG = "NovateCookieManger";
    /* content */
    private static Context context;
    /* 单列cookies保持类 */
    private static CookieReader cookieStore;

    /**
     * The store is static and replaced on each construction, so all instances share whichever
     * store was created last.
     */
    public CookieManager2(Context context) {
        this.context = context;
        // one client (and store) per application context, see ApiServiceBuilder
        cookieStore = new CookieReader(this.context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                Logger.debug(url.toString());
                cookieStore.add(item);
                }
            }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The list is not filtered by url; the url is only logged.
        List<Cookie> cookies = cookieStore.getCookies();
        Logger.debug(url.toString());
        return cookies;
    }
}
