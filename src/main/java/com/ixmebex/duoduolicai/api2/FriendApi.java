/*
 * One Retrofit GET that pages a user's related people. type, pageNum and pageSize all travel as
 * URL query parameters, and each item becomes a Friend.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Friend;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FriendApi {
    /**
     * type 1: friends, 2: invited users, 3: team members.
     */
    @GET ("Friend/list")
    g_2<BaseResponse<BaseList<Friend>>> listFriends(@Query ("type") int type, @Query ("pageNum") int pageNum, @Query ("pageSize") int pageSize);
}
