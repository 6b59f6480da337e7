/*
 * Static request wrappers for the user's addresses: list, add, update and delete, all through the
 * api2 AddressApi interface. Each method builds its service with BaseApi.context and the "cookie"
 * argument, calls one endpoint, chains the same d and a calls, and hands the chain to the caller's
 * observer in b. The methods return nothing and keep no state, so results reach the caller only
 * through that observer.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.Address;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class AddressApi {
    public static void getAddressList(BaseObserver<BaseResponse<BaseList<Address>>> observer) {
        ApiServiceBuilder.with(BaseApi.context,"cookie").create(com.ixmebex.duoduolicai.api2.AddressApi.class).getAddressList()
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Arguments go to addAddress in the same order as this method's parameters, with no checks
     * here.
     */
    public static void addAddress(String name, String phone, String address, String city, String province, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(BaseApi.context,"cookie").create(com.ixmebex.duoduolicai.api2.AddressApi.class).addAddress(name, phone, address, city, province).d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * The id is the last parameter here but the first argument to the api2 call, so callers follow
     * this method's order, not the service's.
     */
    public static void updateAddress(String name, String phone, String address, String city, String province, String id, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(BaseApi.context,"cookie").create(com.ixmebex.duoduolicai.api2.AddressApi.class).updateAddress(id, name, phone, address, city, province).d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }

    /**
     * Only address.getId() is sent, and a null address throws NullPointerException before any
     * request is built.
     */
    public static void deleteAddress(Address address, BaseObserver<BaseResponse> observer) {
        ApiServiceBuilder.with(BaseApi.context,"cookie").create(com.ixmebex.duoduolicai.api2.AddressApi.class).deleteAddress(address.getId())
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(observer);
    }
}
