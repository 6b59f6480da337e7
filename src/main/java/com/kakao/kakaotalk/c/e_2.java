/*
 * Builds a GET request for the talk profile. A secure_resource=true query is appended only when
 * the flag is set. False, which the no-argument constructor also uses, produces the bare URL.
 */
package com.kakao.kakaotalk.c;

import com.kakao.c.f_2;

public class e_2 extends com.kakao.auth.e.a.a_2 {
    private final boolean d;

    public e_2() {
        this.d = false;
    }

    public e_2(final boolean secureResource) {
        this.d = secureResource;
    }

    @Override
    public String a() {
        return "GET";
    }

    @Override
    public String b() {
        String url = a(f_2.c, "v1/api/talk/profile");
        if (d) {
            com.kakao.c.c.a_2 params = new com.kakao.c.c.a_2();
            params.add("secure_resource", String.valueOf(d));
            url += "?" + params.toString();
        }
        return url;
    }
}
