/*
 * Declares the address endpoints: list, delete, create and update. Create and update send every
 * field as a URL query parameter, even on POST and PUT, so no request body is built.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.Address;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressApi {
    @GET ("Address")
    g_2<BaseResponse<BaseList<Address>>> getAddressList();

    /**
     * The id fills the path segment, which Retrofit URL-encodes.
     */
    @DELETE ("Address/{id}")
    g_2<BaseResponse> deleteAddress(@Path ("id") String id);

    @POST ("Address")
    g_2<BaseResponse> addAddress(@Query ("name") String name, @Query ("phone") String phone,
                                  @Query ("address") String address, @Query ("addressDetail") String addressDetail,
                                  @Query ("isDefault") String defalt);

    /**
     * The record id goes into the path as aid; isDefault is sent from defalt exactly as the given
     * string.
     */
    @PUT ("Address/{id}")
    g_2<BaseResponse> updateAddress(@Path ("id") String aid, @Query ("name") String name,
                                     @Query ("phone") String phone, @Query ("address") String address,
                                     @Query ("addressDetail") String addressDetail, @Query ("isDefault") String defalt);
}
