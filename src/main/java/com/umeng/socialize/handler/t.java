package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;

import java.util.List;

public class t extends af {

    /**
     * Used only as the log tag when the package query returns null.
     */
    private static final String b = t.class.getSimpleName();
    private static final String a = "com.yahoo.mobile.client.android.flickr";

    @Override
    public void a(Context context, PlatformConfig.Platform plamform) {
        super.a(context, plamform);
    }

    @Override
    public boolean a(ShareContent params, final UMShareListener listener) {

        // Installation is checked before any media object is built, so a missing client never
        // reaches the intent code.
        if (!a(j())) {
            try {
                // Any exception is caught and printed so the error callback below still runs.
                com.umeng.socialize.utils.f.a(g_3.get(), "com.roamingsoft.flickrdailyshow");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The callback is wrapped in a Runnable and handed to d.b_2.a instead of being called
            // inline, as every listener call in this class is.
            com.umeng.socialize.d.b_2.a(new Runnable() {
                @Override
                public void run() {
                    listener.onError(j().getName(),
                            new Throwable("no client"));
                }
            });
            return false;
        } else {
            return a(new com.umeng.socialize.media.f(params), listener);
        }
    }

    private boolean a(PlatformConfig.Platform plamform) {
        // On a false result a message is built as a prefix, a name looked up through c_2.a, and a
        // suffix. It is always logged and shown as a toast only when Config.IsToastTip is set.
        if (!com.umeng.socialize.utils.c_2.a(a, i())) {
            StringBuilder e = new StringBuilder();
            e.append("请安装").append(com.umeng.socialize.d.c_2.a(this.i(), plamform.getName().a().b)).append("客户端");
            com.umeng.socialize.utils.d_2.e(e.toString());
            if (Config.IsToastTip) {
                Toast.makeText(this.i(), e, Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean b() {
        // Uses the same check, so calling b() can also log and toast.
        return a(j());
    }

    private boolean a(com.umeng.socialize.media.f mediaContent, UMShareListener listener) {
        boolean chooseFlag = false;
        if (!a(mediaContent)) {
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            com.umeng.socialize.media.ad m = mediaContent.g();
            // The intent has no package yet, so every app that accepts an image send is listed.
            List<ResolveInfo> resInfo = i().getPackageManager().queryIntentActivities(intent, 0);
            if (resInfo == null) {
                com.umeng.socialize.utils.d_2.e(b, "don't scan package name...");
                return false;
            } else {
                for (ResolveInfo info : resInfo) {
                    // Lowercase substring test on either the package or the activity name. The
                    // first match wins because of the break, and a is already lowercase.
                    if (info.activityInfo.packageName.toLowerCase().contains(a)
                            || info.activityInfo.name.toLowerCase().contains(a)) {
                        if (m != null) {
                            // With no m the intent is still sent, only without EXTRA_STREAM; m.i()
                            // must give a File for Uri.fromFile.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(m.i()));
                        }
                        // Pinning the package leaves the chooser only the matched app.
                        intent.setPackage(info.activityInfo.packageName);
                        chooseFlag = true;
                        break;
                    }
                }
                if (chooseFlag == false) {
                    return false;
                }

                Intent launch = Intent.createChooser(intent, "choose flickr app");
                // setFlags replaces any flags already on the chooser intent.
                launch.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // When no activity is held or it is finishing, nothing is started and
                    // false is returned.
                    if (g_3.get() != null && !g_3.get().isFinishing()) {
                        g_3.get().startActivity(launch);
                    } else {
                        return false;
                    }
                    com.umeng.socialize.d.b_2.a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(com.umeng.socialize.c.c_2.FLICKR);
                        }
                    });
                } catch (Exception e) {
                    // Copied into a final local so the Runnable can capture it. After a caught
                    // exception the method still reaches return true.
                    final Throwable i = e;
                    com.umeng.socialize.d.b_2.a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(com.umeng.socialize.c.c_2.FLICKR, i);
                        }
                    });
                }

            }
        }
        // true means a start was attempted, whether it succeeded or raised an exception.
        return true;
    }

    private boolean a(com.umeng.socialize.media.f mediaContent) {
        boolean flag = false;
        // Passes only with a non-null g(); otherwise the "flickr_content" string is toasted when
        // IsToastTip is set, and the caller returns false without sending.
        if (mediaContent.g() != null) {
            flag = true;
        } else {
            String message = com.umeng.socialize.d.c_2.a(i(), "flickr_content");
            if (Config.IsToastTip) {
                Toast.makeText(i(), message, Toast.LENGTH_SHORT).show();
            }
        }

        return flag;
    }

}
