/*
 * Wraps the asset service calls for a user's investments and debt transfers. They list investment
 * records, list the transfers open to buy, list transfers by status, get the terms of a transfer
 * at a price, and confirm a transfer with a verification code. Each method builds its client from
 * the application together with "cookie" and passes its result only to the caller's observer.
 */
package com.ixmebex.duoduolicai.api;

import android.text.TextUtils;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.InvestRecord;
import com.ixmebex.duoduolicai.bean.Transfer;
import com.ixmebex.duoduolicai.bean.TransferApply;
import com.ixmebex.duoduolicai.bean.TransferList;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.api2.AssetsApi;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class TransferRequest {

    /**
     * Values for the status argument of loadInvestRecords and loadTransferList. STATUS_EMPTY, like
     * null, makes loadInvestRecords leave the status out altogether.
     */
    public static final String STATUS_ALL = "ALL";
    public static final String STATUS_TRANSFERRING = "TRANSFERRING";
    public static final String STATUS_TRANSFERRED = "TRANSFERRED";
    public static final String STATUS_TRANSFER_APPLYING = "TRANSFER_APPLYING";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_EMPTY = "";
    /**
     * Values for the type argument of loadInvestRecords.
     */
    public static final String TYPE_CDB = "CDB";
    public static final String TYPE_CSB = "CSB";
    public static final String TYPE_ZZB = "ZZB";
    public static final String TYPE_DX = "DX";


    /**
     * Paging numbers are sent as strings: pageNo 2, pageSize 10 and an empty status give pageNum
     * "2", pageSize "10" and type, with no status key. The status key is added only for a
     * non-empty status, while type is always added, even when it is null.
     */
    public static void loadInvestRecords(int pageNo, int pageSize, String status, String type,
            BaseObserver<BaseResponse<BaseList<InvestRecord>>> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", pageSize + "");
        if(!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }
        map.put("type", type);
        ApiServiceBuilder.with(DDApp.getInstance(),"cookie")
                .create(AssetsApi.class)
                .listTenders(map)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }

    public static void loadTransfers(int pageNo, int pageSize, BaseObserver<BaseResponse<TransferList<Transfer>>> listener) {
        ApiServiceBuilder.with(DDApp.getInstance(),"cookie")
                .create(AssetsApi.class)
                .listAvailableTransfers(pageNo, pageSize)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }

    /**
     * Unlike loadInvestRecords, this passes status through as given, empty or not.
     */
    public static void loadTransferList(int pageNo, int pageSize, String status, BaseObserver<BaseResponse<BaseList<Transfer>>> listener) {
        ApiServiceBuilder.with(DDApp.getInstance(),"cookie")
                .create(AssetsApi.class)
                .listTransfers(pageNo, pageSize, status)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }

    /**
     * Despite its name, this calls getTransferDetail: the reply is the transfer terms for that
     * tender at that price, typed as TransferApply.
     */
    public static void applyTransfer(String tenderNid, double price, BaseObserver<BaseResponse<TransferApply>> listener) {
        ApiServiceBuilder.with(DDApp.getInstance(),"cookie")
                .create(AssetsApi.class)
                .getTransferDetail(tenderNid, price)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }

    /**
     * Sends the tender id with a verification code through applyDebt. The reply carries no typed
     * data.
     */
    public static void confirmTransfer(String tenderNid, String verifyCode, BaseObserver<BaseResponse> listener) {
        ApiServiceBuilder.with(DDApp.getInstance(),"cookie")
                .create(AssetsApi.class)
                .applyDebt(tenderNid, verifyCode)
                .d(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .b(listener);
    }

}
