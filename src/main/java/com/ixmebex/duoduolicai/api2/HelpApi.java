/*
 * Retrofit GETs for help content: listHelps returns a BaseList of DuoDuoHelp for one helpType, and
 * getRule fetches a single DuoDuoHelp by its int id.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.DuoDuoHelp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 帮助与规则 (old set)
 */
public interface HelpApi {

    //helpType 1 帮助中心 / 2 新闻 / 3 常见问题
    @GET ("Help/list")
    g_2<BaseResponse<BaseList<DuoDuoHelp>>> listHelps(@Query ("helpType") int helpType);

    @GET ("Help/rule")
    g_2<BaseResponse<DuoDuoHelp>> getRule(@Query ("id") int id);
}
