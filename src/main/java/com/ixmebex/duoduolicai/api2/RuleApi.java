/*
 * Declares one GET that loads the rule announcement as a RaiseTimeTip.
 */
package com.ixmebex.duoduolicai.api2;

import c.g_2;

import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseTimeTip;

import retrofit2.http.GET;

public interface RuleApi {
    @GET ("AppPage/ruleAnnouncement")
    g_2<BaseResponse<RaiseTimeTip>> getRuleAnnouncement();
}
