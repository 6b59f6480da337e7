package com.ixmebex.duoduolicai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;

/**
 * "Share succeeded" broadcast, sent by the WeChat, QQ and Weibo callbacks. Declared in the
 * manifest, so the user hears of every completed share whatever screen is open.
 */
public class ShareReceiver extends BroadcastReceiver {
    public static final String ACTION_SHARE_SUCCESS = "com.ixmebex.duoduolicai.action.SHARE_SUCCESS";

    public static void sendShareBroadcast(Context context) {
        Intent intent = new Intent(ACTION_SHARE_SUCCESS);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SHARE_SUCCESS.equals(intent.getAction())) {
            ToastUtil.show(R.string.tips_share_success);
        }
    }
}
