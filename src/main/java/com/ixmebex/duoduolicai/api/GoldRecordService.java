package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.GoldRecord;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 体验金记录. goldType 0 lists the investment experience gold, 7 the wallet experience gold.
 */
public class GoldRecordService extends BaseApi {
    // record types each list shows (3 转入钱包, 5 钱包收益/投资赠送, 9 积分兑换, 11 活动奖励...)
    public static final String[] VOTE_EXP_TYPES = {"3", "4", "5", "8", "9", "11", "12", "13", "14"};
    public static final String[] WALLET_EXP_TYPES = {"3", "5"};

    private static final int PAGE_SIZE = 20; // as BasePtrActivity pages

    public static void getGoldRecords(int goldType, int page, BaseObserver<BaseResponse<BaseList<GoldRecord>>> callback) {
        ApiServiceBuilder.with(context, "cookie").create(com.ixmebex.duoduolicai.api2.WalletApi.class)
                .listGoldRecords(goldType, page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<GoldRecord>>>schedulerTransformer())
                .b(callback);
    }
}
