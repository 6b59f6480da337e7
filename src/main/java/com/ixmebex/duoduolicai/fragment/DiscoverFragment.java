/*
 * Shows the discover tab: a toolbar with a sign-in action, a three-column grid filled by
 * DiscoverAdapter, and four entry tiles. initView sets up the toolbar menu first and then the
 * grid. On each resume, a logged-in user's account info is reloaded, and once the request
 * completes the sign action may switch to its signed state. Tile clicks arrive through onClick,
 * which sends guests to login for every tile except the point mall.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.activity.EventListActivity;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.MenuWhiteActivity;
import com.ixmebex.duoduolicai.activity.PointMallActivity;
import com.ixmebex.duoduolicai.adapter.DiscoverAdapter;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.AccountInfo;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.view.MyActionProvider;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rv;
    /**
     * Read once when the fragment is created; onResume's completion check reads the sign flag from
     * this same object.
     */
    private Users user = UserInfoStore.getUsers();
    /**
     * Assigned only in initMenu; onResume's callback uses it to show the signed state.
     */
    private MyActionProvider actionProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }


    @Override
    protected void initView() {
        super.initView();
        initMenu();

        rv.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not take part in nested scrolls with a
        // scrolling parent. setHasFixedSize above lets the list assume its own size does not
        // change with the adapter contents.
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(manager);
        DiscoverAdapter adapter = new DiscoverAdapter(context);
        rv.setAdapter(adapter);
    }

    private void initMenu() {
        toolbar.inflateMenu(R.menu.menu_sign_in);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_sign_in);
        // The cast requires the sign-in menu item to declare MyActionProvider as its action
        // provider; any other provider fails here with a ClassCastException.
        actionProvider = (MyActionProvider) MenuItemCompat.getActionProvider(item);
        actionProvider.setOnActionClickListener(new MyActionProvider.OnActionClickListener() {
            @Override
            public void onActionClick() {
                // The sign page address is the base domain string followed by the sign path
                // string, both read from resources.
                EventTracker.logEvent("发现-签到");
                MenuWhiteActivity.start(context, R.string.day_sign, getString(R.string.base_page_domain) + getString
                        (R.string.day_sign_url), MenuWhiteActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest has no account info (the request would only fail with an error toast).
        if (!UserInfoStore.isLoggedIn()) return;
        UserInfoStore.loadAccountInfo(new BaseObserver<BaseResponse<AccountInfo>>(context) {
            @Override
            public void onCompleted() {
                // Runs only after the account request finishes. A sign value of 1 switches the
                // action to its signed look. The null check covers a provider that initMenu has
                // not set.
                if (user.getSign() == 1) {
                    if (actionProvider != null) {
                        actionProvider.showSigned();
                    }
                }
            }
        });
    }

    /**
     * These four ids must match the ones wired in DiscoverFragment_ViewBinding, which sends each
     * tile's click to this method.
     */
    @OnClick({R.id.ll_discover_dip_center, R.id.ll_discover_point_mall, R.id.ll_discover_new_person,
            R.id.ll_discover_activity_center})
    public void onClick(View v) {
        // A login-gated tile logs its event only when it actually opens its target; guests are
        // sent to LoginOrRegisterActivity with no event logged.
        switch (v.getId()) {
            //新手专区
            case R.id.ll_discover_new_person:
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("发现-新手专区");
                    EventDetailsActivity.startWithTitleRes(context, R.string.new_person_zone_title, getString(R.string.base_page_domain)
                            + getString(R.string.novice_url));
                } else {
                    openActivity(LoginOrRegisterActivity.class);
                }
                break;
            //会员中心
            case R.id.ll_discover_dip_center:
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("发现-会员中心");
                    MenuWhiteActivity.start(context, R.string.dip_center, getString(R.string.base_page_domain) + getString(R
                            .string.dip_home_url), MenuWhiteActivity.class);
                } else {
                    openActivity(LoginOrRegisterActivity.class);
                }
                break;
            //积分商城
            case R.id.ll_discover_point_mall:
                // The point mall needs no login, so it is logged and opened for guests too.
                EventTracker.logEvent("发现-积分商城");
                PointMallActivity.startSelf(context, R.string.point_mall, getString(R.string.base_page_domain) +
                        getString(R.string.point_mall_url), PointMallActivity.class);
                break;
            //活动中心
            case R.id.ll_discover_activity_center:
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("发现-活动中心");
                    openActivity(EventListActivity.class);

                } else {
                    openActivity(LoginOrRegisterActivity.class);
                }
                break;
        }
    }

}
