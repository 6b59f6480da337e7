/*
 * Robolectric tests of the video screen AugmentRealityActivity and of the reply and previous-video
 * screens it opens. Each test runs against a StubServer started in setUp and stopped in tearDown,
 * with a user signed in. The tests either edit the server's State before opening a screen or read
 * it back after a click, and they take the State's lock when they change it. video() opens the
 * screen for video v4, and shown() finds a visible view by id inside a list.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AugmentRealityActivity;
import com.ixmebex.duoduolicai.activity.MoreReplyActivity;
import com.ixmebex.duoduolicai.activity.PreviousVideoListActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** The video screen with its message board and ranking, replies, rewards and the previous videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private StubServer server;
    /**
     * The server's own record of the signed-in user, so a test can set its points before the
     * screen loads and read them back after a reward.
     */
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13800000030", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fires the start intent for video v4 (its URL under StubServer.BASE and the id "v4") and
     * hands back the activity that next builds from it.
     */
    static AugmentRealityActivity video() {
        AugmentRealityActivity.start(RuntimeEnvironment.getApplication(), StubServer.BASE + "video/v4.mp4", "v4");
        return next(AugmentRealityActivity.class);
    }

    /** The first shown view with this id under root. */
    static View shown(View root, int id) {
        // findViewById returns the first match even inside a hidden branch, but this search stops
        // at any view that is not VISIBLE, so nothing under a GONE or INVISIBLE parent is
        // returned. It searches depth first in child order: if the first comment row's tv_see_more
        // is GONE and the second's is VISIBLE, the second one is returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void replyIsSentFromTheRepliesOfAComment() {
        AugmentRealityActivity a = video();
        // The board text is awaited first, since the title and the tab are only checked once the
        // comments have loaded.
        assertTrue(waitFor(5000, () -> texts(a.findViewById(R.id.ll_container)).contains("讲得真清楚，鲜花送上！")));
        assertEquals("理财小课堂：复利的力量", text(a, R.id.tv_periods));
        assertEquals("留言板", ((TabLayout) a.findViewById(R.id.tab)).getTabAt(0).getText().toString());

        // The replies screen is opened from the first comment row with a visible see-more link,
        // and the reply sent below is then expected to carry that thread's root id c1.
        shown(a.findViewById(R.id.ll_container), R.id.tv_see_more).performClick();
        MoreReplyActivity more = next(MoreReplyActivity.class);
        assertTrue(waitFor(5000, () -> texts(more.findViewById(R.id.ll_first_comment)).contains("一起加油")));
        assertEquals("小多", text(more, R.id.tv_user_id));

        // An empty reply sends nothing.
        server.takeLog();
        click(more, R.id.tv_send_to);
        settle(300);
        // The log was drained just before the empty send, so an empty log means that send made no
        // request; settle gives any such request time to arrive.
        assertTrue(server.takeLog().isEmpty());

        type(more, R.id.et_reply, "说得真好");
        click(more, R.id.tv_send_to);
        assertTrue(toastShows("回复成功"));
        // The newest entry, at the end of the server's comment list, is the reply just sent.
        State.VideoComment sent = server.state().videoComments.get(server.state().videoComments.size() - 1);
        assertEquals("说得真好", sent.message);
        assertEquals("c1", sent.rootId);
        assertEquals("小多", sent.replyUser);
        assertTrue(waitFor(5000, () -> texts(more.findViewById(R.id.ll_first_comment)).contains("说得真好")));
        // A successful send also clears the input.
        assertEquals("", text(more, R.id.et_reply));
    }

    @Test
    public void rankingShowsAndARewardClimbsIt() {
        synchronized (server.state()) {
            // Twenty points cover the 10-point flower but not the 100-point diamond, so one reward
            // is refused and the other accepted.
            user.point = 20;
        }
        AugmentRealityActivity a = video();
        // Ranking rows read as name then amount, highest first: 100, 10, 1.
        assertTrue(waitFor(5000, () -> texts(a.findViewById(R.id.ll_all_list)).equals("阿朵\n100\n小多\n10\n小米\n1\n")));
        assertEquals("小多\n10\n小米\n1\n", texts(a.findViewById(R.id.ll_new_list)));
        // The dialog's balance comes from the stored user, so the test waits for it to reach 20
        // before opening the dialog.
        assertTrue(waitFor(5000, () -> "20".equals(UserInfoStore.getUsers().getBalance())));

        click(a, R.id.btn_give_some_money);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("20", ((TextView) reward.findViewById(R.id.tv_duomi_number)).getText().toString());
        GridView types = reward.findViewById(R.id.gv_reward_type);
        types.performItemClick(null, 5, 5);   // 钻石, 100
        reward.findViewById(R.id.bt_get_reward_type).performClick();
        // The refused reward spends nothing, so the points are still 20 when the flower is sent.
        assertEquals("积分不足", toast());

        types.performItemClick(null, 3, 3);   // 鲜花, 10
        ((EditText) reward.findViewById(R.id.et_message_waiting)).setText("送朵花");
        reward.findViewById(R.id.bt_get_reward_type).performClick();
        assertTrue(toastShows("打赏成功"));
        // 20 points less the flower's 10 leaves 10.
        assertEquals(10, user.point);
        assertFalse(reward.isShowing());
        // The sender appears as 用户0030, which ends in the last four digits of the phone number
        // signed in above.
        assertTrue(waitFor(5000, () -> texts(a.findViewById(R.id.ll_new_list)).contains("用户0030\n10\n")));
        assertTrue(waitFor(5000, () -> texts(a.findViewById(R.id.ll_container)).contains("送朵花")));

        settle(100);
        click(a, R.id.tv_see_previous_video);
        PreviousVideoListActivity previous = next(PreviousVideoListActivity.class);
        assertTrue(waitFor(5000, () -> texts(previous).contains("第一期\n走进城市宝：项目实地探访")));
    }

    @Test
    public void aRecreatedScreenKeepsItsVideosRanking() {
        AugmentRealityActivity.start(RuntimeEnvironment.getApplication(), StubServer.BASE + "video/v3.mp4", "v3");
        // The activity is built through a controller instead of next so that recreate() can be
        // called; the intent is the one start() just fired, carrying video v3's URL and id.
        ActivityController<AugmentRealityActivity> screen = Robolectric.buildActivity(AugmentRealityActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(waitFor(5000, () -> texts(screen.get().findViewById(R.id.ll_new_list)).equals("阿朵\n100\n")));

        AugmentRealityActivity again = screen.recreate().get();
        assertTrue(waitFor(5000, () -> !texts(again.findViewById(R.id.ll_all_list)).isEmpty()));
        // After recreating, the newest-rewards list still shows v3's single entry rather than
        // another video's ranking.
        assertEquals("阿朵\n100\n", texts(again.findViewById(R.id.ll_new_list)));
    }

    @Test
    public void aFourteenthPreviousVideoShowsItsPeriod() {
        synchronized (server.state()) {
            // Eleven videos are put at the front of the list, each with the first video's add
            // time, so the list is long enough for position 13 to exist.
            for (int i = 0; i < 11; i++) {
                State.Video v = new State.Video();
                v.id = "old" + i;
                v.video_title = "往期" + i;
                v.v_addtime = server.state().videos.get(0).v_addtime;
                server.state().videos.add(0, v);
            }
        }
        PreviousVideoListActivity previous = start(PreviousVideoListActivity.class);
        RecyclerView list = previous.findViewById(R.id.rv_base_list);
        assertTrue(waitFor(5000, () -> texts(previous).contains("第一期")));
        // Position 13 is the fourteenth row: the first row reads 第一期, while this one is expected
        // to read 第14期. settle lets the scrolled row be laid out before its text is read.
        list.scrollToPosition(13);
        settle(200);
        assertTrue(texts(list).contains("第14期"));
    }
}
