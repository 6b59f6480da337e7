// Stand-in for the (obfuscated) Weibo SDK's WeiboAuthListener.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {
    /** onComplete */
    void a(Bundle values);

    /** onWeiboException */
    void a(com.sina.weibo.sdk.e.c_2 exception);

    /** onCancel */
    void a();
}
