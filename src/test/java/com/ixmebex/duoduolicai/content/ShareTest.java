/*
 * Opens the share screen from the More tab as a signed-in user and checks each channel in turn.
 * Once the share text request is logged, QQ and Weibo must each show a success toast, with the
 * Weibo screen finishing itself. SMS starts an activity for result whose sms_body is the share
 * text followed by an invite link carrying the user's id.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ixmebex.commonlib.view.StateSavedFragmentTabHost;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.ShareActivity;
import com.ixmebex.duoduolicai.weibo.ShareSinaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** More → share: the share text comes from the server; QQ and Weibo call back success; SMS gets the text. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private StubServer server;
    /**
     * Kept from setUp so the invite link's inviter id can be compared.
     */
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13800000022", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    @Test
    public void shareTheAppFromTheMoreTab() {
        MainActivity main = start(MainActivity.class);
        ((StateSavedFragmentTabHost) main.findViewById(R.id.fth_frags)).setCurrentTab(3);
        settle(100);
        click(main, R.id.xtv_share);
        ShareActivity share = next(ShareActivity.class);
        // The share text comes from this request, so its log line with result 0 is awaited before
        // any channel is tapped.
        assertTrue(waitFor(3000, () -> server.takeLog().contains("GET /api/CommonPage/share -> 0")));
        settle(100);

        click(share, R.id.xtv_share_qq);
        assertTrue(toastShows("分享成功"));

        // Clears the QQ toast so the Weibo check cannot pass on the earlier one.
        ShadowToast.reset();
        click(share, R.id.xtv_share_sina);
        ShareSinaActivity sina = next(ShareSinaActivity.class);
        assertTrue(toastShows("分享成功"));
        assertTrue(sina.isFinishing());

        // SMS sharing needs this permission; the body is read from the started intent, not from a
        // sent message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        click(share, R.id.xtv_share_sms);
        Intent sms = shadowOf(share).getNextStartedActivityForResult().intent;
        // For a user whose id were 7, the expected body would be 邀请好友一起理财 then BASE then
        // page/share?inviter=7.
        assertEquals("邀请好友一起理财" + StubServer.BASE + "page/share?inviter=" + user.id, sms.getStringExtra("sms_body"));
    }
}
