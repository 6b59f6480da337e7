/*
 * Tests the friend screens against a fresh StubServer, with a signed-in user who invited 小王, who
 * in turn invited 小李. page reads the list on one page of FriendActivity's pager, and clickText
 * taps views by their text. The tests cover direct friends versus the team, the circle opened from
 * the toolbar avatar, and a shared invite link that brings a new friend through sign-up. They also
 * check that the settings refuse to save before a price is picked.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.CircleMessageListActivity;
import com.ixmebex.duoduolicai.activity.FriendActivity;
import com.ixmebex.duoduolicai.activity.FriendSettingActivity;
import com.ixmebex.duoduolicai.activity.SignUpActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyActivity;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** Friends by invitation (friends, invited, team), the friend circle, sharing and the friend settings. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {
    private StubServer server;
    private State.User me;

    @Before
    public void setUp() {
        server = StubServer.start();
        me = signedInUser(server, "13800000029", "abc12345", 0, 0);
        // Both users are added while holding the state's monitor, so any server code that locks
        // the state as well sees the chain complete.
        synchronized (server.state()) {
            // The third argument links each user to the one above: 小王 under me, 小李 under 小王, two
            // levels deep.
            State.User invited = server.state().addUser("13800000030", "abc12345", me.id, "");
            invited.nick = "小王";
            invited.sex = "1";
            State.User second = server.state().addUser("13800000031", "abc12345", invited.id, "");
            second.nick = "小李";
            second.sex = "2";
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The texts of the list on a page of the friends pager. */
    static String page(FriendActivity a, int position) {
        ViewPager vp = a.findViewById(R.id.vp_friend);
        // A page that has not been shown has no view yet, and the "" returned then keeps waitFor
        // polling.
        View v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(position).getView();
        return v == null ? "" : texts(find(v, RecyclerView.class));
    }

    /**
     * Searches depth first and clicks every TextView whose whole text matches, not just the first,
     * so the text must be unique on the screen to give one click.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void friendsAndTeamShowThenTheCircleOpens() {
        FriendActivity a = start(FriendActivity.class);
        // Page 0, the direct friends, holds only 小王; page 2, the team, adds 小李, who was invited by
        // 小王.
        assertTrue(waitFor(5000, () -> page(a, 0).equals("小王\n")));
        // The team tab is opened first so that page's fragment has a view to read.
        clickText(a.getWindow().getDecorView(), "团队");
        assertTrue(waitFor(5000, () -> page(a, 2).equals("小王\n小李\n")));

        click(a, R.id.ll_toolbar_avatar);
        CircleMessageListActivity circle = next(CircleMessageListActivity.class);
        assertEquals("好友圈", text(circle, R.id.tv_toolbar));
    }

    @Test
    public void theSharedInviteLinkBringsAFriend() throws Exception {
        FriendActivity a = start(FriendActivity.class);
        shadowOf(a).clickMenuItem(R.id.action_friend_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.xtv_share_more).performClick();   // 更多: the system chooser
        Intent[] chooser = new Intent[1];
        assertTrue(waitFor(5000, () -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The chooser wraps the send intent in EXTRA_INTENT; its text is the invite words plus a
        // link naming me.id as inviter.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        String link = StubServer.BASE + "page/share?inviter=" + me.id;
        assertEquals("邀请好友一起理财 " + link, send.getStringExtra(Intent.EXTRA_TEXT));

        // The friend opens the link, which names the inviter's number, and signs up with it as referee.
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("推荐人手机号 13800000029"));
        }
        UserVerifyActivity verify = start(new Intent(RuntimeEnvironment.getApplication(), UserVerifyActivity.class).putExtra("type", 0));
        type(verify, R.id.et_account, "13800000040");
        click(verify, R.id.btn_get_verify);
        // The code is read back from the server's state under type_sign_up, the kind this screen
        // asked for.
        assertTrue(waitFor(5000, () -> server.state().smsCode("13800000040", "type_sign_up") != null));
        type(verify, R.id.et_verify, server.state().smsCode("13800000040", "type_sign_up"));
        click(verify, R.id.btn_next);
        SignUpActivity signUp = next(SignUpActivity.class);
        type(signUp, R.id.et_password, "abc12345");
        type(signUp, R.id.et_referee_account, "13800000029");
        click(signUp, R.id.btn_sign_up);
        assertTrue(waitFor(5000, signUp::isFinishing));
        FriendActivity again = start(FriendActivity.class);
        assertTrue(waitFor(5000, () -> page(again, 0).equals("小王\n好友\n")));   // no sex given yet: the default name
    }

    @Test
    public void settingsNeedAPrice() {
        FriendActivity a = start(FriendActivity.class);
        shadowOf(a).clickMenuItem(R.id.action_friend_settings);
        FriendSettingActivity settings = next(FriendSettingActivity.class);
        clickText(settings.getWindow().getDecorView(), "保存");
        assertEquals("请选择加价金额", toast());
        RecyclerView prices = settings.findViewById(R.id.rv_price);
        // The third price row (index 2) sets the add price to "10".
        prices.getChildAt(2).performClick();
        assertEquals("10", text(settings, R.id.tv_add_price));
    }
}
