package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RedPaper;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 红包 (old set)
 */
public interface RedPaperApi {

    //status 1 我的红包 / 0 好友分享
    @GET ("RedPaper/list")
    g_2<BaseResponse<BaseList<RedPaper>>> listRedPapers(@Query ("status") int status, @Query ("pageNum") int pageNum,
                                                         @Query ("pageSize") int pageSize);
}
