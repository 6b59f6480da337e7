/*
 * Fetches pages of red envelopes through RedPaperApi with the session cookie. The status chooses
 * which set is returned, and each page holds PAGE_SIZE rows.
 */
package com.ixmebex.duoduolicai.api;

import com.ixmebex.duoduolicai.api2.RedPaperApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RedPaper;
import com.ixmebex.duoduolicai.util.net.ApiServiceBuilder;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 红包列表: status 1 my red envelopes, 0 the ones friends shared.
 */
public class RedPaperService extends BaseApi {

    private static final int PAGE_SIZE = 20; // as BasePtrFragment pages

    public static void getRedPapers(int page, int status, BaseObserver<BaseResponse<BaseList<RedPaper>>> callback) {
        // status goes before page in the API call, which is the reverse of this method's
        // parameters.
        ApiServiceBuilder.with(context, "cookie").create(RedPaperApi.class).listRedPapers(status, page, PAGE_SIZE)
                .a(BaseApi.<BaseResponse<BaseList<RedPaper>>>schedulerTransformer())
                .b(callback);
    }
}
