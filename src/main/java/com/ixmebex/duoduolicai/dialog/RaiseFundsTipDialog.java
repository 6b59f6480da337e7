/*
 * Centered notice that shows a fund-raising time tip. Each show inflates the layout and, in
 * initView, requests the tip. When the reply code is 0, its rule announcement replaces the text
 * view's content, and the OK button dismisses the notice.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseTimeTipRequest;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseTimeTip;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * 显示融资时间提示的Dialog
 */

public class RaiseFundsTipDialog extends CenterDialog {

    public RaiseFundsTipDialog(BaseActivity activity) {
        super(activity, R.layout.dialog_raise_funds_tip);
    }

    /**
     * Same as show(); the tip text is loaded while the view is being set up.
     */
    public void showTip() {
        show();
    }

    @Override
    protected void initView(View view) {
        final TextView textView = (TextView) view.findViewById(R.id.tv_raise_time_tips);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RaiseTimeTipRequest.loadRaiseTimeTip(new BaseObserver(DDApp.getInstance()) {
            @Override
            public void onNext(Object cacheData) {
                // The observer passes an untyped value, which is cast here to the expected
                // response type before handling.
                handleResponse((BaseResponse<RaiseTimeTip>)cacheData);
            }

            public void handleResponse(BaseResponse<RaiseTimeTip> raiseTime) {
                super.onNext(raiseTime);
                if (raiseTime.getCode() == 0) {
                    textView.setText(raiseTime.getData().getRule_announcement());
                }
            }

            @Override
            public void showError(ExceptionHandler.ApiException ex) {

            }
        });
    }

}
