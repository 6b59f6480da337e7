/*
 * Exercises the message centre with a fresh StubServer and one signed-in user whose seeded
 * messages include a PERSONAL and a SYSTEM one. The private-message test reads the first message,
 * waits for the server to mark it READ, then deletes it in edit mode and expects the empty view
 * while the SYSTEM message remains. The notices test opens a system notice and a platform notice;
 * both show their text in WebViewActivity as data loaded with a base URL, not as a URL.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.DuoDuoInformListActivity;
import com.ixmebex.duoduolicai.activity.InformCenterActivity;
import com.ixmebex.duoduolicai.activity.PrivateMessageDetailActivity;
import com.ixmebex.duoduolicai.activity.PrivateMessageListActivity;
import com.ixmebex.duoduolicai.activity.SystemInformCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;

/** The message centre: a private message read and deleted; system and platform notices opened. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000020", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    /**
     * Returns the first message of the given type, holding the State's lock because the server
     * side changes the list while the app runs; null means none of that type is left, which the
     * delete check waits for.
     */
    private State.Message message(String type) {
        synchronized (server.state()) {
            for (State.Message m : server.state().messages) if (type.equals(m.type)) return m;
        }
        return null;
    }

    @Test
    public void readAndDeleteAPrivateMessage() {
        InformCenterActivity centre = start(InformCenterActivity.class);
        click(centre, R.id.xtv_private_msg);
        PrivateMessageListActivity messages = next(PrivateMessageListActivity.class);
        assertTrue(waitFor(3000, () -> texts(messages).contains("欢迎加入")));

        // read: the detail shows the text and the server marks it read
        ContentTests.list(messages).getChildAt(0).performClick();
        PrivateMessageDetailActivity detail = next(PrivateMessageDetailActivity.class);
        assertTrue(text(detail, R.id.tv_content).startsWith("尊敬的用户，欢迎您注册成为平台会员"));
        // Marking a message read is a separate server call made when the detail opens, so it is
        // awaited rather than checked at once.
        assertTrue(waitFor(3000, () -> "READ".equals(message("PERSONAL").whetherRead)));

        // delete in edit mode
        shadowOf(messages).clickMenuItem(R.id.action_edit);
        ContentTests.list(messages).getChildAt(0).findViewById(R.id.cb_selector).performClick();
        click(messages, R.id.btn_delete);
        // Only the selected PERSONAL message may go; the SYSTEM one must remain, so a delete that
        // cleared everything would fail here.
        assertTrue(waitFor(3000, () -> message("PERSONAL") == null));
        assertTrue(waitFor(3000, () -> messages.findViewById(R.id.ll_no_data).isShown()));
        assertNotNull(message("SYSTEM"));
    }

    @Test
    public void systemAndPlatformNoticesOpenTheirText() {
        InformCenterActivity centre = start(InformCenterActivity.class);
        click(centre, R.id.xtv_system_msg);
        SystemInformCenterActivity system = next(SystemInformCenterActivity.class);
        assertTrue(waitFor(3000, () -> texts(system).contains("注册成功")));
        ContentTests.list(system).getChildAt(0).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = webView(page);
        // The notice is rendered from HTML data, so the shadow's last loadDataWithBaseURL call is
        // checked instead of a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("已注册成功"));

        click(centre, R.id.xtv_platform_msg);
        DuoDuoInformListActivity notices = next(DuoDuoInformListActivity.class);
        // The list numbers each notice, while the opened page's toolbar shows the title without
        // that number.
        assertTrue(waitFor(3000, () -> texts(notices).contains("1. 关于系统升级维护的公告")));
        ContentTests.list(notices).getChildAt(0).performClick();
        page = next(WebViewActivity.class);
        assertEquals("关于系统升级维护的公告", text(page, R.id.tv_toolbar));
        assertTrue(shadowOf(webView(page)).getLastLoadDataWithBaseURL().data.contains("进行系统升级"));
    }
}
