package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.duoduolicai.bean.RedPaper;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of red envelopes to RedPaperFragment (none when the load failed).
 */
public class RedPaperListCallback extends PageCallback<RedPaper> {
    private RedPaperFragment fragment;

    public RedPaperListCallback(RedPaperFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    protected void onPage(List<RedPaper> page) {
        fragment.onLoadComplete(page);
    }
}
