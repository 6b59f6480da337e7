/*
 * Shares an image to the Pinterest app by starting its PIN_IT intent. share first checks that a
 * recent enough client is installed; if not, it opens a download page and posts an error.
 * Otherwise the content is wrapped in a PinterestShareContent. shareImage then fills the intent
 * with the image file URI, the configured app id and this app's package name, plus the target URL
 * and description when present. Listener callbacks are posted to the main thread through
 * WorkQueue.
 */
package com.umeng.socialize.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.common.WorkQueue;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.media.PinterestShareContent;
import com.umeng.socialize.utils.Logger;
import com.umeng.socialize.utils.PackageUtils;
import com.umeng.socialize.utils.SocializeUtils;

public class PinterestShareHandler extends BaseShareHandler {

    private static final String TAG = "UMPinterestHandler";

    /**
     * Intent action and extra keys sent to the Pinterest app with the pin request.
     */
    private static final String ACTION_PIN_IT = "com.pinterest.action.PIN_IT";
    private static final String EXTRA_IMAGE = "com.pinterest.EXTRA_IMAGE";
    private static final String EXTRA_URI = "com.pinterest.EXTRA_URI";
    private static final String EXTRA_DESCRIPTION = "com.pinterest.EXTRA_DESCRIPTION";
    private static final String EXTRA_URL = "com.pinterest.EXTRA_URL";
    private static final String EXTRA_PARTNER_ID = "com.pinterest.EXTRA_PARTNER_ID";
    private static final String EXTRA_PARTNER_PACKAGE = "com.pinterest.EXTRA_PARTNER_PACKAGE";

    @Override
    public void init(Context context, PlatformConfig.Platform platform) {
        super.init(context, platform);
    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {

        if (!isAppInstalled()) {
            try {
                // A failure to open the download page is only printed; the error callback is still
                // posted below.
                SocializeUtils.openDownloadPage(activityHolder.get(), "com.yt.pinterest");
            } catch (Exception e) {
                e.printStackTrace();
            }
            WorkQueue.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SharePlatform.PINTEREST, new Throwable("没有安装客户端"));
                }
            });
            return false;
        }

        PinterestShareContent media = new PinterestShareContent(content);
        return shareImage(media, listener);
    }

    @Override
    public boolean isInstalled() {
        return isAppInstalled();
    }

    /**
     * True only when package info is found, its versionCode is above 16 and PackageUtils also
     * reports the app. For example, versionCode 16 gives false. A missing package throws
     * NameNotFoundException, which is printed, and the method returns false.
     */
    public boolean isAppInstalled() {
        PackageManager pm = getContext().getPackageManager();
        boolean installed = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.pinterest", 0);
            if (packageInfo != null && packageInfo.versionCode > 16 && PackageUtils.isAppInstalled(
                    "com.pinterest", getContext())) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    private boolean shareImage(PinterestShareContent media, final UMShareListener listener) {
        Intent pinIntent = new Intent();
        pinIntent.setAction(ACTION_PIN_IT);
        ImageMedia imageMedia = media.getImage();
        boolean result = false;
        // With no image, this only logs, returns false and does not call the listener.
        if (imageMedia == null) {
            Logger
                    .error("imageUrl and/or imageUri cannot be null! "
                            + "Did you call setImageUrl(String) or setImageUri(Uri)?");
        } else {
            pinIntent.putExtra(EXTRA_URI, Uri.fromFile(imageMedia.getFile()));
            // The platform must be a PlatformConfig.Pinterest; its appId goes out as the partner
            // id.
            pinIntent.putExtra(EXTRA_PARTNER_ID,
                    ((PlatformConfig.Pinterest) getPlatform()).appId);

            // The URL and description extras are optional and added only when non-empty.
            if (!TextUtils.isEmpty(media.targetUrl)) {
                pinIntent.putExtra(EXTRA_URL, media.targetUrl);
            }

            if (TextUtils.isEmpty(media.getText())) {
                Logger
                        .info(TAG,
                                "escription is null. You can optionally set it"
                                        + " with setDescription.");
            } else {
                pinIntent.putExtra(EXTRA_DESCRIPTION, media.getText());
            }
            pinIntent.putExtra(EXTRA_PARTNER_PACKAGE, getContext().getPackageName());
            pinIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // With a live activity, success is queued to the main thread and the pin intent is
                // started. If the start throws ActivityNotFoundException, the catch also queues an
                // error and result stays false.
                if (activityHolder.get() != null && !activityHolder.get().isFinishing()) {
                    WorkQueue.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(SharePlatform.PINTEREST);
                        }
                    });
                    activityHolder.get().startActivity(pinIntent);
                    result = true;
                } else {
                    // Without a live activity, nothing is started and an error is posted.
                    WorkQueue.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(SharePlatform.PINTEREST,
                                    new Throwable("activity is not available"));
                        }
                    });
                }
            } catch (final ActivityNotFoundException exception) {
                result = false;
                exception.printStackTrace();
                WorkQueue.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SharePlatform.PINTEREST, exception);
                    }
                });
            }
        }
        // True only when startActivity returned without throwing.
        return result;
    }

}
