/*
 * Offers eight share targets in a bottom sheet, all handled by one onClick. If a SharePublicity
 * was given, it is shared directly; if not, the matching ShareHelper fetch variant is called with
 * the stored shareType. The sheet closes after every click.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.ShareHelper;
import com.ixmebex.duoduolicai.bean.SharePublicity;

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    private SharePublicity share;
    /**
     * Only read when share is null, so the -1 set by the content constructor never reaches
     * ShareHelper.
     */
    private int shareType;

    /**
     * Shares this given content directly.
     */
    public ShareDialog(BaseActivity activity, SharePublicity share) {
        super(activity, R.layout.dialog_share);
        this.share = share;
        this.shareType = -1;
    }

    /**
     * Leaves share null, so every target goes to its fetch variant with this shareType.
     */
    public ShareDialog(BaseActivity activity, int shareType) {
        super(activity, R.layout.dialog_share);

        this.shareType = shareType;
    }

    @Override
    protected void initView(View view) {
        // The dialog is the single listener for all eight targets, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.xtv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_qzone).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_sina).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_sms).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_email).setOnClickListener(this);
        view.findViewById(R.id.xtv_share_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For every target, a null share goes to the fetch variant with the stored shareType.
        switch (v.getId()) {
            case R.id.xtv_share_wechat:
                if (share != null){
                    ShareHelper.shareToWeChatSession(activity, share);
                } else {
                    ShareHelper.fetchAndShareToWeChatSession(activity, shareType);
                }
                break;
            case R.id.xtv_share_wechat_circle:
                if (share != null){
                    ShareHelper.shareToWeChatTimeline(activity, share);
                } else {
                    ShareHelper.fetchAndShareToWeChatTimeline(activity, shareType);
                }
                break;
            case R.id.xtv_share_qq:
                if (share != null){
                    ShareHelper.shareToQQ(activity, share);
                } else {
                    ShareHelper.fetchAndShareToQQ(activity, shareType);
                }
                break;
            case R.id.xtv_share_qzone:
                if (share != null){
                    ShareHelper.shareToQzone(activity, share);
                } else {
                    ShareHelper.fetchAndShareToQzone(activity, shareType);
                }
                break;
            case R.id.xtv_share_sina:
                if (share != null){
                    ShareHelper.shareToSina(activity, share);
                } else {
                    ShareHelper.fetchAndShareToSina(activity, shareType);
                }
                break;
            case R.id.xtv_share_sms:
                if (share != null){
                    ShareHelper.sendSms(activity, share);
                } else {
                    ShareHelper.fetchAndSendSms(activity, shareType);
                }
                break;
            case R.id.xtv_share_email:
                if (share != null){
                    ShareHelper.shareByEmail(activity, share);
                } else {
                    ShareHelper.fetchAndShareByEmail(activity, shareType);
                }
                break;
            case R.id.xtv_share_more:
                if (share != null){
                    ShareHelper.shareToOtherApps(activity, share);
                } else {
                    ShareHelper.fetchAndShareToOtherApps(activity, shareType);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including an id that matches no target.
        dismiss();
    }
}
