package com.ixmebex.duoduolicai.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;

/**
 * 微信客服: tells the user the service account to follow; confirming copies the account name
 * and opens WeChat, where it can be pasted into the search.
 */
public class WeChatHelper {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private Activity activity;

    public WeChatHelper(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        String account = activity.getString(R.string.cs_wechat_account);
        DialogUtil.showDialogWithText(activity, R.string.cs_wechat_title,
                activity.getString(R.string.cs_wechat_tips, account),
                R.string.cs_wechat_copy_open, R.string.cancel, true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        copyAndOpen();
                    }
                }, null);
    }

    private void copyAndOpen() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("wechat", activity.getString(R.string.cs_wechat_account)));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            // The account name is still on the clipboard for later.
            ToastUtil.show(R.string.tips_have_not_install_weChat);
        } else {
            activity.startActivity(intent);
        }
    }
}
