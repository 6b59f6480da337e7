/*
 * Authorizes a user on Douban through an in-app web dialog, keeps the resulting credentials in a
 * DoubanHelper, and turns ShareContent into a Bundle for a share form and back again. init must
 * run first, because authorize, logout, isAuthorized and getUid all go through the helper it
 * creates. When authorize finds a valid stored token, it reports the stored data at once.
 * Otherwise the dialog's result is routed through DoubanAuthListener, which saves the data to the
 * helper before passing it on. Callbacks raised directly by authorize and logout are posted
 * through TaskRunner rather than called inline.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.common.TaskRunner;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.media.MusicMedia;
import com.umeng.socialize.media.VideoMedia;
import com.umeng.socialize.platform.PlatformType;
import com.umeng.socialize.view.AuthDialog;

import java.io.File;
import java.util.Map;

public class DoubanHandler extends BaseAuthHandler {

    private static final String AUTH_PAGE = "douban/main?uid";

    /**
     * Stays null until init runs; it is built with the Douban platform name.
     */
    private DoubanHelper helper = null;

    @Override
    public void init(Context context, PlatformConfig.Platform config) {
        super.init(context, config);
        helper = new DoubanHelper(getContext(), PlatformType.DOUBAN.toString());
    }



    @Override
    public int getRequestCode() {
        return 0x161C;
    }

    @Override
    public PlatformType getPlatform() {
        return PlatformType.DOUBAN;
    }

    /**
     * Wraps the caller's listener so that a successful authorization is written to the helper
     * before the caller hears of it. Errors and cancels pass through untouched. A null wrapped
     * listener is allowed and simply receives nothing.
     */
    class DoubanAuthListener implements UMAuthListener {
        private UMAuthListener listener = null;

        DoubanAuthListener(UMAuthListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(PlatformType platform_type, int action, Map<String, String> data) {
            // The save happens even when no caller listener was given, so the token is available
            // to later hasValidToken checks.
            helper.setAuthData(data).save();
            if (listener != null) {
                listener.onComplete(platform_type, action, data);
            }
        }

        @Override
        public void onError(PlatformType platform_type, int action, Throwable t) {
            if (listener != null) {
                listener.onError(platform_type, action, t);
            }
        }

        @Override
        public void onCancel(PlatformType platform_type, int action) {
            if (listener != null) {
                listener.onCancel(platform_type, action);
            }
        }
    }

    @Override
    public void authorize(final UMAuthListener listener) {
        // With a valid stored token no dialog is shown, and the saved auth data is reported with
        // action 0.
        if (helper.hasValidToken()) {

            final Map data = helper.getAuthData();
            TaskRunner.post(new Runnable() {

                @Override
                public void run() {
                    listener.onComplete(PlatformType.DOUBAN, 0, data);
                }
            });

        } else {
            TaskRunner.post(new Runnable() {

                @Override
                public void run() {
                    // With no live activity the dialog is skipped and the listener is told of
                    // an error.
                    if (activityHolder.get() != null && !activityHolder.get().isFinishing()) {
                        AuthDialog dialog = new AuthDialog(activityHolder.get(), PlatformType.DOUBAN,
                                new DoubanAuthListener(listener));
                        dialog.setTargetUrl(AUTH_PAGE);
                        dialog.show();
                    } else {
                        listener.onError(PlatformType.DOUBAN, 0,
                                new IllegalStateException("activity is not available"));
                    }
                }
            });
        }
    }

    @Override
    public void logout(final UMAuthListener listener) {
        // Stored credentials are deleted before the listener is told. The completion uses action 1
        // with null data, and with a null listener the deletion still happens.
        helper.delete();
        if (listener != null) {
            TaskRunner.post(new Runnable() {

                @Override
                public void run() {
                    listener.onComplete(getConfig().getName(), 1, null);
                }
            });
        }
    }

    @Override
    public boolean isAuthorized() {
        return helper.isAuthorized();
    }

    @Override
    public boolean isSupportAuth() {
        return true;
    }

    @Override
    public String getUid() {
        return helper.getUid();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * media is set to the platform name. txt is the text with the target URL appended directly
     * when one is set, so "see this" and "abc" give "see thisabc". pic holds an image's absolute
     * file path, or the literal markers "music" or "video"; an image without a file, and any other
     * media, leave pic unset. at is always true and location always false.
     */
    public Bundle buildShareBundle(ShareContent content) {
        Bundle bundle = new Bundle();
        bundle.putString("media", PlatformType.DOUBAN.toString());
        bundle.putString("title", "分享到豆瓣");
        if (TextUtils.isEmpty(content.mTargetUrl)) {
            bundle.putString("txt", content.mText);
        } else {
            bundle.putString("txt", content.mText + content.mTargetUrl);
        }
        if (content.mMedia != null && content.mMedia instanceof ImageMedia) {
            File file = ((ImageMedia) content.mMedia).getFile();
            if (file != null) {
                bundle.putString("pic", file.getAbsolutePath());
            }
        } else if (content.mMedia != null && content.mMedia instanceof MusicMedia) {
            bundle.putString("pic", "music");
        } else if (content.mMedia != null && content.mMedia instanceof VideoMedia) {
            bundle.putString("pic", "video");
        }
        bundle.putBoolean("at", true);
        bundle.putBoolean("location", false);
        return bundle;
    }

    /**
     * Copies the possibly edited txt back into the content, and a missing txt sets the text to
     * null. When the bundle carries no pic the media is dropped, so an image without a file ends
     * with no media. The same content object is changed and returned.
     */
    public ShareContent updateFromBundle(ShareContent content, Bundle bundle) {
        content.mText = bundle.getString("txt");
        if (bundle.getString("pic") == null) {
            content.mMedia = null;
        }
        return content;
    }
}
