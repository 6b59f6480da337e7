/*
 * Displays a paged pull-to-refresh list of investments and reloads the current page each time it
 * resumes. type selects holding or finished entries for both the adapter and the list request.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.api.CurrentService;
import com.ixmebex.duoduolicai.adapter.CurrentAdapter;
import com.ixmebex.duoduolicai.bean.Current;

/**
 * 当前投资
 */
@SuppressLint("ValidFragment")
public class CurrentFragment extends BasePtrFragment<Current> {

    /**
     * These are the values for type. The no-arg constructor leaves type at TYPE_HOLDING.
     */
    public static final int TYPE_HOLDING = 0;
    public static final int TYPE_FINISHED = 1;
    private int type = TYPE_HOLDING;

    public CurrentFragment(){
    }

    public CurrentFragment(int type) {
        this.type = type;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData(currentPage);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);

    }

    @Override
    protected BaseRecyclerAdapter<Current> createAdapter() {
        return new CurrentAdapter(activity, type);
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The page number comes from the base fragment, and the callback is given a reference to
        // this fragment.
        CurrentService.getCurrentList(page, type, new CurrentListCallback(this));
    }
}
