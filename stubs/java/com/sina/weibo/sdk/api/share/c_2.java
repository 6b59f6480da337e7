// Stand-in for the (obfuscated) Weibo SDK's share response: b is the error code (0 ok, 1 cancel,
// 2 fail), c the error message.
package com.sina.weibo.sdk.api.share;

public class c_2 {
    public int b;
    public String c;
}
