/*
 * Sends the pay-password change and pages of pending capital and money-type records through
 * api2.PayPasswordApi, using the session cookie. Every call creates its own service and applies
 * BaseApi's scheduler transformer before the callback subscribes.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.MoneyTypeList;
import com.ixmebex.duoduolicai.bean.WillCaptial;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 交易密码, 待收本金 and the funds records by money type.
 */
public class PayPasswordApi extends BaseApi {

    /**
     * Shared by both paged calls, so each page asks for 20 rows.
     */
    private static final int PAGE_SIZE = 20; // as the list screens page

    /**
     * The password goes out as given; the answer is a BaseResponse with no typed data.
     */
    public static void changePayPassword(String payPassword, BaseObserver<BaseResponse> callback) {
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.PayPasswordApi.class)
                .changePayPassword(payPassword)
                .a(BaseApi.<BaseResponse>schedulerTransformer())
                .b(callback);
    }

    public static void getWillCapital(int page, BaseObserver<BaseResponse<BaseList<WillCaptial>>> callback) {
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.PayPasswordApi.class)
                .listWillCapital(page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<WillCaptial>>>schedulerTransformer())
                .b(callback);
    }

    /**
     * moneyType 0 充值, 1 提现, 2 投资, 3 回款, 4 奖励, 5 体验金收益, 6 全部.
     */
    public static void loadMoneyTypeList(int page, int moneyType, BaseObserver<BaseResponse<MoneyTypeList>> callback) {
        // The API takes moneyType before page, which is the reverse of this method's parameters.
        // The answer is a MoneyTypeList, not a BaseList.
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.PayPasswordApi.class)
                .listMoneyTypes(moneyType, page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<MoneyTypeList>>schedulerTransformer())
                .b(callback);
    }
}
