/*
 * Shares text and an optional image to the Youdao Note app by sending an ACTION_SEND intent aimed
 * at that app's package. share first checks that the app is installed; if it is not, share prompts
 * an install and posts an error. Otherwise it builds the content with YoudaoShareBuilder and hands
 * it to shareToYoudao. shareToYoudao validates the content, finds a matching share activity,
 * starts it from the held activity and posts the outcome through TaskRunner.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.common.ResourceUtils;
import com.umeng.socialize.common.TaskRunner;
import com.umeng.socialize.media.ImageMedia;
import com.umeng.socialize.media.YoudaoShareBuilder;
import com.umeng.socialize.platform.PlatformType;
import com.umeng.socialize.utils.InstallUtils;
import com.umeng.socialize.utils.MdBridgeUtils;
import com.umeng.socialize.utils.PackageUtils;

import java.util.List;

public class YoudaoNoteHandler extends BaseShareHandler {
    private static final String YNOTE_PACKAGE = "com.youdao.note";
    private static final String TAG = YoudaoNoteHandler.class.getSimpleName();

    @Override
    public void init(Context context, PlatformConfig.Platform config) {
        super.init(context, config);

    }

    @Override
    public boolean share(ShareContent content, final UMShareListener listener) {
        // Failures inside promptInstall are printed and ignored, so the listener still gets the
        // "no client" error and share returns false.
        if (!checkClientInstalled(getConfig())) {
            try {
                InstallUtils.promptInstall(activityHolder.get(), YNOTE_PACKAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), new Throwable("no client"));
                }
            });
            return false;
        }

        YoudaoShareBuilder builder = new YoudaoShareBuilder(content);
        return shareToYoudao(builder, listener);
    }

    /**
     * When the app is missing, this also logs a message with the platform's localized name and, if
     * Config.IsToastTip is set, shows it as a long toast. isInstalled goes through this method
     * too, so it can show the same toast.
     */
    private boolean checkClientInstalled(PlatformConfig.Platform config) {
        if (!PackageUtils.isInstalled(YNOTE_PACKAGE, getContext())) {
            String builder = "请安装" + ResourceUtils.getString(getContext(), config.getName().getPlatformInfo().nameKey)
                    + "客户端";
            MdBridgeUtils.error(builder);
            if (Config.IsToastTip) {
                Toast.makeText(getContext(), builder, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstalled() {
        return checkClientInstalled(getConfig());
    }

    public boolean shareToYoudao(YoudaoShareBuilder builder, final UMShareListener listener) {
        if (!validateContent(builder)) {
            return false;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfo = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
        boolean found = false;
        ImageMedia oimg = builder.getImage();
        // Picks the first activity whose package or class name, lowercased, contains the Youdao
        // package string, and setPackage then pins the intent to that app. Subject and text are
        // always set, and an image adds its file as a stream.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(YNOTE_PACKAGE) || info.activityInfo.name.toLowerCase().contains(YNOTE_PACKAGE)) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, builder.getSubject());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, builder.getText());

                    if (oimg != null) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(oimg.getFile()));
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, builder.getText());
                    }
                    shareIntent.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }

            // With no matching activity the method returns false and the listener is not called.
            if (!found) {
                return false;
            }
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A missing or finishing activity also returns false without calling the listener.
                if (activityHolder.get() != null && !activityHolder.get().isFinishing()){
                    activityHolder.get().startActivity(shareIntent);
                } else {
                    return false;
                }
                // Success is posted as soon as the activity starts. It means the intent was
                // launched, not that a note was saved.
                TaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(PlatformType.YNOTE);
                    }
                });

            } catch (final Exception e) {
                // Any exception from starting the activity is posted as an error, and the method
                // still returns true.
                TaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(PlatformType.YNOTE, e);
                    }
                });
            }

        } else {
            MdBridgeUtils.error(TAG, "don't scan package name...");
            return false;
        }

        return true;
    }

    /**
     * Content needs an image or non-empty text. Otherwise the "ynote_content" string resource is
     * toasted when Config.IsToastTip is set, and false is returned with no listener callback.
     */
    private boolean validateContent(YoudaoShareBuilder builder) {
        if (builder.getImage() == null && TextUtils.isEmpty(builder.getText())) {
            String warningInfo = ResourceUtils.getString(getContext(), "ynote_content");
            if (Config.IsToastTip) {
                Toast.makeText(getContext(), warningInfo, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }


}
