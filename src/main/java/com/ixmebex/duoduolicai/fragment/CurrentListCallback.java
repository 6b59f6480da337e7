package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.duoduolicai.bean.Current;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of current holdings to CurrentFragment (none when the load failed).
 */
public class CurrentListCallback extends PageCallback<Current> {
    private CurrentFragment fragment;

    public CurrentListCallback(CurrentFragment fragment) {
        super(DDApp.getAppContext());
        this.fragment = fragment;
    }

    @Override
    protected void onPage(List<Current> page) {
        fragment.onLoadComplete(page);
    }
}
