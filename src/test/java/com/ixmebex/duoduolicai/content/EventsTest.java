/*
 * Drives the event screens through Robolectric against a StubServer that starts fresh for each
 * test with one signed-in user, so expected values are read from the server's State rather than
 * copied into the test. The list test follows a tap from EventListActivity into
 * EventDetailsActivity, checks the loaded URL and the session cookie, then shares through the
 * menu's sheet to the WeChat entry screen. The two home-page tests watch the floating icon open
 * its page on touch, and then vanish after a lifecycle reload once State has no float. The last
 * test reads a not-yet-started event's countdown dialog and checks that the countdown stops once
 * the list is destroyed.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.activity.EventListActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.wxapi.WXEntryActivity;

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

/** The home page's floating event icon and the event list → an event's page (with the session cookie) → share to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so State changes such as clearing appFloat do not carry
        // over to another test.
        server = StubServer.start();
        signedInUser(server, "13800000021", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    /**
     * Looks up a seeded spread by exact title, so the expected URL comes from server data; an
     * unknown title fails the test with that title as the message.
     */
    private State.Spread spread(String title) {
        for (State.Spread s : server.state().spreads) if (title.equals(s.title)) return s;
        throw new AssertionError(title);
    }

    @Test
    public void anEventOpensItsPageAndSharesToWeChat() {
        EventListActivity events = start(EventListActivity.class);
        // The list is filled asynchronously from the server, so the test polls for up to 3000 ms
        // before touching rows.
        assertTrue(waitFor(3000, () -> texts(events).contains("新春理财节")));
        // Row 0 is expected to be the event whose title was just awaited; the spread lookup below
        // relies on that.
        ContentTests.list(events).getChildAt(0).performClick();
        EventDetailsActivity page = next(EventDetailsActivity.class);
        String url = spread("新春理财节").url;
        assertTrue(waitFor(3000, () -> url.equals(loadedUrl(page))));
        // The detail page must copy the session cookie into the web view's cookie store for the
        // event URL itself, so the loaded page is seen as the signed-in user's.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(StubServer.COOKIE + "="));
        assertEquals("新春理财节", text(page, R.id.tv_toolbar));

        // Sharing starts from the toolbar menu item, whose bottom sheet is then the latest dialog.
        shadowOf(page).clickMenuItem(R.id.action_promotion_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.xtv_share_wechat).performClick();
        WXEntryActivity wx = next(WXEntryActivity.class);
        // The WeChat entry screen finishes as soon as it has reported the result, and the success
        // toast is what remains for the user.
        assertTrue(wx.isFinishing());
        assertTrue(toastShows("分享成功"));
    }

    @Test
    public void aFingersTapOnTheHomePageFloatOpensItsPage() {
        MainActivity main = start(MainActivity.class);
        View icon = main.findViewById(R.id.iv_first_event);
        // A shown icon alone is not enough: a filled raise-funds name shows the home page's data
        // has arrived, so the touch hits an icon already bound to its float.
        assertTrue(waitFor(3000, () -> icon.isShown() && !text(main, R.id.tv_raise_funds_name).isEmpty()));
        touch(icon);
        EventDetailsActivity page = next(EventDetailsActivity.class);
        // The opened page must load exactly the URL from the server's appFloat.
        assertTrue(waitFor(3000, () -> server.state().appFloat.url.equals(loadedUrl(page))));
    }

    @Test
    public void theFloatGoesWhenAReloadBringsNone() {
        // A controller is used instead of start so the test can drive pause, stop and restart
        // below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View icon = main.get().findViewById(R.id.iv_first_event);
        assertTrue(waitFor(3000, icon::isShown));
        // With appFloat cleared, the next home-page load returns no float.
        server.state().appFloat = null;
        // leaving and coming back reloads the home page
        main.pause().stop().restart().start().resume();
        // The same view instance is checked, so the float must be hidden in place on reload.
        assertTrue(waitFor(3000, () -> !icon.isShown()));
    }

    @Test
    public void anEventNotStartedShowsTheTimeToItsStart() {
        ActivityController<EventListActivity> screen = Robolectric.buildActivity(EventListActivity.class).setup();
        EventListActivity events = screen.get();
        assertTrue(waitFor(3000, () -> texts(events).contains("周年庆加息")));
        assertTrue(texts(events).contains("未开始"));
        // A not-started event answers a tap with a countdown dialog instead of opening its page,
        // which the null next-activity check confirms.
        ContentTests.list(events).getChildAt(1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Just over a second lets the countdown tick at least once before its text is read.
        settle(1100);
        // it starts in 5 days
        assertTrue(dialogText(d, R.id.tv_event_zone_dialog_time).startsWith("119:"));
        assertNull(shadowOf(events).getNextStartedActivity());

        // Once the list is left for good, its countdowns stop.
        android.widget.TextView countdown = ContentTests.list(events).getChildAt(1).findViewById(R.id.tv_event_count_down_time);
        // The countdown view is taken before the screen is destroyed so its text can still be
        // read; if any countdown kept running, the text would change over the next 1100 ms.
        d.dismiss();
        screen.pause().stop().destroy();
        String left = countdown.getText().toString();
        settle(1100);
        assertEquals(left, countdown.getText().toString());
    }

    /**
     * Reads a TextView inside a dialog; the cast fails if the id names another kind of view.
     */
    private static String dialogText(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }
}
