/*
 * Two assets-service lookups keyed by an id string: the received-payments plan and the protocol
 * document. Both use the cached context with the "cookie" argument and hand their results to the
 * observer after the same d and a calls.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Protocol;
import com.ixmebex.duoduolicai.bean.ReceivedPaymentsPlan;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.AssetsApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class ProtocolApi {
    /**
     * Captured once at class initialization and shared by both methods.
     */
    private static Context context = DDApp.getContext();

    /**
     * Calls listReceivedPlans, yet the result is typed as one ReceivedPaymentsPlan rather than a
     * BaseList.
     */
    public static void getPaymentsPlan(String id, BaseObserver<BaseResponse<ReceivedPaymentsPlan>> observer){
        ApiServiceBuilder.with(context,"cookie").create(AssetsApi.class).listReceivedPlans(id)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Takes the same kind of id as getPaymentsPlan, but calls getProtocol on the same service.
     */
    public static void getProtocol(String id, BaseObserver<BaseResponse<Protocol>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(AssetsApi.class).getProtocol(id)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
