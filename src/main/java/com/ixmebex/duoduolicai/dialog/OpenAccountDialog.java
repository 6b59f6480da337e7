/*
 * Shows a centered prompt to open a depository account, built as a new anonymous CenterDialog on
 * each call. The type chooses what the open button does: 1 starts UserVerifyIDActivity, and other
 * values open a web page whose URL initUrl stores in a static field while the view is set up. Both
 * buttons close the prompt. Showing the prompt and pressing open each log a tracking event.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyIDActivity;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.EventTracker;

/**
 * 开通存管弹框
 */
public class OpenAccountDialog {

    private static final int LAYOUT_ID = R.layout.dialog_certificate;
    /**
     * Static and shared by all calls; it is set during initView, before any click can read it.
     */
    private static String url;

    public static void show(final BaseActivity activity, final int type) {
        CenterDialog dialog = new CenterDialog(activity, LAYOUT_ID) {
            ImageView closeButton;
            Button openButton;

            @Override
            protected void initView(View v) {
                openButton = (Button) v.findViewById(R.id.btn_dlg_xw_open);
                closeButton = (ImageView) v.findViewById(R.id.iv_dlg_xw_close);
                initUrl(type);
                openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            activity.startAty(UserVerifyIDActivity.class);
                        } else {
                            EventDetailsNoBackActivity.startWithTitleRes(activity, R.string.right_open_title, url);
                        }
                        EventTracker.logEvent("点击立即开通");
                        dismiss();
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        };
        dialog.show2();
        EventTracker.logEvent("开通存管弹窗");
    }

    /**
     * Type 0 picks the user activation page and type 2 the bank card binding page, each appended
     * to the xw base URL; type 1 needs no URL, and other values leave url unchanged.
     */
    private static void initUrl(int type) {
        switch (type) {
            case 0:
                url = DDApp.getInstance().getString(R.string.xw_base_url) + DDApp.getInstance().getString(R.string.xw_activeUser_url);
                break;
            case 1:
                break;
            case 2:
                url = DDApp.getInstance().getString(R.string.xw_base_url) + DDApp.getInstance().getString(R.string.xw_personalBindBankcard_url);
                break;
            default:
                break;
        }
    }
}
