/*
 * Fetches recharge records from the api2 RechargeApi service with the "cookie" argument, filtered
 * by total and an int status, and delivers the list through the observer.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RechargeRecord;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class RechargeApi {
    /**
     * The value is the literal "PENDDING", kept exactly as written.
     */
    public static final String PENDING_STATUS = "PENDDING";// 待支付
    public static final String SUCCESS_STATUS = "SUCCESS";// 支付成功
    public static final String FAIL_STATUS = "FAIL";// 支付失败

    /**
     * status is an int while the three status constants are strings, so those constants cannot be
     * passed here directly.
     */
    public static void getRechargeRecords(int total, int status, BaseObserver<BaseResponse<BaseList<RechargeRecord>>> observer) {
        ApiServiceBuilder.with(DDApp.getContext(),"cookie").create(com.ixmebex.duoduolicai.api2.RechargeApi.class).listRecharges(total, status)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
