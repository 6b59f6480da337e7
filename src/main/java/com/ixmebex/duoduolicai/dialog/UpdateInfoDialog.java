/*
 * Shows version update notes in a centered dialog and starts an APK download when the user
 * accepts. The download URL swaps its default file name for one chosen from
 * VersionUpdate.CHANNEL_APK_MAP. A forceCheck of 1 makes the dialog non-cancelable, and its close
 * icon ends every activity. A forceCheck of 0 lets the user dismiss the dialog.
 */
package com.ixmebex.duoduolicai.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.manager.ActivityStack;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.VersionUpdate;
import com.ixmebex.duoduolicai.bean.VersionInfo;
import com.ixmebex.duoduolicai.util.ApkUpdater;

public class UpdateInfoDialog extends CenterDialog {
    private VersionInfo versionInfo;

    public UpdateInfoDialog(BaseActivity activity, VersionInfo versionInfo) {
        super(activity, R.layout.dialog_update_info);
        this.versionInfo = versionInfo;
    }

    @Override
    protected void initView(View view) {
        // The result of this call is only used as a key into CHANNEL_APK_MAP. A missing or empty
        // entry falls back to the default file name.
        String channel = com.c.a.a.i.a(activity.getApplicationContext());
        String apk = VersionUpdate.CHANNEL_APK_MAP.get(channel);
        if (TextUtils.isEmpty(apk)) {
            apk = "duoduolicai.apk";
        }
        // Replaces every "duoduolicai.apk" in the URL: ".../duoduolicai.apk" with a mapped "x.apk"
        // becomes ".../x.apk". With no mapping the URL stays the same.
        final String downloadUrl = versionInfo.getDownload().replace("duoduolicai.apk", apk);
        TextView content = (TextView) view.findViewById(R.id.tv_update_message);
        TextView update = (TextView) view.findViewById(R.id.tv_update);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ImageView cancelUpdate = (ImageView) view.findViewById(R.id.iv_close_update);
        content.setText(versionInfo.getContent());
        // forceCheck 1 hides the plain cancel text and shows the close icon, which finishes every
        // activity instead of only closing the dialog. Any value other than 1 or 0 wires no click
        // listeners.
        if (versionInfo.getForceCheck() == 1) {
            // Sets the inherited cancelable flag to false.
            cancelable = false;

            cancelUpdate.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            cancelUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStack.finishAll();
                }
            });
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the download starts, in both branches.
                    dismiss();
                    ApkUpdater.downloadApk(activity, downloadUrl);
                }
            });
        } else if (versionInfo.getForceCheck() == 0) {
            cancelUpdate.setVisibility(View.GONE);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ApkUpdater.downloadApk(activity, downloadUrl);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
