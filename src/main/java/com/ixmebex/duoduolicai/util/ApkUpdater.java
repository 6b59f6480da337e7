/*
 * Reads channel meta-data from the manifest, and downloads, checks and installs an update APK.
 * downloadApk shows a fixed-width progress dialog and hands off to startDownload. startDownload
 * writes update.apk into the update directory and sends percent values to the dialog. On
 * completion the file is installed only if its package name and signer set match the running app;
 * otherwise it is deleted. Installing goes through a permission check on Android O and later, then
 * an ACTION_VIEW intent.
 */
package com.ixmebex.duoduolicai.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.AppInfo;
import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.net.DownloadApi;
import com.ixmebex.duoduolicai.util.net.ProgressListener;
import com.ixmebex.duoduolicai.view.sun.progress.DonutProgress;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkUpdater extends AppInfo {

    /**
     * Request code sent with the install-packages permission request; a result handler identifies
     * the reply by comparing against it.
     */
    public static final int REQUEST_INSTALL_PERMISSION_CODE = 23;

    private final static String CHANNEL_META_KEY = "UMENG_CHANNEL";

    /**
     * Retrofit needs a base URL; every download passes an absolute URL, so this host is never
     * contacted.
     */
    private final static String DOWNLOAD_BASE_URL = "http://203.0.113.10:8092/";

    public static String getChannel() {
        return getMetaData(CHANNEL_META_KEY);
    }

    /**
     * Reads the application's manifest meta-data through the context inherited from AppInfo.
     * Returns an empty string when the package lookup fails or there is no meta-data bundle.
     * Returns null when the key is absent or its value is not a string, since Bundle.getString
     * gives null then.
     */
    public static String getMetaData(String key) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null) {
                    return ai.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An empty update directory path stops here with a toast. Otherwise a non-cancelable dialog
     * with a 0–100 donut is shown, and startDownload dismisses it when the work ends.
     */
    public static void downloadApk(BaseActivity activity, String url) {
        String path = StorageUtils.getUpdateDir();
        LogUtils.logDebug("path1" + path);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show(R.string.tips_no_sdcard);
        } else {
            Dialog progress = new Dialog(activity, R.style.loading_dialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_progress_dialog, null);// 得到加载view
            progress.setContentView((LinearLayout) view.findViewById(R.id.dialog_view));// 加载布局
            DonutProgress progressView = view.findViewById(R.id.donut_progress);
            progressView.setMax(100);
            progress.setCancelable(false);
            Window window = progress.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Integer division runs first: on a 1080-pixel-wide screen, 1080 / 8 = 135 and 135 * 7
            // = 945 pixels.
            attributes.width = dm.widthPixels / 8 * 7;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            progress.show();

            startDownload(url, path, "application/vnd.android.package-archive", progress, activity, progressView, true);

        }
    }

    /**
     * The secondary flag is the retry budget: true allows one more attempt after an error, and
     * false means the next error ends the flow.
     */
    private static void startDownload(String url, String path, String mime, Dialog progress, Activity activity, DonutProgress progressView, boolean secondary) {
        final File file = new File(path + File.separator + "update.apk");
        String[] mimeTypes = {mime};
        DownloadApi downloadApi = new DownloadApi(DOWNLOAD_BASE_URL, new ProgressListener() {
            // Holds the latest percent; the posted Runnable reads the field when it runs, so it
            // may show a newer value than the one current when it was posted.
            int percent = 0;

            @Override
            public void onProgress(long bytesRead, long total, boolean done) {
                // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                percent = (int) (bytesRead * 100 / total);
                // The listener is called from whichever thread reads the body, so the view update
                // is posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setProgress(percent);
                    }
                });
            }
        });
        downloadApi.download(url, file, new rx.Subscriber() {
            @Override
            public void onCompleted() {
                // Only an APK for this package, signed with the installed signer set, reaches the
                // installer; any other file is removed.
                if (isSignedLikeThisApp(file)) {
                    installOrRequestPermission(file, activity);
                } else {
                    Logger.error("downloaded apk does not match the installed app signature");
                    file.delete();
                }
                progress.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e.getMessage());
                // The recursive call reuses the dialog and file path but passes false, so at most
                // two attempts run and only the second failure dismisses the dialog.
                if (secondary) {
                    startDownload(url, path, "application/octet-stream", progress, activity, progressView, false);
                } else {
                    progress.dismiss();
                }
            }

            @Override
            public void onNext(Object o) {
                Logger.debug("AAAA");
            }
        });
    }

    /**
     * Downloads a file with no dialog and no install, e.g. a hotfix kept in the update directory.
     * A file already there is not fetched again; a failed download leaves no partial file.
     */
    public static void downloadSilently(String url, final File file) {
        // The existence check alone decides, so an older file at this path is never replaced.
        if (file.exists()) {
            return;
        }
        DownloadApi downloadApi = new DownloadApi(DOWNLOAD_BASE_URL, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
            }
        });
        downloadApi.download(url, file, new rx.Subscriber() {
            @Override
            public void onCompleted() {
                Logger.debug("downloaded " + file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e.getMessage());
                // Deleting keeps the existence check above from treating a failed download as
                // finished on the next call.
                file.delete();
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures or names another package,
     * or when the installed signatures are unavailable. Signers are compared as sets, so order and
     * duplicates do not matter: {A, B} matches {B, A} but not {A}.
     */
    private static boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed == null || installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void installOrRequestPermission(File file, Activity activity) {
        // From Android O (API 26) installing needs the user's permission; without it the
        // permission is requested and the file stays on disk with no install started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                launchInstall(file, activity);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL_PERMISSION_CODE);
            }
        } else {
            launchInstall(file, activity);
        }
    }

    private static void launchInstall(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri =
                    FileProvider.getUriForFile(
                            context,
                            "com.ixmebex.duoduolicai.fileprovider",
                            file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.debug("completed");
        activity.startActivity(intent);
    }
}
