/*
 * Declares the endpoints for the home page, in-app messages, share info and publicity items.
 * Message removal and read marking each take one ids string, sent as a query parameter even on
 * DELETE and PUT.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.HomeData;
import com.ixmebex.duoduolicai.bean.Inform;
import com.ixmebex.duoduolicai.bean.InformDetail;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.bean.Spread;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InformApi {

    @GET ("AppPage/mainPage")
    g_2<BaseResponse<HomeData>> getMainPage();

    /**
     * All ids travel in the single ids value; joining several ids is left to the caller.
     */
    @DELETE ("InternalMessage/removeByUser")
    g_2<BaseResponse> removeInforms(@Query ("ids") String ids);

    @GET ("InternalMessage/listByUser")
    g_2<BaseResponse<BaseList<Inform>>> listInforms(@Query ("type") String type, @Query ("pageNum") int pageNum,
                                                     @Query ("pageSize") int pageSize);

    @GET ("CommonPage/share")
    g_2<BaseResponse<SharePublicity>> getShareInfo();

    @PUT ("InternalMessage/read")
    g_2<BaseResponse> markRead(@Query ("ids") String ids);

    @GET ("PublicityShow/list")
    g_2<BaseResponse<BaseList<Spread>>> listSpreads(@Query ("type") String type, @Query ("pageNum") int page,
                                                     @Query ("pageSize") int pagesize);

    /**
     * The id fills the path segment, unlike the list calls, which filter by query.
     */
    @GET ("PublicityShow/details/{id}")
    g_2<BaseResponse<InformDetail>> getInformDetail(@Path ("id") String id);

}
