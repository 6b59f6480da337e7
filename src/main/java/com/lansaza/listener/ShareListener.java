/*
 * Shows a toast for share results reported through UMShareListener, with success, error and cancel
 * texts settled once in the constructor from the caller or from string resources. A class-wide
 * list, filled once in the static block, names channels whose success and error results get no
 * toast, while cancel is toasted for every channel. Errors are also written to the log before any
 * toast.
 */
package com.lansaza.listener;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lansaza.ShareResources;
import com.lansaza.log.Logger;
import com.lansaza.log.ShareToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: ShareListener
 * @Package com.lansaza.share.listener
 */

public class ShareListener implements UMShareListener {

    private Context context;
    private String successMsg;
    private String errorMsg;
    private String cancelMsg;

    /** 成功和失败时无需弹框提示的分享渠道 */
    private static List<SHARE_MEDIA> noToastChannels = new ArrayList<>();

    static {
        // 更多
        noToastChannels.add(SHARE_MEDIA.MORE);
        // 短信
        noToastChannels.add(SHARE_MEDIA.SMS);
        // 邮箱
        noToastChannels.add(SHARE_MEDIA.EMAIL);
        // Thirteen channels are listed in all; contains() in the callbacks scans them in order on
        // each call.
        noToastChannels.add(SHARE_MEDIA.FLICKR);
        noToastChannels.add(SHARE_MEDIA.FOURSQUARE);
        noToastChannels.add(SHARE_MEDIA.TUMBLR);
        noToastChannels.add(SHARE_MEDIA.POCKET);
        noToastChannels.add(SHARE_MEDIA.PINTEREST);
        noToastChannels.add(SHARE_MEDIA.LINKEDIN);
        noToastChannels.add(SHARE_MEDIA.INSTAGRAM);
        noToastChannels.add(SHARE_MEDIA.GOOGLEPLUS);
        noToastChannels.add(SHARE_MEDIA.YNOTE);
        noToastChannels.add(SHARE_MEDIA.EVERNOTE);
    }

    public ShareListener(@NonNull Context context) {
        this(context, null, null, null);
    }

    public ShareListener(@NonNull Context context, String successMsg, String errorMsg, String cancelMsg) {
        this.context = context;

        // Null and empty arguments both take the resource text, so "" cannot be used to get a
        // blank toast.
        this.successMsg = TextUtils.isEmpty(successMsg) ? context.getString(ShareResources.StringIds.lansaza_share_success) : successMsg;
        this.errorMsg = TextUtils.isEmpty(errorMsg) ? context.getString(ShareResources.StringIds.lansaza_share_error) : errorMsg;
        this.cancelMsg = TextUtils.isEmpty(cancelMsg) ? context.getString(ShareResources.StringIds.lansaza_share_cancel) : cancelMsg;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // For example, a result for SHARE_MEDIA.SMS shows nothing, while any channel absent from
        // the list shows successMsg.
        if (!noToastChannels.contains(platform)) {
            ShareToast.show(context, successMsg);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        // Goes through Logger, so it is written only while logging is enabled, under its default
        // tag.
        Logger.error(throwable.getMessage());
        if (!noToastChannels.contains(platform)) {
            ShareToast.show(context, errorMsg);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // No channel check here, unlike onResult and onError.
        ShareToast.show(context, cancelMsg);
    }
}
