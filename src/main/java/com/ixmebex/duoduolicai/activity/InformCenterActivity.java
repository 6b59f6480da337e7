/*
 * Message-centre menu with four entries and a dot that shows when the stored user has unread
 * messages. onResume refreshes the dot from UserInfoStore each time the screen becomes active
 * again. onClick sends the personal and system entries to their lists only when a user is logged
 * in, logging an event first, and to SignInActivity otherwise. The notice and news entries open
 * DuoDuoInformListActivity with a type string and do not check login.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.util.EventTracker;

public class InformCenterActivity extends BaseActivity {
    @BindView(R.id.iv_point)
    ImageView ivPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inform_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.message_center_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a count that changes while another screen is on top shows
        // when the user comes back.
        int msgNum = UserInfoStore.getUsers().getMsgNum();
        ivPoint.setVisibility(msgNum > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.xtv_private_msg, R.id.xtv_system_msg, R.id.xtv_platform_msg, R.id.xtv_dd_news})
    public void onClick(View view) {
        // Dispatches on the view id because the binding routes all four entries to this one
        // method.
        switch (view.getId()) {
            case R.id.xtv_private_msg:
                if (UserInfoStore.isLoggedIn()) {
                    //==== 埋点代码
                    EventTracker.logEvent("消息查看-查看个人消息");
                    startAty(PrivateMessageListActivity.class);
                } else {
                    startAty(SignInActivity.class);
                }
                break;
            case R.id.xtv_system_msg:
                if (UserInfoStore.isLoggedIn()) {
                    //==== 埋点代码
                    EventTracker.logEvent("消息查看-查看系统公告");
                    startAty(SystemInformCenterActivity.class);
                } else {
                    startAty(SignInActivity.class);
                }
                break;
            case R.id.xtv_platform_msg:
                // Notice and news lists differ only by the type string passed.
                DuoDuoInformListActivity.start(this, "NOTICE");
                break;
            case R.id.xtv_dd_news:
                DuoDuoInformListActivity.start(this, "NEWS");
                break;
            default:
                break;
        }
    }
}
