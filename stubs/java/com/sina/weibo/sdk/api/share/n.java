// Stand-in for the (obfuscated) Weibo SDK's SendMultiMessageToWeiboRequest: a the transaction, c the message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.b_2;

public class n {
    public String a;
    public b_2 c;
}
