/*
 * Sharing screen. Every onStart requests share content from HomeApi and keeps it in publicity on a
 * zero response code; otherwise it shows the server message and remembers it in failMessage. The
 * eight share buttons all reach onClick, which hands publicity to the matching ShareHelper method.
 * Results coming back to this activity are forwarded to the Tencent SDK with
 * ShareHelper.qqListener, so QQ share outcomes reach that listener.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.api.ShareHelper;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.tencent.tauth.Tencent;

public class ShareActivity extends BaseActivity {

    /**
     * Stays null until a successful response arrives. A later failed reload leaves a previously
     * loaded value in place, because only the success branch assigns it.
     */
    private SharePublicity publicity;
    /**
     * Holds the last error message from the server. It stays null if no failing response has
     * arrived.
     */
    private String failMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.share_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running on every onStart refreshes the content whenever the screen becomes visible
        // again, not just on first creation.
        loadPublicity();
    }

    public void loadPublicity() {
        HomeApi.getSharePublicity(new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                // The observer receives an untyped Object, which is cast here to the expected
                // response type before handling.
                handleResponse((BaseResponse<SharePublicity>) o);
            }

            public void handleResponse(BaseResponse<SharePublicity> response) {
                super.onNext(response);
                // getCode() is a boxed number that is unboxed here; a zero code means success.
                if (response.getCode().intValue() == 0) {
                    publicity = response.getData();
                } else {
                    ToastUtil.showToast(response.getMsg());
                    failMessage = response.getMsg();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent SDK gets results from QQ and Qzone shares only through this forwarding.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.qqListener);
    }

    @OnClick({
            R.id.xtv_share_wechat,
            R.id.xtv_share_wechat_circle,
            R.id.xtv_share_qq,
            R.id.xtv_share_qzone,
            R.id.xtv_share_sina,
            R.id.xtv_share_email,
            R.id.xtv_share_sms,
            R.id.xtv_share_more
    })
    public void onClick(View view) {
        // While no content has loaded, every button only shows failMessage and shares nothing.
        if(publicity == null){
            ToastUtil.showToast(failMessage);
            return;
        }
        // An id without a case here falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.xtv_share_wechat:
                ShareHelper.shareToWeChatSession(this, publicity);
                break;
            case R.id.xtv_share_wechat_circle:
                ShareHelper.shareToWeChatTimeline(this, publicity);
                break;
            case R.id.xtv_share_qq:
                ShareHelper.shareToQQ(this, publicity);
                break;
            case R.id.xtv_share_qzone:
                ShareHelper.shareToQzone(this, publicity);
                break;
            case R.id.xtv_share_sina:
                ShareHelper.shareToSina(this, publicity);
                break;
            case R.id.xtv_share_email:
                ShareHelper.shareByEmail(this, publicity);
                break;
            case R.id.xtv_share_sms:
                ShareHelper.sendSms(this, publicity);
                break;
            case R.id.xtv_share_more:
                ShareHelper.shareToOtherApps(this, publicity);
                break;
        }
    }

}
