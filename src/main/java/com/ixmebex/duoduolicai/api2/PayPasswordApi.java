/*
 * Three Retrofit calls over separate account data: a form-encoded PUT of the pay password, and two
 * paged GETs whose page parameters go in the query string.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.MoneyTypeList;
import com.ixmebex.duoduolicai.bean.WillCaptial;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 交易密码、待收本金、资金记录 (old set)
 */
public interface PayPasswordApi {

    @FormUrlEncoded
    @PUT ("PayPassword")
    g_2<BaseResponse> changePayPassword(@Field ("payPassword") String payPassword);

    @GET ("WillCapital/list")
    g_2<BaseResponse<BaseList<WillCaptial>>> listWillCapital(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

    //资金记录, type 0 充值 / 1 提现 / 2 投资 / 3 回款 / 4 奖励 / 5 体验金收益 / 6 全部
    @GET ("MoneyType/list")
    g_2<BaseResponse<MoneyTypeList>> listMoneyTypes(@Query ("type") int type, @Query ("pageNum") int pageNum,
                                                    @Query ("pageSize") int pageSize);
}
