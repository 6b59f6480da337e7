/*
 * Shares content to the Evernote app by launching its create-note intent. share first checks
 * through checkInstalled that the com.evernote package is present. If it is missing, share tries
 * to open the market page for it and posts a no-client error. Otherwise it converts the content
 * with EvernoteShareContent and passes it to sendNote. sendNote fills the intent with the title,
 * text, tags, author and an optional image, starts it from the current activity, and posts either
 * success or the thrown error through TaskRunner.post.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.common.ResourceStrings;
import com.umeng.socialize.common.TaskRunner;
import com.umeng.socialize.media.EvernoteShareContent;
import com.umeng.socialize.media.ShareImage;
import com.umeng.socialize.platform.SharePlatform;
import com.umeng.socialize.utils.AppChecker;
import com.umeng.socialize.utils.AppMarket;
import com.umeng.socialize.utils.SocialLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvernoteHandler extends BaseShareHandler {

    @Override
    public void setup(Context context, PlatformConfig.Platform config) {
        super.setup(context, config);
    }

    /**
     * When the package is missing, this logs a prompt built from the platform's localized name and
     * returns false. It also shows the prompt as a toast when Config.IsToastTip is set.
     */
    private boolean checkInstalled(Context context, PlatformConfig.Platform platform) {
        if (!AppChecker.isInstalled("com.evernote", context)) {
            StringBuilder sb = new StringBuilder();
            sb.append("请安装").append(
                    ResourceStrings.get(context, platform.getName().getInfo().nameKey)).append("客户端");
            SocialLogger.error(sb.toString());
            if (Config.IsToastTip) {
                Toast.makeText(context, sb, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstalled() {
        // Each call may log and toast when the app is missing, not just return false.
        return checkInstalled(getContext(), getConfig());
    }

    @Override
    public boolean share(ShareContent content, final UMShareListener listener) {
        if (!checkInstalled(getContext(), getConfig())) {
            try {
                // A failure to open the market is caught and printed, so the error callback below
                // still fires.
                AppMarket.open(
                        ActivityHolder.get(),
                        "com.evernote");
            } catch (Exception e) {
                e.printStackTrace();
            }

            TaskRunner.post(new Runnable() {

                @Override
                public void run() {
                    listener.onError(getConfig()
                            .getName(), new Throwable("no client"));
                }
            });
            return false;
        }

        return sendNote(new EvernoteShareContent(content), listener);
    }

    public boolean sendNote(EvernoteShareContent noteMessage,
            final UMShareListener listener) {
        String content = noteMessage.getText();
        ShareImage image = noteMessage.getImage();
        String noteTitle = noteMessage.getTitle();
        String username = noteMessage.getAuthor();
        ArrayList<String> tags = noteMessage.getTags();

        Intent intent = new Intent("com.evernote.action.CREATE_NEW_NOTE");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TITLE, noteTitle);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra("TAG_NAME_LIST", tags);
        intent.putExtra("AUTHOR", username);
        // The image is attached only when present, as a one-element Uri list under EXTRA_STREAM.
        if (image != null) {
            List<Uri> extraStream = Arrays.asList(Uri.fromFile(image
                    .getFile()));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                    new ArrayList<Uri>(extraStream));
        }
        try {
            // A null or finishing activity becomes an IllegalStateException, caught below, so the
            // listener gets onError instead of the app crashing.
            if (ActivityHolder.get() != null
                    && !ActivityHolder.get().isFinishing()) {
                ActivityHolder.get().startActivity(intent);
            } else {
                throw new IllegalStateException("no activity");
            }
            // onResult is posted only if startActivity returned without throwing; for example, an
            // ActivityNotFoundException takes the catch path instead.
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(SharePlatform.EVERNOTE);

                }
            });
        } catch (final Throwable error) {
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SharePlatform.EVERNOTE, error);
                }
            });
        }

        // Returns true even when starting the intent failed; that failure reaches the caller only
        // through the listener.
        return true;
    }

}
