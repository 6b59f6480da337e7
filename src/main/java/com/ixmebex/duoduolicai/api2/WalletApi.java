/*
 * Retrofit calls for the wallet: read it, transfer an amount in, page its gold records, and a
 * generic submit. submit builds its URL from its arguments, so module "Game" with action "play"
 * posts to "Game/play"; each params entry becomes a query parameter, and the answer is a string
 * map. transfer's amount goes out through Retrofit's default conversion, so 50 is sent as "50.0".
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.GoldRecord;
import com.ixmebex.duoduolicai.bean.Wallet;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 体验金钱包 (old set)
 */
public interface WalletApi {

    @GET ("Wallet")
    g_2<BaseResponse<Wallet>> getWallet();

    //投资体验金转入钱包
    @POST ("Wallet/transfer")
    g_2<BaseResponse<Wallet>> transfer(@Query ("amount") double amount);

    //体验金记录, goldType 0 投资体验金 / 7 钱包体验金
    @GET ("GoldRecord/list")
    g_2<BaseResponse<BaseList<GoldRecord>>> listGoldRecords(@Query ("goldType") int goldType, @Query ("pageNum") int pageNum,
                                                             @Query ("pageSize") int pageSize);

    //小游戏等按 module/action 提交
    @POST ("{module}/{action}")
    g_2<BaseResponse<Map<String, String>>> submit(@Path ("module") String module, @Path ("action") String action,
                                                 @QueryMap Map<String, String> params);
}
