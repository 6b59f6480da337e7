/*
 * Retrofit calls for paged points records and a points exchange, each returning its result inside
 * BaseResponse. exchange is a POST but carries money as a URL query parameter, so its request body
 * is empty. With Retrofit's default string conversion, money 100 goes out as "100.0".
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Duomi;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 多米积分 (old set)
 */
public interface DuomiApi {

    @GET ("Duomi/list")
    g_2<BaseResponse<BaseList<Duomi>>> listDuomi(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

    //积分兑换体验金，返回剩余积分
    @POST ("Duomi/exchange")
    g_2<BaseResponse<Double>> exchange(@Query ("money") double money);
}
