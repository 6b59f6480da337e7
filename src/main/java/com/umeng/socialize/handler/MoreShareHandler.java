/*
 * Shares through the system chooser. share builds an ACTION_SEND intent typed as an image with a
 * file stream when the content holds ImageMedia, and as plain text otherwise. It adds the title
 * and text and starts the chooser from the Activity captured in init.
 */
package com.umeng.socialize.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.utils.SocializeUtils;

public class MoreShareHandler extends BaseShareHandler {

    private Activity activity;

    @Override
    public void init(Context context, PlatformConfig.Platform platform) {
        super.init(context, platform);
        // The context given to init must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {
        // 创建ACTION_SEND的Intent
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // instanceof is already false for null, so only ImageMedia content takes the image branch.
        if (content.mMedia != null && content.mMedia instanceof ImageMedia) {
            intent.setType("image/*");
            ImageMedia media = (ImageMedia) content.mMedia;

            // The stream is attached only when the file path is non-null; otherwise the intent
            // keeps the image type with no stream.
            if (media.getFile().getPath() != null) {
                Uri imageUri = SocializeUtils.getFileUri(getContext(), media.getFile()
                        .getPath());
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
        } else {
            intent.setType("text/plain");
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, content.mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, content.mText);
        Intent openChooserIntent = Intent.createChooser(intent, Config.MORE_TITLE);
        // NEW_TASK lets the chooser start as its own task.
        openChooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(openChooserIntent);
                // Success is reported once the chooser is launched. It is not tied to the
                // chosen app.
                listener.onResult(SharePlatform.MORE);
            } else {
                listener.onError(SharePlatform.MORE,
                        new IllegalStateException("activity is unavailable"));
            }
        } catch (Exception e) {
            // Any exception while starting the chooser is passed to the listener as the error.
            listener.onError(SharePlatform.MORE, e);
        }

        // Returns true even when an error was reported to the listener.
        return true;
    }
}
