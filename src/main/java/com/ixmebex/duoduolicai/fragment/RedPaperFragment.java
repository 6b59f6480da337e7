/*
 * Shows a paged pull-to-refresh list of RedPaper items for one status and reloads the current page
 * on every resume. The status is saved in onSaveInstanceState, so a fragment rebuilt by the system
 * keeps it.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.api.RedPaperService;
import com.ixmebex.duoduolicai.adapter.RedPaperAdapter;
import com.ixmebex.duoduolicai.bean.RedPaper;

@SuppressLint("ValidFragment")
public class RedPaperFragment extends BasePtrFragment<RedPaper> {
    /**
     * The no-arg constructor uses status 1, and a fragment the system recreates takes back its
     * saved status in onCreate. The status is passed to both the adapter and the request.
     */
    private int status = 1;

    public RedPaperFragment() {
    }

    public RedPaperFragment(int status) {
        this.status = status;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt falls back to the current value, so a missing key keeps either the default of
            // 1 or the constructor's status.
            status = savedInstanceState.getInt("status", status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The status is written under the same "status" key that onCreate reads.
        outState.putInt("status", status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base fragment's currentPage is reloaded, so returning from another screen refreshes
        // the page already shown.
        loadData(currentPage);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected BaseRecyclerAdapter<RedPaper> createAdapter() {
        return new RedPaperAdapter(activity, status);
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The page and the status go to the request, and the callback is given this fragment.
        RedPaperService.getRedPapers(page, status, new RedPaperListCallback(this));
    }
}
