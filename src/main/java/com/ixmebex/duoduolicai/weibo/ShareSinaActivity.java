/*
 * Activity that shares a text post built from a SharePublicity extra through the Weibo SDK and
 * reports the outcome. onCreate creates the API and, on first launch, starts doShare. The SDK
 * returns its result through an intent, which onNewIntent or a recreated onCreate hands on to
 * a(c_2). doShare picks the request path from the share type and the client check. A result
 * finishes the activity, and success is announced with the ShareReceiver broadcast.
 */
package com.ixmebex.duoduolicai.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.receiver.ShareReceiver;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a_2;
import com.sina.weibo.sdk.api.b_2;
import com.sina.weibo.sdk.api.share.c_2;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.g;
import com.sina.weibo.sdk.api.share.l;
import com.sina.weibo.sdk.api.share.n;
import com.sina.weibo.sdk.api.share.r;

public class ShareSinaActivity extends Activity implements f.b_2 {
    /**
     * 标记分享的方式， 客户端或者网页
     */
    public static final String KEY_SHARE_TYPE = "key_share_type";
    public static final int TYPE_CLIENT = 1;
    public static final int TYPE_WEB = 2;
    /**
     * 授权时申请的权限
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    private static final String TAG = "WBShareActivity";

    private SharePublicity publicity;
    /**
     * 微博微博分享接口实例
     */
    private g shareApi = null;

    /**
     * Defaults to client sharing when the intent carries no KEY_SHARE_TYPE.
     */
    private int shareType = TYPE_CLIENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareType = getIntent().getIntExtra(KEY_SHARE_TYPE, TYPE_CLIENT);
        publicity = (SharePublicity) getIntent().getSerializableExtra("share");

        // 创建微博 SDK 接口实例
        shareApi = r.a(this, "YOUR_WEIBO_APP_KEY");

        shareApi.d();

        // A recreated activity is treated as returning from the SDK, so the current intent is
        // passed on as a response instead of sharing again.
        if (savedInstanceState != null) {
            shareApi.a(this.getIntent(), this);
        } else {
            // Runs only on the first onCreate, not on recreation after savedInstanceState.
            doShare();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareApi.a(intent, this);
    }

    @Override
    public void a(c_2 resp) {
        if (resp != null) {
            // Codes 0, 1 and 2 give a success broadcast, a cancel toast and a toast of resp.c. Any
            // non-null response, including other codes, finishes the activity, while null leaves
            // it open.
            switch (resp.b) {
                case 0:
                    ShareReceiver.sendShareBroadcast(this);
                    break;
                case 1:
                    ToastUtil.show(R.string.tips_cancel_share);
                    break;
                case 2:
                    ToastUtil.show(resp.c);
                    break;
            }
            finish();
        }
    }

    private void doShare() {
        // For the client type, b() true with c() at least 10351 goes to shareByClient, and a lower
        // c() goes to shareByWeb. b() false shows a toast and finishes. The web type goes to
        // shareByClient, which then takes its auth branch. Any other type value starts nothing and
        // leaves the activity open.
        if (shareType == TYPE_CLIENT) {
            if (shareApi.b()) {
                if (shareApi.c() >= 10351) {
                    shareByClient();
                } else {
                    shareByWeb();
                }
            } else {
                Toast.makeText(this, "您的微博客户端未安装或非官方客户端", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (shareType == TYPE_WEB) {
            shareByClient();
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void shareByWeb() {
        // 1. 初始化微博的分享消息
        a_2 weiboMessage = new a_2();
        weiboMessage.a = buildTextObject();

        // 2. 初始化从第三方到微博的消息请求
        l request = new l();
        // 用transaction唯一标识一个请求
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        shareApi.a(this, request);

    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void shareByClient() {
        // 1. 初始化微博的分享消息
        b_2 weiboMessage = new b_2();
        weiboMessage.a = buildTextObject();

        // 2. 初始化从第三方到微博的消息请求
        n request = new n();
        // 用transaction唯一标识一个请求
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        if (shareType == TYPE_CLIENT) {
            shareApi.a(this, request);
        } else if (shareType == TYPE_WEB) {
            com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(this, "YOUR_WEIBO_APP_KEY",
                    "http://www.sina.com",
                    SCOPE);
            com.sina.weibo.sdk.a.b_2 accessToken = WeiboTokenStore.read(
                    getApplicationContext());
            // Falls back to an empty string when no stored token was returned.
            String token = "";
            if (accessToken != null) {
                token = accessToken.d();
            }
            shareApi.a(this, request, authInfo, token, new com.sina.weibo.sdk.a.c_2() {
                @Override
                public void a(Bundle bundle) {
                    // On completed authorization, the bundle is turned into a token and saved
                    // through WeiboTokenStore, so the next read returns it. The failure and cancel
                    // callbacks do nothing.
                    com.sina.weibo.sdk.a.b_2 newToken = com.sina.weibo.sdk.a.b_2.a(bundle);
                    WeiboTokenStore.save(
                            getApplicationContext(), newToken);
                    Toast.makeText(getApplicationContext(), "onAuthorizeComplete token = " + newToken.d(),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void a(com.sina.weibo.sdk.e.c_2 exception) {
                }

                @Override
                public void a() {
                }
            });
        }
    }

    private TextObject buildTextObject() {
        TextObject textObject = new TextObject();
        textObject.n = buildShareText();
        return textObject;
    }

    private String buildShareText() {
        // Produces "【content】（分享自 示例应用 url）". publicity is read without a null check, so the
        // "share" extra must be present.
        return String.format("【%1$s】（分享自 示例应用 %2$s）", publicity.getContent(), publicity.getUrl());
    }
}
