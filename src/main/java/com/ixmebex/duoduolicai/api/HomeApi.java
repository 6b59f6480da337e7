/*
 * Request wrappers for the home screen and its notices: main page data, notice lists and details,
 * spreads, share info, and deleting or marking notices read. Every method creates InformApi from
 * ApiServiceBuilder and hands its chain, after the d and a calls, to the caller's observer. Only
 * getSpreads and getInformDetail call with without the "cookie" argument; the other five pass it.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.HomeData;
import com.ixmebex.duoduolicai.bean.Inform;
import com.ixmebex.duoduolicai.bean.InformDetail;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.InformApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Extends BaseApi but calls none of its methods; the private context below hides the inherited
 * field.
 */
public class HomeApi extends BaseApi {
    /**
     * Set once when HomeApi is initialized; all seven methods read this field rather than
     * BaseApi.context.
     */
    private static Context context = DDApp.getContext();

    public static void getHomeData(BaseObserver<BaseResponse<HomeData>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(InformApi.class).getMainPage()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * status, total and available go to listInforms in this order, without checks.
     */
    public static void getInforms(String status, int total, int available, BaseObserver<BaseResponse<BaseList<Inform>>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(InformApi.class).listInforms(status, total, available)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * No "cookie" argument here, unlike getInforms, which lists notices.
     */
    public static void getSpreads(String type, int total, int available, BaseObserver<BaseResponse<BaseList<Spread>>> observer) {
        ApiServiceBuilder.with(context).create(InformApi.class).listSpreads(type, total, available)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    public static void getSharePublicity(BaseObserver<BaseResponse<SharePublicity>> observer) {
        ApiServiceBuilder.with(context,"cookie").create(InformApi.class).getShareInfo()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Needs only the id and no "cookie" argument, unlike the delete and mark-read calls on the
     * same notices.
     */
    public static void getInformDetail(String id, BaseObserver<BaseResponse<InformDetail>> observer) {
        ApiServiceBuilder.with(context).create(InformApi.class).getInformDetail(id)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * The single informId is passed to removeInforms; the observer gets a plain BaseResponse.
     */
    public static void deleteInform(String informId, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(context,"cookie").create(InformApi.class).removeInforms(informId)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Same shape as deleteInform, but calls markRead with the same kind of id.
     */
    public static void markInformRead(String informId, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(context,"cookie").create(InformApi.class).markRead(informId)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

}
