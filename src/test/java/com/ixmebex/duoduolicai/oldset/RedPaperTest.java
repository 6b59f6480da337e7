package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static com.ixmebex.duoduolicai.oldset.DuomiTest.byText;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.RedPaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J31: red envelopes, the user's own and the ones friends shared. */
@RunWith(RobolectricTestRunner.class)
public class RedPaperTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000031", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redEnvelopesListAndShare() {
        RedPaperActivity a = start(RedPaperActivity.class);
        assertTrue(waitFor(5000, () -> texts(a).contains("来源: 注册红包")));
        assertTrue(texts(a).contains("已过期"));

        // A shareable envelope opens the share sheet.
        View row = byText(a.getWindow().getDecorView(), "可分享");
        while (row.getId() != R.id.rl_item_red_paper) row = (View) row.getParent();
        row.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(a, R.id.tv_her_share);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_red_paper)).getCurrentItem());
        assertTrue(waitFor(5000, () -> texts(a).contains("来源: 用户139****5678随机分享")));
        assertTrue(texts(a).contains("5.0多米"));
    }
}
