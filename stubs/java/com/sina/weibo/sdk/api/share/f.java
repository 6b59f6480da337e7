// Stand-in for the (obfuscated) Weibo SDK's IWeiboHandler.
package com.sina.weibo.sdk.api.share;

public interface f {

    /** Response: receives the answer to a share request */
    interface b_2 {
        void a(c_2 response);
    }
}
