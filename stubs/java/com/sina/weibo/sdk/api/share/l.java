// Stand-in for the (obfuscated) Weibo SDK's SendMessageToWeiboRequest: a the transaction, c the message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.a_2;

public class l {
    public String a;
    public a_2 c;
}
