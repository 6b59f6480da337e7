/*
 * Shows a toast for each result of an authorize or delete-authorize request reported through
 * UMAuthListener. The constructors funnel into the eight-argument one, which settles every message
 * once: the caller's text when non-empty, otherwise a string resource read through the context.
 * The isAuthorize flag is fixed at construction and picks which of the two message sets the
 * callbacks show, so one instance reports one kind of operation.
 */
package com.lansaza.listener;

import android.content.Context;
import android.text.TextUtils;

import com.lansaza.ShareResources;
import com.lansaza.log.ShareToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @Title: AuthListener
 * @Package com.lansaza.share.listener
 */

public class AuthListener2 implements UMAuthListener {

    /** 是否进行的是授权操作 */
    private boolean isAuthorize = true;

    private Context context;

    /** 授权成功 */
    private String authSuccessMsg;
    /** 授权失败 */
    private String authErrorMsg;
    /** 授权取消 */
    private String authCancelMsg;

    /** 删除授权成功 */
    private String deleteAuthSuccessMsg;
    /** 删除授权失败 */
    private String deleteAuthErrorMsg;
    /** 删除授权取消 */
    private String deleteAuthCancelMsg;

    /**
     * Sets no context and no messages, so those fields stay null while isAuthorize keeps its
     * default of true.
     */
    public AuthListener2() {
    }

    public AuthListener2(Context context) {
        this(context, true);
    }

    public AuthListener2(Context context, boolean isAuthorize) {
        // Null for all six messages makes every one fall back to its resource string, so the
        // context is always read on this path.
        this(context, isAuthorize, null, null, null, null, null, null);
    }

    public AuthListener2(Context context, boolean isAuthorize, String authSuccessMsg, String authErrorMsg, String authCancelMsg,
                        String deleteAuthSuccessMsg, String deleteAuthErrorMsg, String deleteAuthCancelMsg) {
        // The context is read below whenever any message is null or empty, so it must be non-null
        // here.
        this.context = context;
        this.isAuthorize = isAuthorize;

        // 授权相关提示语
        this.authSuccessMsg = TextUtils.isEmpty(authSuccessMsg) ? context.getString(ShareResources.StringIds.lansaza_do_auth_success) : authSuccessMsg;
        // TextUtils.isEmpty treats null and "" alike, so passing "" for authErrorMsg still gives
        // the lansaza_do_auth_error resource text.
        this.authErrorMsg = TextUtils.isEmpty(authErrorMsg) ? context.getString(ShareResources.StringIds.lansaza_do_auth_error) : authErrorMsg;
        this.authCancelMsg = TextUtils.isEmpty(authCancelMsg) ? context.getString(ShareResources.StringIds.lansaza_do_auth_cancel) : authCancelMsg;

        // 删除授权相关提示语
        this.deleteAuthSuccessMsg = TextUtils.isEmpty(deleteAuthSuccessMsg) ? context.getString(ShareResources.StringIds.lansaza_del_auth_success) : deleteAuthSuccessMsg;
        this.deleteAuthErrorMsg = TextUtils.isEmpty(deleteAuthErrorMsg) ? context.getString(ShareResources.StringIds.lansaza_del_auth_error) : deleteAuthErrorMsg;
        this.deleteAuthCancelMsg = TextUtils.isEmpty(deleteAuthCancelMsg) ? context.getString(ShareResources.StringIds.lansaza_del_auth_cancel) : deleteAuthCancelMsg;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
        // The platform, the int code and the map are ignored; only isAuthorize decides the text,
        // e.g. an instance built with false shows deleteAuthSuccessMsg.
        ShareToast.show(context, isAuthorize ? authSuccessMsg : deleteAuthSuccessMsg);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        ShareToast.show(context, isAuthorize ? authErrorMsg : deleteAuthErrorMsg);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int i) {
        ShareToast.show(context, isAuthorize ? authCancelMsg : deleteAuthCancelMsg);
    }
}
