/*
 * Declares the account endpoints: profile read and update, sign-up, sign-in and sign-out, balance
 * logs, real-name and phone checks, feedback and bank card lookup. Every input is sent as a URL
 * query parameter, including the sign-in password on a GET. The map variants add one parameter per
 * entry.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.AccountInfo;
import com.ixmebex.duoduolicai.bean.AvailableBalanceRecord;
import com.ixmebex.duoduolicai.bean.BankCardInfo;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    @GET ("User/userView")
    g_2<BaseResponse<User>> getUserInfo();

    @GET ("AccountLog/listByUser")
    g_2<BaseResponse<BaseList<AvailableBalanceRecord>>> listBalanceRecords(@Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);

    @GET ("RealName/check")
    g_2<BaseResponse> checkRealName(@Query ("cardNo") String cardNo, @Query ("reqNo") String reqNo);

    /**
     * The old and new phone numbers each travel with their own code in a single request.
     */
    @PUT ("User/changePhone")
    g_2<BaseResponse> changePhone(@Query ("usedPhone") String usedPhone, @Query ("usedCode") String usedCode,
                                   @Query ("newPhone") String newPhone, @Query ("newCode") String newCode);

    //更改用户资料
    @PUT ("User")
    g_2<BaseResponse<User>> updateUser(@QueryMap Map<String, String> params);

    //更换手机提交
    @POST ("UserChangePhone")
    g_2<BaseResponse> changePhoneRequest(@Query("url1") String url1, @Query("url2") String url2,
                                                @Query("url3") String url3, @Query("newPhone") String newPhone,
                                                @Query("code") String code);

    /**
     * Returns AccountInfo, unlike getUserInfo, which returns User.
     */
    @GET ("AppPage/myPage")
    g_2<BaseResponse<AccountInfo>> getAccountInfo();

    @POST ("feedback")
    g_2<BaseResponse> sendFeedback(@Query ("content") String content, @Query ("picture") String picture);

    //获取银行卡信息
    @GET ("BankCard")
    g_2<BaseResponse<BankCardInfo>> getBankCard();

    /**
     * A PUT with no parameters.
     */
    @PUT ("User/signOut")
    g_2<BaseResponse> signOut();

    @POST ("User")
    g_2<BaseResponse> signUp(@QueryMap Map<String, String> params);

    /**
     * The reqNo parameter is filled from keyNo; phone and password are sent as given.
     */
    @GET("User")
    g_2<BaseResponse<User>> signIn(@Query ("phone") String phone, @Query ("password") String password,
                                    @Query ("reqNo") String keyNo);
}
