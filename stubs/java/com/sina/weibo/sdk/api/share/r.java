// Stand-in for the (obfuscated) Weibo SDK's WeiboShareSDK. There is no Weibo app here: a sent request is
// answered at once with success (code 0), handed through a(Intent, handler) to the sending activity,
// which is the handler as in the app's share screen.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.a.c_2;

public class r {

    private static final String TAG = "WeiboShare";
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";

    /** createWeiboAPI */
    public static g a(Context context, final String appKey) {
        return new g() {
            @Override
            public boolean d() {
                return true;
            }

            @Override
            public boolean b() {
                return true;
            }

            @Override
            public int c() {
                return 10351;
            }

            @Override
            public boolean a(Intent intent, f.b_2 handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                com.sina.weibo.sdk.api.share.c_2 response = new com.sina.weibo.sdk.api.share.c_2();
                response.b = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                response.c = intent.getStringExtra(EXTRA_ERR_MSG);
                handler.a(response);
                return true;
            }

            @Override
            public boolean a(Activity activity, l request) {
                return send(activity, request.a, request.c.a.n);
            }

            @Override
            public boolean a(Activity activity, n request) {
                return send(activity, request.a, request.c.a.n);
            }

            @Override
            public boolean a(Activity activity, n request, a_2 authInfo, String token, c_2 listener) {
                return send(activity, request.a, request.c.a.n);
            }

            private boolean send(final Activity activity, String transaction, String text) {
                Log.i(TAG, "share " + appKey + " " + transaction + ": " + text);
                if (!(activity instanceof f.b_2)) {
                    return false;
                }
                final Intent answer = new Intent();
                answer.putExtra(EXTRA_ERR_CODE, 0);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        a(answer, (f.b_2) activity);
                    }
                });
                return true;
            }
        };
    }
}
