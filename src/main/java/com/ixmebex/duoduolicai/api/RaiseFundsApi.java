/*
 * Request wrappers for fundraising projects: listing, details, benefit calculation, investment
 * records and repayment plans, all through ProjectApi. The string constants supply the type and
 * status codes callers pass in, and NOVICE_NORMAL_TYPES holds the NOVICE and NORMAL codes joined
 * by a comma in one string. Only getBenefit passes the "cookie" argument; the other four call with
 * using the context alone. Every method chains the same d and a calls before handing the chain to
 * the caller's observer.
 */
package com.ixmebex.duoduolicai.api;

import android.content.Context;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Benefit;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.bean.RaiseFundsRecord;
import com.ixmebex.duoduolicai.bean.RepayPlan;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.ProjectApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class RaiseFundsApi {

    /**
     * 项目类型
     */
    public static final String NOVICE_NORMAL_TYPES = "NOVICE,NORMAL";

    public static final String NORMAL_TYPE = "NORMAL";

    public static final String NOVICE_TYPE = "NOVICE";

    public static final String TRANSFER_TYPE = "TRANSFER";

    public static final String MULTI_TYPE = "MULTI";

    public static final String FULL_TYPE = "FULL";

    /**
     * 项目状态
     */
    public static final String REPAYING_STATUS = "REPAYING";
    public static final String REVIEW_STATUS = "REVIEW";
    /**
     * Its value is lower case, unlike every other constant in this class.
     */
    public static final String DIVIDE_TYPE = "divide";
    public static final String FINISH_STATUS = "FINISH";
    public static final String COLLECTING_STATUS = "COLLECTING";
    public static final String TRANSFERRED_STATUS = "TRANSFERRED";

    public static final String FIXED_PAYMENT_MORTGAGE_TYPE = "FIXED_PAYMENT_MORTGAGE";

    /**
     * Captured once at class initialization and shared by all five methods.
     */
    private static Context context = DDApp.getContext();

    /**
     * 获取项目列表
     */
    public static void getRaiseFundsList(String TYPE_NOVICE, String status, String order, int total, int available,
                                         BaseObserver<BaseResponse<BaseList<RaiseFunds>>> observer) {
        // The first parameter takes a type string, for example NORMAL_TYPE or NOVICE_NORMAL_TYPES,
        // and goes to listProjects first, then status, order, total and available unchanged.
        ApiServiceBuilder.with(context).create(ProjectApi.class).listProjects(TYPE_NOVICE, status, order, total, available)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * 获取项目详情
     */
    public static void getRaiseFundsDetail(String id, BaseObserver<BaseResponse<RaiseFundsDetail>> observer) {
        // Details need only the id; no "cookie" argument is passed.
        ApiServiceBuilder.with(context).create(ProjectApi.class).getProjectDetail(id)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * 计算收益
     */
    public static void getBenefit(String projectId, double tenderAmount, String type, BaseObserver<BaseResponse<Benefit>> observer) {
        // The only project call here that passes the "cookie" argument; projectId, tenderAmount
        // and type go along unchanged in that order.
        ApiServiceBuilder.with(context,"cookie").create(ProjectApi.class).calculateBenefit(projectId, tenderAmount, type)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    public static void getRaiseFundsRecords(int total,int status,String UUID,BaseObserver<BaseResponse<BaseList<RaiseFundsRecord>>> observer){
        // Arguments go in the order total, status, UUID, and status is an int here while the
        // status constants above are strings.
        ApiServiceBuilder.with(context).create(ProjectApi.class).listRecords(total,status,UUID)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    public static void getRepayPlans(String uuid,BaseObserver<BaseResponse<BaseList<RepayPlan>>> observer) {
        // Yields a BaseList of RepayPlan entries, unlike ProtocolApi.getPaymentsPlan, which yields
        // a single object.
        ApiServiceBuilder.with(context).create(ProjectApi.class).listRepayPlans(uuid)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
