// Stand-in for the (obfuscated) Weibo SDK's WeiboMultiMessage: field a is the text object.
package com.sina.weibo.sdk.api;

public class b_2 {
    public TextObject a;
}
