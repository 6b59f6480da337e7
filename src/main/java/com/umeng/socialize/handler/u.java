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

import java.util.List;

public class u extends af {

    /**
     * Log tag used only when the package query returns null.
     */
    private static final String b = u.class.getSimpleName();

    private static final String a = "com.joelapenna.foursquared";

    @Override
    public void a(Context context, PlatformConfig.Platform plamform) {
        super.a(context, plamform);
    }

    @Override
    public boolean a(ShareContent params, final UMShareListener listener) {

        // Checked before building media.g, so a missing client never reaches the intent code.
        if (!a(j())) {
            if (Config.isJumptoAppStore) {
                try {
                    // The exception is caught and printed so the error callback below still runs.
                    com.umeng.socialize.utils.f.a(g_3.get(), a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Posted as a Runnable through d.b_2.a, the same route used for every listener call
            // here.
            com.umeng.socialize.d.b_2.a(new Runnable() {
                @Override
                public void run() {
                    listener.onError(j().getName(), new Throwable("no client"));
                }
            });
            return false;
        } else {
            return a(new com.umeng.socialize.media.g(params), listener);
        }
    }

    private boolean a(PlatformConfig.Platform plamform) {
        // A false result logs a message made of a prefix, a resource name from c_2.a and a suffix,
        // and toasts it when IsToastTip is set.
        if (!com.umeng.socialize.utils.c_2.a(a, i())) {
            StringBuilder e = new StringBuilder();
            e.append("请安装").append(com.umeng.socialize.d.c_2.a(this.i(), plamform.getName().a().b))
                    .append("客户端");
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
        // Same check as the share path, so this query can also log and toast.
        return a(j());
    }

    /**
     * Unlike the other helpers this method is public, so it can be called directly, and that call
     * skips the install check.
     */
    public boolean a(com.umeng.socialize.media.g mediaContent, UMShareListener listener) {
        boolean chooseFlag = false;
        if (!a(mediaContent)) {
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            final com.umeng.socialize.media.ad m = mediaContent.g();
            List<ResolveInfo> resInfo =
                    i().getPackageManager().queryIntentActivities(intent, 0);
            if (resInfo == null) {
                com.umeng.socialize.utils.d_2.e(b, "don't scan package name...");
                return false;
            } else {
                for (ResolveInfo info : resInfo) {
                    // Lowercase substring match on package or activity name; the break keeps only
                    // the first match.
                    if (info.activityInfo.packageName.toLowerCase().contains(a)
                                || info.activityInfo.name.toLowerCase().contains(a)) {
                        if (m != null) {
                            // A null m still sends the intent, just without EXTRA_STREAM.
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(m.i()));
                        }
                        intent.setPackage(info.activityInfo.packageName);
                        chooseFlag = true;
                        break;
                    }
                }
                if (chooseFlag == false) {
                    return false;
                }

                Intent launch = Intent.createChooser(intent, "choose foursquare app");
                // Only NEW_TASK is set here, and it replaces any flags already on the chooser
                // intent.
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                            listener.onResult(com.umeng.socialize.c.c_2.FOURSQUARE);
                        }
                    });
                } catch (Exception e) {
                    // Captured for the Runnable; after this catch the method still returns true.
                    final Throwable i = e;
                    com.umeng.socialize.d.b_2.a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(com.umeng.socialize.c.c_2.FOURSQUARE, i);
                        }
                    });
                }

            }
        }
        // true only says a start was attempted; a caught exception still ends here.
        return true;
    }

    private boolean a(com.umeng.socialize.media.g mediaContent) {
        boolean flag = false;
        // Both conditions must hold. For example, a non-null g() with f() "abc" fails, shows the
        // "foursquare_content" toast when IsToastTip is set, and sends nothing.
        if (mediaContent.g() != null && TextUtils.isEmpty(mediaContent.f())) {
            flag = true;
        } else {
            String message = com.umeng.socialize.d.c_2.a(i(), "foursquare_content");
            if (Config.IsToastTip) {
                Toast.makeText(i(), message, Toast.LENGTH_SHORT).show();
            }
        }
        return flag;
    }
}
