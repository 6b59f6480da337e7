/*
 * Opens the phone dialer with the hotline number filled in.
 */
package com.ixmebex.duoduolicai.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;

/**
 * 客服热线
 */
public class HotLineUtil {

    /**
     * 打开拨号界面并填入客服电话 (duoduo_action_phone, a tel: URI); the user confirms the call.
     */
    public static void call(Context context) {
        // ACTION_DIAL only fills in the number and needs no call permission. When no app can dial,
        // the toast shows the same resource text instead.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(context.getString(R.string.duoduo_action_phone)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context.getString(R.string.duoduo_action_phone));
        }
    }
}
