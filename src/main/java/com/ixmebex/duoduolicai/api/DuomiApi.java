/*
 * Sends the duomi record and exchange requests through the api2.DuomiApi interface, using the
 * session cookie. That interface has the same simple name as this class, so it is written fully
 * qualified.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Duomi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 多米积分: records and the exchange into experience gold.
 */
public class DuomiApi extends BaseApi {

    private static final int PAGE_SIZE = 20; // as BasePtrActivity pages

    public static void getDuomiList(int page, BaseObserver<BaseResponse<BaseList<Duomi>>> callback) {
        // Each call builds a new service and asks for one page of 20 records.
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.DuomiApi.class).listDuomi(page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<Duomi>>>schedulerTransformer())
                .b(callback);
    }

    /**
     * The answer's data is the duomi left after the exchange.
     */
    public static void exchangeDuomi(double money, BaseObserver<BaseResponse<Double>> callback) {
        // money is sent unchanged; the answer brings back the remaining duomi as a Double.
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.DuomiApi.class).exchange(money)
                .a(BaseApi.<BaseResponse<Double>>schedulerTransformer())
                .b(callback);
    }
}
