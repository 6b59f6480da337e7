package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.DuoDuoHelp;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Opens the duomi rule in a web page.
 */
public class DuomiRuleCallback extends BaseObserver<BaseResponse<DuoDuoHelp>> {
    private DuomiListActivity activity;

    public DuomiRuleCallback(DuomiListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<DuoDuoHelp> response) {
        super.onNext(response);
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            return;
        }
        DuoDuoHelp rule = response.getData();
        WebViewActivity.startSelf(activity, rule.getName(), AppUtils.formatHtml(rule.getContents()));
    }
}
