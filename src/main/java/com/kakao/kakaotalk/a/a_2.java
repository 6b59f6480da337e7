package com.kakao.kakaotalk.a;

import com.kakao.auth.j;
import com.kakao.c.e.c_2;
import com.kakao.kakaotalk.request.d_2;
import com.kakao.kakaotalk.request.e_2;
import com.kakao.kakaotalk.response.b_2;

import java.util.Map;

/**
 * Each method builds one request object, runs it through a new j instance, and hands the raw
 * result to a response type. Exceptions from any step reach the caller.
 */
public class a_2 {
    /**
     * 사용자의 프로필 정보를 요청한다. {@link #a(boolean)} 참고
     */
    public static void a()
            throws Exception {
        // The profile result is dropped here; call a(boolean) to get it.
        a(false);
    }

    /**
     * 사용자의 프로필 정보를 요청한다.
     *
     * @param secureResource true인 경우 secure_resource 파라미터를 함께 보낸다. (기본값 - false)
     * @return 사용자의 프로필 정보
     */
    public static b_2 a(boolean secureResource)
            throws Exception {
        c_2 rawResult = new j()
                .a(new e_2(secureResource));

        return new com.kakao.kakaotalk.response.c_2(rawResult).a();
    }

    /**
     * 카카오톡으로 메시지를 보낸다.
     *
     * @param sendParams 요청페이로드
     * @return 성공 여부
     */
    public static boolean a(com.kakao.auth.b.a_2 pickerParams, String templateId, Map<String, String> sendParams) throws Exception {
        c_2 rawResult = new j().a(new d_2(pickerParams, templateId, sendParams));

        // The response is built only so its constructor runs on the raw result. The object is not
        // kept, so true just means nothing threw.
        new com.kakao.auth.e.b.a_2.b_2(rawResult);
        return true;
    }

    /**
     * 나와의 채팅으로 메시지를 보낸다.
     */
    public static boolean a(String templateId, Map<String, String> templateArgs) throws Exception {
        c_2 rawResult = new j()
                .a(new com.kakao.kakaotalk.c.c_2(templateId, templateArgs));

        // As in the picker variant: true is returned whenever the request and response
        // construction complete without throwing.
        new com.kakao.auth.e.b.a_2.b_2(rawResult);
        return true;
    }

    /**
     * 채팅 목록을 조회한다.
     *
     * @param query 조회 질의
     * @return {@link com.kakao.kakaotalk.response.a_2} 형식의 조회 결과
     */
    @Deprecated
    public static com.kakao.kakaotalk.response.a_2 a(com.kakao.kakaotalk.b_2 query) throws Exception {
        c_2 rawResult = new j()
                .a(new com.kakao.kakaotalk.c.a_2(query));

        com.kakao.kakaotalk.response.a_2 messageListResponse = new com.kakao.kakaotalk.response.a_2(rawResult);
        // Writes the response's c() and b() back into the caller's query, so reusing the same
        // query object carries state from this page into the next call.
        query.b(messageListResponse.c());
        query.a(messageListResponse.b());

        return messageListResponse;
    }

    /**
     * 채팅 목록을 조회한다.
     *
     * @param query 조회 질의
     * @return {@link com.kakao.kakaotalk.response.a_2} 형식의 조회 결과
     */
    public static com.kakao.kakaotalk.response.a_2 b(com.kakao.kakaotalk.b_2 query) throws Exception {
        c_2 rawResult = new j()
                .a(new com.kakao.kakaotalk.c.b_2(query));

        com.kakao.kakaotalk.response.a_2 messageListResponse = new com.kakao.kakaotalk.response.a_2(rawResult);
        // The request copied the query's fields when it was constructed. These updates therefore
        // affect only requests built after this point, such as the next b(query) call.
        query.b(messageListResponse.c());
        query.a(messageListResponse.b());

        return messageListResponse;
    }
}
