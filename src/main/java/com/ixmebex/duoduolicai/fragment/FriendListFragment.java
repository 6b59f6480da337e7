/*
 * Lists friends in a paged pull-to-refresh view and requests each page from FriendService with the
 * configured type, which defaults to 1.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.api.FriendService;
import com.ixmebex.duoduolicai.adapter.FriendAdapter;
import com.ixmebex.duoduolicai.bean.Friend;

@SuppressLint("ValidFragment")
public class FriendListFragment extends BasePtrFragment<Friend> {
    private int type = 1;


    public FriendListFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public FriendListFragment(int type) {
        this.type = type;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected BaseRecyclerAdapter<Friend> createAdapter() {
        // The adapter takes no arguments, so rows are built the same way for every type; only the
        // request differs.
        return new FriendAdapter();
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        FriendService.getFriends(type, page, new FriendListCallback(this));
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
