/*
 * Fetches one page of withdrawal records through WithdrawApi and hands the response to the
 * caller's observer, keeping no local state.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.WithDrawRecord;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.WithdrawApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class WithdrawRecordApi {

    public static void loadWithdrawRecords(int page, int limit, BaseObserver<BaseResponse<BaseList<WithDrawRecord>>> callback) {
        // A fresh service is built from the application context with the "cookie" argument on
        // every call; page and limit are passed through unchanged.
        ApiServiceBuilder.build(DDApp.getAppContext(), "cookie")
                .create(WithdrawApi.class)
                .listWithdrawRecords(page, limit)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }
}
