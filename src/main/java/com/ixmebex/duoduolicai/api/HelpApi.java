/*
 * Loads the help lists and the rule texts through api2.HelpApi. These are the only builds in this
 * group made without the "cookie" argument.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.DuoDuoHelp;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 帮助列表与规则说明
 */
public class HelpApi extends BaseApi {

    /**
     * helpType 1 帮助中心, 2 新闻, 3 常见问题; the whole list comes in one answer.
     */
    public static void getHelpList(int helpType, BaseObserver<BaseResponse<BaseList<DuoDuoHelp>>> callback) {
        // With no paging arguments, a single answer holds the whole list for the help type.
        ApiServiceBuilder.with(context).create(com.ixmebex.duoduolicai.api2.HelpApi.class).listHelps(helpType)
                .a(BaseApi.<BaseResponse<BaseList<DuoDuoHelp>>>schedulerTransformer())
                .b(callback);
    }

    /**
     * ruleId 1 is the duomi rule.
     */
    public static void getRule(int ruleId, BaseObserver<BaseResponse<DuoDuoHelp>> callback) {
        // Returns one DuoDuoHelp record, not a list.
        ApiServiceBuilder.with(context).create(com.ixmebex.duoduolicai.api2.HelpApi.class).getRule(ruleId)
                .a(BaseApi.<BaseResponse<DuoDuoHelp>>schedulerTransformer())
                .b(callback);
    }
}
