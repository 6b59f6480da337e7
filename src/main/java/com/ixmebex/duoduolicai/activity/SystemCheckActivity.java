/*
 * Fills a screen with device and app details (OS release, brand, model, app version name, network
 * type and IP address) plus the logged-in user's phone, and copies the same facts as one text to
 * the clipboard. onCreate writes each value only once, so nothing on screen changes if the network
 * changes while it is open. copyInfo reads every value again at click time.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.AppInfo;
import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;

public class SystemCheckActivity extends BaseActivity {
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_sys_version)
    TextView tvSysVersion;
    @BindView(R.id.tv_sys_brand)
    TextView tvSysBrand;
    @BindView(R.id.tv_sys_phone)
    TextView tvSysPhone;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_sys_network)
    TextView tvSysNetWork;
    @BindView(R.id.tv_sys_ip)
    TextView tvSysIp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.system_check_title);
        // UserInfoStore.getUsers() is read only once isLoggedIn is true; otherwise the
        // user_no_sign string is shown.
        if (UserSession.isLoggedIn()) {
            tvUser.setText(UserInfoStore.getUsers().getPhone());
        } else {
            tvUser.setText(R.string.user_no_sign);
        }
        tvSysVersion.setText(Build.VERSION.RELEASE);
        tvSysBrand.setText(Build.BRAND);
        tvSysPhone.setText(Build.MODEL);
        tvAppVersion.setText(AppInfo.getPackageInfo().versionName);
        // getIpAddress is called twice, once for the check and once for the text; a null or empty
        // result shows 未知 ("unknown").
        tvSysIp.setText(TextUtils.isEmpty(NetworkUtil.getIpAddress(this))?"未知":NetworkUtil.getIpAddress(this));
        updateNetworkText();
    }


    private void updateNetworkText() {
        // When disconnected, the no_connect_net string is shown; otherwise the type label from
        // NetworkUtil is shown.
        if (!NetworkUtil.isNetworkConnected()) {
            tvSysNetWork.setText(R.string.no_connect_net);
        } else {
            tvSysNetWork.setText(NetworkUtil.getNetworkType(this));
        }
    }

    /**
     * Builds one line from the same fields as the screen, without the user phone, and puts it on
     * the clipboard as plain text labelled "Label". Unlike tvSysIp, an empty IP here is not
     * replaced with 未知, and the network type is taken even when disconnected.
     */
    public void copyInfo(View view) {
        String system="操作系统版本：" +Build.VERSION.RELEASE+"，手机品牌：" +Build.BRAND+",手机型号："+Build.MODEL
                +"，APP版本："+AppInfo.getPackageInfo().versionName+",当前网络类型："+NetworkUtil.getNetworkType(this)
        +",IP地址:"+NetworkUtil.getIpAddress(this);
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", system);
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("已复制成功");
    }
}
