/*
 * Builds a GET request for the chat list. The constructor copies the paging values out of the
 * query object, so changing the query afterwards does not alter a URL built from this instance.
 * When the query already carries a URL, that URL is sent unchanged.
 */
package com.kakao.kakaotalk.c;

import android.text.TextUtils;

import com.kakao.c.f_2;

public class b_2 extends com.kakao.auth.e.a.a_2 {
    private final String h;
    private final int d;
    private final int e;
    private final String f;
    private final String g;

    public b_2(final com.kakao.kakaotalk.b_2 pageParams) {
        h = pageParams.f();
        d = pageParams.b();
        e = pageParams.c();
        f = pageParams.d();
        g = pageParams.a();
    }

    @Override
    public String a() {
        return "GET";
    }

    @Override
    public String b() {
        String url;
        // 질의에 URL이 있으면 그대로 사용한다
        if (g != null && g.length() > 0) {
            url = g;
        } else {
            url = a(f_2.c, "v1/api/talk/chat/list");
            com.kakao.c.c.a_2 params = new com.kakao.c.c.a_2();
            // The filter parameter is added only when it is non-empty; from_id, limit and order
            // are always added.
            if (!TextUtils.isEmpty(h)) {
                params.add("filter", h);
            }
            params.add("from_id", String.valueOf(d));
            params.add("limit", String.valueOf(e));
            params.add("order", f);
            url += "?" + params.toString();
        }
        return url;
    }
}
