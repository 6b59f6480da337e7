/*
 * Checks the server for a newer Android build and acts on it. checkUpdate asks VersionApi for the
 * android versions and hands the first entry of the list to handleVersion. handleVersion compares
 * that entry with the installed version code and either starts a silent download (hotfix) or shows
 * UpdateInfoDialog (update). downloadApk stores the file in the update directory, named after the
 * version name.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.VersionInfo;
import com.ixmebex.duoduolicai.bean.VersionInfoList;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.dialog.UpdateInfoDialog;
import com.ixmebex.duoduolicai.api2.VersionApi;
import com.ixmebex.duoduolicai.util.ApkUpdater;
import com.ixmebex.duoduolicai.util.StorageUtils;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionUpdate extends BaseApi {


    public static final String LAST_VER_CODE_KEY = "last_ver_code";

    public static final String APK_FILE_NAME = "duoduolicai.apk";

    public static final String PLATFORM_ANDROID = "android";

    /**
     * Maps a channel key to the file name of that channel's release APK; for example,
     * android_huawei maps to app-huawei-release.apk. The map is filled once, when the class loads.
     */
    public static Map<String, String> CHANNEL_APK_MAP = new HashMap<>();

    /**
     * Taken once when the class loads, so DDApp must already have its instance by the first use of
     * VersionUpdate.
     */
    private static Context appContext = DDApp.getInstance();

    static {
        CHANNEL_APK_MAP.put("android_azsc", "app-anzhuoshichang-release.apk");
        CHANNEL_APK_MAP.put("android_baidu", "app-baidu-release.apk");
        CHANNEL_APK_MAP.put("android_91", "app-baidu_91-release.apk");
        CHANNEL_APK_MAP.put("android_chuizi", "app-chuizi-release.apk");
        CHANNEL_APK_MAP.put("android_huawei", "app-huawei-release.apk");
        CHANNEL_APK_MAP.put("android_jinli", "app-jinli-release.apk");
        CHANNEL_APK_MAP.put("android_leshi", "app-leshi-release.apk");
        CHANNEL_APK_MAP.put("android_lianxiang", "app-lianxiang-release.apk");
        CHANNEL_APK_MAP.put("android_mz_shouzhu", "app-mz_shouzhu-release.apk");
        CHANNEL_APK_MAP.put("android_oppo", "app-oppo-release.apk");
        CHANNEL_APK_MAP.put("android_360", "app-qh360-release.apk");
        CHANNEL_APK_MAP.put("android_samsung", "app-samsung-release.apk");
        CHANNEL_APK_MAP.put("android_sg_shouzhu", "app-sg_shouzhu-release.apk");
        CHANNEL_APK_MAP.put("android_vivo", "app-vivo-release.apk");
        CHANNEL_APK_MAP.put("android_wdj", "app-wandoujia-release.apk");
        CHANNEL_APK_MAP.put("android_yyb", "app-yingyongbao-release.apk");
        CHANNEL_APK_MAP.put("android_xiaomi", "app-xiaomi-release.apk");
        CHANNEL_APK_MAP.put("android_duoduo", "app-duoduo-release.apk");
        CHANNEL_APK_MAP.put("android_sw_fp", "app-sw_fp-release.apk");
    }

    public static void checkUpdate(final BaseActivity activity) {
        ApiServiceBuilder.with(appContext)
                .create(VersionApi.class)
                .getVersion(PLATFORM_ANDROID)
                .a(schedulerTransformer())
                .b(new BaseObserver<BaseResponse<VersionInfoList>>(appContext) {

                    // Only a reply with code 0 and at least one version is used, and only its
                    // first entry; any other reply is ignored.
                    public void onNext(BaseResponse<VersionInfoList> response) {
                        if(response.getCode()==0&&response.getData().getPageList().size()>0){
                            handleVersion(response.getData().getPageList().get(0),activity);
                        }
                    }

                    // API errors are dropped, so a failed check shows the user nothing.
                    @Override
                    public void onApiError(ExceptionHandler.ApiException e) {
                    }
                });
    }

    /**
     * Acts only when the installed versionCode is lower than the server's and the server sends a
     * non-empty version name. For example, with installed 12 and server 13, type hotfix downloads
     * without asking and type update opens the dialog. Any other type, or a server code of 12,
     * does nothing.
     */
    private static void handleVersion(VersionInfo versionInfo,BaseActivity activity) {
        PackageInfo info = ApkUpdater.getPackageInfo();//获取本地包版本信息
        if (info.versionCode < versionInfo.getVersionCode() && !ResourceUtil.isEmpty(versionInfo.getVersionName())) {
            if(TextUtils.equals("hotfix",versionInfo.getUpdateType())){
                downloadApk(versionInfo, "application/java-archive", true);
            }else if(TextUtils.equals("update",versionInfo.getUpdateType())){
                UpdateInfoDialog updateInfoDialog=new UpdateInfoDialog(activity,versionInfo);
                updateInfoDialog.show();
            }
        }
    }

    private static void downloadApk(VersionInfo versionInfo, String mimeType, boolean silenced) {
        // The file is named after the version name: version 2.1.0 is stored as the update
        // directory, File.separator and then 2.1.0.
        String apkPath = StorageUtils.getUpdateDir() + File.separator + versionInfo.getVersionName();
        File file=new File(apkPath);
        String[] mimeTypes = new String[]{mimeType};
        // Silenced (the hotfix): fetched in the background, no dialog and no install prompt.
        if (silenced) {
            ApkUpdater.downloadSilently(versionInfo.getDownload(), file);
        }
    }
}
