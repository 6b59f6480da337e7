/*
 * Shows a welcome layout for two seconds, then opens the prologue if the app version is newer than
 * the one recorded, and the splash screen otherwise. Meanwhile it restores a saved login when
 * online and starts the crash info upload.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.crash.CrashReporter;
import com.ixmebex.duoduolicai.util.ApkUpdater;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.commonlib.util.NetworkUtil;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // java.util.Timer runs the task on its own background thread after 2000 ms.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int currentVersionCode = ApkUpdater.getAppInfo().versionCode;
                int lastVersionCode = PrefsUtils.getInt("last_ver_code");
                // A version code above the stored last_ver_code opens the prologue, e.g. 12
                // against a stored 11. An equal or lower code opens the splash screen.
                if (currentVersionCode > lastVersionCode) {
                    // 跳转到开场白
                    startAty(PrologueActivity.class);
                } else {
                    // 跳转到闪屏页
                    startAty(SplashActivity.class);
                }
                finish();
            }
        }, 2000);

        // 统一在这里恢复登录
        if (NetworkUtil.isNetworkConnected() && UserSession.restoreSavedLogin()) UserSession.signIn();

        // 检查crash信息是否上传
        CrashReporter.uploadCrashInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops the pending task, so leaving early does not start the next screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
