package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.api2.FriendApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Friend;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class FriendService {
    /**
     * The same page size as BasePtrFragment, so a short page ends the list.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 好友列表; type 1: friends, 2: invited users, 3: team members.
     */
    public static void getFriends(int type, int page, BaseObserver<BaseResponse<BaseList<Friend>>> callback) {
        ApiServiceBuilder.build(DDApp.getAppContext(), "cookie")
                .create(FriendApi.class)
                .listFriends(type, page, PAGE_SIZE)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(callback);
    }
}
