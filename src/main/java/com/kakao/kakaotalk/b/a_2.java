/*
 * Error callback that sends the not-a-KakaoTalk-user error code to the abstract b() hook and
 * passes every other error to the parent handler.
 */
package com.kakao.kakaotalk.b;

import com.kakao.auth.d_2;

public abstract class a_2<T> extends com.kakao.auth.a_2<T> {
    @Override
    public void c(com.kakao.c.a_2 error) {
        if (d_2.a(error.a()) == d_2.NOT_EXIST_KAKAOTALK_USER_CODE) {
            b();
        } else {
            super.c(error);
        }
    }

    /**
     * 카카오톡 사용자가 아닌 경우를 처리한다. {@link d_2#NOT_EXIST_KAKAOTALK_USER_CODE}
     */
    public abstract void b();
}
