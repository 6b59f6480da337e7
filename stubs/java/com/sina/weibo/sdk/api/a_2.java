// Stand-in for the (obfuscated) Weibo SDK's WeiboMessage: field a is the text object.
package com.sina.weibo.sdk.api;

public class a_2 {
    public TextObject a;
}
