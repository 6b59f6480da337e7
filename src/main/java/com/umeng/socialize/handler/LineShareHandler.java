/*
 * Connects sharing and login to the app with package "jp.naver.line.android" and to an SDK whose
 * objects init fetches once and stores in fields. init must run first, because authorize, logout
 * and fetchUserProfile call those fields directly, and they stay null if the SDK lookup returns
 * null. share checks that the app is installed, wraps the content in LineShareContent, builds a
 * SEND intent, pins it to a matching activity found through PackageManager, and starts it from the
 * activity in activityRef. Auth listeners get action code 0 from authorize, 1 from logout and 2
 * from fetchUserProfile.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.LineShareContent;
import com.umeng.socialize.media.ShareImage;
import com.umeng.socialize.platform.SharePlatform;
import com.umeng.socialize.tip.TipHelper;
import com.umeng.socialize.utils.AppUtils;
import com.umeng.socialize.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineShareHandler extends BaseShareHandler {
    private static final String TAG = LineShareHandler.class.getSimpleName();
    private static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
    /**
     * Set in init from the value returned by the no-argument c_2.a(); it is null until then, and
     * stays null if that call returns null.
     */
    private jp.line.android.sdk.a_2 lineSdk;
    /**
     * Both are read from lineSdk in init only when lineSdk is non-null; authApi serves
     * fetchUserProfile, and loginApi serves authorize and logout.
     */
    private jp.line.android.sdk.b.a_2 authApi;
    private jp.line.android.sdk.e.a_2 loginApi;

    @Override
    public void init(Context context, PlatformConfig.Platform platform) {
        super.init(context, platform);
        // The call that takes the context runs before the no-argument lookup on the next line, and
        // that lookup's result is null-checked before either API is read from it.
        jp.line.android.sdk.c_2.a(context);
        this.lineSdk = jp.line.android.sdk.c_2.a();
        if (this.lineSdk != null) {
            LogUtils.debug("line", "line init success");
            this.authApi = this.lineSdk.b();
            this.loginApi = this.lineSdk.c();
        }

    }

    @Override
    public void authorize(final UMAuthListener listener) {
        super.authorize(listener);
        LogUtils.debug("line", "line auth");
        // The login flow is started only from a live activity that is not finishing; otherwise the
        // listener gets an IllegalStateException through onError.
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            this.loginApi.a(activityRef.get()).a(new jp.line.android.sdk.e.c_2() {

                @Override
                public void a(jp.line.android.sdk.e.b_2 response) {
                    LogUtils.debug("line", "call back login");
                    Map<String, String> result = null;
                    // Only SUCCESS reaches the onComplete call after the switch; CANCELED and
                    // every other status return early after their own listener call, so each
                    // response produces exactly one callback.
                    switch (response.d()) {
                        case SUCCESS:
                            result = new HashMap();
                            String accessToken = response.g().b;
                            String refreshToken = response.g().d;
                            result.put("access_token", accessToken);
                            result.put("refresh_token", refreshToken);
                            break;
                        case CANCELED:
                            listener.onCancel(SharePlatform.LINE, 0);
                            return;
                        default:
                            listener.onError(SharePlatform.LINE, 0, response.h());
                            return;
                    }

                    // Reached only from the SUCCESS branch, so result is always the map holding
                    // access_token and refresh_token here.
                    listener.onComplete(SharePlatform.LINE, 0, result);
                }
            });
        } else {
            listener.onError(SharePlatform.LINE, 0, new IllegalStateException("activity is not available"));
        }
    }

    @Override
    public void logout(UMAuthListener listener) {
        super.logout(listener);
        // Completion is reported with action code 1 and no result map as soon as loginApi.d()
        // returns.
        this.loginApi.d();
        listener.onComplete(SharePlatform.LINE, 1, null);
    }

    @Override
    public void fetchUserProfile(final UMAuthListener listener) {
        super.fetchUserProfile(listener);
        this.authApi.b(new jp.line.android.sdk.b.c_2<jp.line.android.sdk.f.h>() {
            @Override
            public void a(jp.line.android.sdk.b.b_2<jp.line.android.sdk.f.h> response) {
                // FAILED and the default branch both pass response.d() to onError under action
                // code 2; only SUCCESS builds the profile map.
                switch (response.b()) {
                    case SUCCESS:
                        jp.line.android.sdk.f.h profile = response.c();
                        Map<String, String> result = new HashMap();
                        // Profile fields are copied under fixed keys: mid, displayName and
                        // pictureUrl come from fields b, c and d, while statusMessage comes from
                        // field a.
                        result.put("mid", profile.b);
                        result.put("displayName", profile.c);
                        result.put("pictureUrl", profile.d);
                        result.put("statusMessage", profile.a);
                        listener.onComplete(SharePlatform.LINE, 2, result);
                        break;
                    case FAILED:
                        listener.onError(SharePlatform.LINE, 2, response.d());
                        break;
                    default:
                        Throwable t = response.d();
                        listener.onError(SharePlatform.LINE, 2, t);
                        break;
                }

            }
        });
    }

    @Override
    public boolean isAuthSupported() {
        return true;
    }

    @Override
    public boolean share(ShareContent content, UMShareListener listener) {
        // With no client, the listener gets a "no client" error and false is returned before the
        // content is converted.
        if (!this.isClientInstalled(this.getPlatform())) {
            listener.onError(getPlatform().getName(), new Throwable("no client"));
            return false;
        } else {
            return this.doShare(new LineShareContent(content), listener);
        }
    }

    private boolean isClientInstalled(PlatformConfig.Platform platform) {
        boolean result = true;
        // Checks the same package string that doShare later matches against; when it is missing,
        // an install tip is logged and, if Config.IsToastTip is on, also shown as a long toast.
        if (!AppUtils.isAppInstalled("jp.naver.line.android", this.getContext())) {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(TipHelper.getInstallTip(this.getContext(), platform.getName().getPlatformInfo().displayName));
            builder.append("");
            LogUtils.error(builder.toString());
            if (Config.IsToastTip) {
                Toast.makeText(getContext(), builder, Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return result;
    }

    @Override
    public boolean isInstalled() {
        // Uses the same check as share, so a missing client here also logs the tip and may show
        // the toast.
        return this.isClientInstalled(getPlatform());
    }

    public boolean doShare(LineShareContent shareMedia, UMShareListener listener) {

        // When the text is null or empty and there is no image, this returns false without calling
        // the listener.
        if (!this.hasShareContent(shareMedia)) {
            return false;
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            ShareImage image = shareMedia.getImage();
            if (image != null) {
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(image.asFile()));
                intent.putExtra("android.intent.extra.TEXT", shareMedia.getText());
            } else {
                intent.setType("text/*");
                intent.putExtra("android.intent.extra.TEXT", shareMedia.getText());
            }

            PackageManager packageManager = this.getContext().getPackageManager();
            // Lists every activity that can take this SEND intent, so the loop below can pin the
            // intent to one of them with setPackage.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            if (activities != null) {
                boolean found = false;

                for (ResolveInfo info : activities) {
                    // A resolver matches if its lowercased package name or activity class name
                    // contains the client package string; for example, packageName
                    // "jp.naver.line.android" matches, the first match wins, and the loop stops.
                    if (info.activityInfo.packageName.toLowerCase().contains("jp.naver.line.android") || info.activityInfo.name.toLowerCase().contains("jp.naver.line.android")) {
                        // Adds the subject, then puts the stream or text extra again; putExtra
                        // replaces any earlier value under the same key.
                        intent.putExtra("android.intent.extra.SUBJECT", shareMedia.getSubject());
                        if (image != null) {
                            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(image.asFile()));
                        } else {
                            intent.putExtra("android.intent.extra.TEXT", shareMedia.getText());
                        }

                        intent.setPackage(info.activityInfo.packageName);
                        found = true;
                        break;
                    }
                }

                // If no activity matched, this returns false without calling the listener.
                if (!found) {
                    return false;
                } else {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    intent.setFlags(270532608);

                    try {
                        // The share starts only from a live activity that is not finishing;
                        // otherwise false is returned and the listener is not told.
                        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                            activityRef.get().startActivity(intent);
                        } else {
                            return false;
                        }

                        // onResult fires once startActivity returns, not when the user finishes in
                        // the other app; a thrown exception goes to onError instead, and both
                        // paths return true.
                        listener.onResult(SharePlatform.LINE);
                    } catch (Exception e) {
                        listener.onError(SharePlatform.LINE, e);
                    }

                    return true;
                }
            } else {
                LogUtils.error(TAG, "don't scan package name...");
                return false;
            }
        }
    }

    private boolean hasShareContent(LineShareContent shareMedia) {
        return !TextUtils.isEmpty(shareMedia.getText()) || shareMedia.getImage() != null;
    }
}
