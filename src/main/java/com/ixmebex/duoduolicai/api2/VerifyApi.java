/*
 * Declares the verification-code endpoints: send, check, and password reset by phone and code. The
 * type string is passed unchanged to both send and check, and every value goes in the query
 * string.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VerifyApi {
    @POST ("Verify")
    g_2<BaseResponse> sendVerifyCode(@Query ("type") String type, @Query ("phone") String phone);

    @POST ("Verify/check")
    g_2<BaseResponse> checkVerifyCode(@Query ("type") String type, @Query ("phone") String phone, @Query ("code") String code);

    @PUT ("User/forgetPassword")
    g_2<BaseResponse> resetPassword(@Query("phone") String phone, @Query("password") String password,
                                     @Query ("code") String code);
}
