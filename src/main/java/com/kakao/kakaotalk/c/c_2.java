/*
 * Builds a POST request to the memo send endpoint. The body carries template_id and, when
 * arguments exist, the argument map serialized as one JSON string.
 */
package com.kakao.kakaotalk.c;

import com.kakao.c.f_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class c_2 extends com.kakao.auth.e.a.a_2 {
    private final String d;
    private final JSONObject e;

    @Override
    public String a() {
        return "POST";
    }

    @Override
    public String b() {
        return a(f_2.c, "v1/api/talk/memo/send");
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("template_id", d);
        // A null or empty map leaves out args, while {"name":"x"} is sent as args={"name":"x"}.
        if (e != null && e.length() > 0) {
            params.put("args", e.toString());
        }
        return params;
    }

    public c_2(String templateId, Map<String, String> args) {
        this.d = templateId;
        // A null map stays null instead of becoming an empty JSON object.
        this.e = args != null ? new JSONObject(args) : null;
    }
}
