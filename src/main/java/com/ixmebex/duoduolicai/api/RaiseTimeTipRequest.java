/*
 * Asks the rule service for its announcement and passes the result to the observer the caller
 * gives. The method returns nothing, so every result arrives through that observer.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseTimeTip;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.RuleApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Description:
 * 集合时间提示
 */
public class RaiseTimeTipRequest {

    public static void loadRaiseTimeTip(BaseObserver<BaseResponse<RaiseTimeTip>> listener) {
        ApiServiceBuilder.with(DDApp.getInstance())
                .create(RuleApi.class)
                .getRuleAnnouncement()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }
}
