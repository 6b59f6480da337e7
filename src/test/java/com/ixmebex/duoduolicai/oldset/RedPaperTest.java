/*
 * Tests the red envelope screen for a user invited by 13912345678 who holds 1000 of a project. Its
 * first tab must list the sign-up and tender envelopes, with the sign-up one aged past
 * RED_PAPER_DAYS so that it shows as expired. A shareable envelope there opens the share sheet.
 * The second tab lists the inviter's shared envelope, and a recreated screen must fill that tab
 * again.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.RedPaperActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** Red envelopes, the user's own (sign-up, tender) and the one shared by the friend who invited the user. */
@RunWith(RobolectricTestRunner.class)
public class RedPaperTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        synchronized (server.state()) {
            // The inviter has no inviter of its own (null); the user is added with the inviter's
            // id.
            State.User inviter = server.state().addUser("13912345678", "abc12345", null, "");
            server.state().addUser("13800000031", "abc12345", inviter.id, "");
        }
        user = signedInUser(server, "13800000031", "abc12345", 5000, State.REAL_NAME);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redEnvelopesListAndShare() {
        holding(server, user, "车贷宝CD3001", 1000);
        // the sign-up envelope, a month older, is no longer shareable
        for (State.RedPaper p : server.state().redPapers) if ("注册红包".equals(p.name)) p.addtime -= (State.RED_PAPER_DAYS + 1) * 86400L;
        ActivityController<RedPaperActivity> screen = Robolectric.buildActivity(RedPaperActivity.class).setup();
        RedPaperActivity a = screen.get();
        assertTrue(waitFor(5000, () -> texts(a).contains("来源: 注册红包") && texts(a).contains("来源: 投资红包")));
        assertTrue(texts(a).contains("已过期"));
        // The tender envelope carries today's date in yyyy/MM/dd.
        assertTrue(texts(a).contains(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));

        // A shareable envelope opens the share sheet.
        View row = byText(a.getWindow().getDecorView(), "可分享");
        while (row.getId() != R.id.rl_item_red_paper) row = (View) row.getParent();
        row.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(a, R.id.tv_her_share);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_red_paper)).getCurrentItem());
        // The inviter's number is masked to its first three and last four digits: 13912345678
        // becomes 139****5678.
        assertTrue(waitFor(5000, () -> texts(a).contains("来源: 用户139****5678随机分享")));
        assertTrue(texts(a).contains("5.0多米"));

        // Recreated by the system, each tab keeps its kind of envelope.
        RedPaperActivity again = screen.recreate().get();
        click(again, R.id.tv_her_share);
        assertTrue(waitFor(5000, () -> texts(again).contains("来源: 用户139****5678随机分享")));
    }
}
