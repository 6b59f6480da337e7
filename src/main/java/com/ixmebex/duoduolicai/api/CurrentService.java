/*
 * Fetches pages of the user's holdings through CurrentApi with the session cookie. Pages are
 * PAGE_SIZE long, and BaseApi's scheduler transformer is applied before the callback subscribes.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.api2.CurrentApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Current;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 活期持有: type 0 redeemable holdings, 1 redeemed ones.
 */
public class CurrentService extends BaseApi {

    private static final int PAGE_SIZE = 20; // as BasePtrFragment pages

    public static void getCurrentList(int page, int type, BaseObserver<BaseResponse<BaseList<Current>>> callback) {
        // The API takes the type first and the page second, which is the reverse of this method's
        // parameters.
        ApiServiceBuilder.with(context, "cookie").create(CurrentApi.class).listCurrents(type, page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<Current>>>schedulerTransformer())
                .b(callback);
    }
}
