/*
 * Fetches frozen-money entries from the assets service for a given type, such as a tender or
 * withdrawal application, passing total and available straight through.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.FrozenMoney;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.AssetsApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class FrozenMoneyApi {
    public static final String TENDER_APPLY_TYPE = "TENDER_APPLY";// 投标申请
    public static final String WITHDRAW_APPLY_TYPE = "WITHDRAW_APPLY";// 提现申请

    /**
     * Unlike the classes that cache a context field, this reads DDApp.getContext() on every call,
     * and it passes the "cookie" argument.
     */
    public static void getFrozenMoneyList(String type, int total, int available, BaseObserver<BaseResponse<BaseList<FrozenMoney>>> observer) {
        ApiServiceBuilder.with(DDApp.getContext(),"cookie").create(AssetsApi.class).listFrozenMoney(type, total, available)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
