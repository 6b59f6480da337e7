// Stand-in for the (obfuscated) Weibo SDK's WeiboException.
package com.sina.weibo.sdk.e;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
