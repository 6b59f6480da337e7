/*
 * Activity that receives WeChat SDK callbacks. onCreate creates and registers the API with the app
 * id, then handleIntent dispatches the launching intent to onReq or onResp. onResp turns the
 * result code into a toast or a share broadcast and then closes the activity.
 */
package com.ixmebex.duoduolicai.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.receiver.ShareReceiver;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // User cancel and auth denial show their tips, success sends the share broadcast, and any
        // other code shows the unknown-error tip.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show(R.string.tips_cancel_share);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show(R.string.tips_auth_error);
                break;
            case BaseResp.ErrCode.ERR_OK:
                ShareReceiver.sendShareBroadcast(this);
                break;
            default:
                ToastUtil.show(R.string.tips_unknown_error);
                break;
        }
        // Finishes after every response, whatever the code.
        finish();
    }
}
