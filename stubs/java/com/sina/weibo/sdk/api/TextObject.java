// Stand-in for the (obfuscated) Weibo SDK's TextObject: field n is the text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String n;
}
