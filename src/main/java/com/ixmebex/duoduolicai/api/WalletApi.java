/*
 * Sends the wallet requests through api2.WalletApi using the session cookie. Each method builds
 * the service, applies BaseApi's scheduler transformer and subscribes the callback.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Wallet;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.Map;

/**
 * 体验金钱包: wallet figures, moving experience gold into the wallet, and the piano game result.
 */
public class WalletApi extends BaseApi {

    public static void getWallet(BaseObserver<BaseResponse<Wallet>> callback) {
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.WalletApi.class).getWallet()
                .a(BaseApi.<BaseResponse<Wallet>>schedulerTransformer())
                .b(callback);
    }

    /**
     * 投资体验金转入钱包
     */
    public static void transfer(double amount, BaseObserver<BaseResponse<Wallet>> callback) {
        // The answer is the updated Wallet, so the caller can redraw its figures without calling
        // getWallet again.
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.WalletApi.class).transfer(amount)
                .a(BaseApi.<BaseResponse<Wallet>>schedulerTransformer())
                .b(callback);
    }

    /**
     * Sends params to module/action, e.g. the piano game's ("handle_correct", "musicgame").
     */
    public static void submit(String action, String module, Map<String, String> params,
                              BaseObserver<BaseResponse<Map<String, String>>> callback) {
        // The API takes module before action, which is the reverse of this method's parameters.
        // params is passed through as a map.
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.WalletApi.class).submit(module, action, params)
                .a(BaseApi.<BaseResponse<Map<String, String>>>schedulerTransformer())
                .b(callback);
    }
}
