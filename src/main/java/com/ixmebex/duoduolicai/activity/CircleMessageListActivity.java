/*
 * Shows a friend-circle list with pull-to-refresh. The list is built on BasePtrActivity and uses
 * CircleMessageAdapter for its rows. onCreate sets the white refresh theme and the title, then
 * loads the current user's avatar into the header. loadData defers to the base class and reports
 * completion right away, so this activity fetches no messages of its own.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.adapter.CircleMessageAdapter;
import com.ixmebex.duoduolicai.bean.CircleMessage;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMessageListActivity extends BasePtrActivity<CircleMessage> {
    @Bind(R.id.iv_bg_friend_circle)
    ImageView ivBgFriendCircle;
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    /**
     * Read once when the activity is constructed, so the header shows the user as stored at that
     * moment.
     */
    private Users currentUser = UserInfoStore.getUsers();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.friend_circle_title);
        // def_avatar is shown while loading or when the user has no usable avatar URL.
        GlideUtils.loadImage(civAvatar,currentUser.getAvatar(),R.mipmap.def_avatar);
    }

    @Override
    protected BaseRecyclerAdapter<CircleMessage> createAdapter() {
        return new CircleMessageAdapter();
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // Completion is reported as soon as the base load returns, which ends the refresh
        // indicator for every page.
        onLoadComplete();

    }


    public void onBindItem(int position, RecyclerView.ViewHolder holder) {

    }

    /**
     * Always enables pull-to-refresh for this list.
     */
    protected boolean isRefreshEnabled() {
        return true;
    }




}
