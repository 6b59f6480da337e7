/*
 * Robolectric tests of the Discover tab, hosted in a bare BaseActivity, and of the security
 * settings screen. setUp starts a StubServer and calls VariantSignTest.forget() so that each test
 * begins signed out. A test signs in through TestSupport only once it needs to. next() here
 * reports which activity was started, by class name, rather than building it.
 */
package com.ixmebex.duoduolicai.variant;

import static com.ixmebex.duoduolicai.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.cookie.CookieReader;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.TestSupport;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.MenuWhiteActivity;
import com.ixmebex.duoduolicai.activity.SafeSettingActivity;
import com.ixmebex.duoduolicai.activity.UserVerifyActivity;
import com.ixmebex.duoduolicai.fragment.DiscoverFragment;
import com.ixmebex.duoduolicai.util.net.CookieManager2;

import okhttp3.Cookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The Discover tab in a plain host, and the security settings rows. */
@RunWith(RobolectricTestRunner.class)
public class VariantDiscoverTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        VariantSignTest.forget();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. If no activity is started
     * in time, the method returns null, which then fails the caller's assertEquals.
     */
    private static String next() {
        Intent[] intent = new Intent[1];
        waitFor(5000, () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0] == null ? null : intent[0].getComponent().getClassName();
    }

    @Test
    public void discoverAsksToSignInThenSignsTheDay() {
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        // commitNow adds the fragment synchronously, so its views exist for the lookups that
        // follow; settle then lets the list lay out its rows.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        TestSupport.settle(300);
        // Grid entry 5 (share) needs a login.
        RecyclerView rv = host.get().findViewById(R.id.rv_list);
        // The view holder exists only once the grid has laid out that row, which the settle above
        // allows for.
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(LoginOrRegisterActivity.class.getName(), next());

        // Signing in only after the fragment is showing checks that the toolbar action picks up
        // the new session when it is tapped.
        TestSupport.signedInUser(server, "13900000011", "secret12", 0, 0);
        Toolbar toolbar = host.get().findViewById(R.id.toolbar);
        View action = toolbar.getMenu().findItem(R.id.action_sign_in).getActionView();
        action.performClick();
        MenuWhiteActivity page = TestSupport.next(MenuWhiteActivity.class);
        // The expected page is the day-sign path under the page domain, both taken from string
        // resources.
        String url = page.getString(R.string.base_page_domain) + page.getString(R.string.day_sign_url);
        assertTrue(waitFor(3000, () -> url.equals(TestSupport.loadedUrl(page))));
        assertEquals(page.getString(R.string.day_sign), TestSupport.text(page, R.id.tv_toolbar));

        // The person taps the page's sign button; back on Discover the action shows "signed".
        CookieReader api = ReflectionHelpers.getStaticField(CookieManager2.class, "cookieStore");
        // The session cookies held by the app's API client, read from CookieManager2's private
        // static store, are copied into the WebView cookie jar for the page URL, so the submit
        // below goes out as the signed-in user.
        android.webkit.CookieManager web = android.webkit.CookieManager.getInstance();
        for (Cookie c : api.getCookies()) web.setCookie(url, c.name() + "=" + c.value());
        assertTrue(TestSupport.submit(url, "").contains("签到成功"));
        // Signing on the page does not update the badge by itself: it stays GONE until the host is
        // paused and resumed, after which it turns VISIBLE.
        assertEquals(View.GONE, action.findViewById(R.id.tv_signed).getVisibility());
        host.pause().resume();
        assertTrue(waitFor(5000, () -> action.findViewById(R.id.tv_signed).getVisibility() == View.VISIBLE));
    }

    @Test
    public void safeSettingRows() {
        // A fresh user has neither a verified name nor a bank card, so both rows show their empty
        // texts and the bank-phone row is disabled.
        TestSupport.signedInUser(server, "13900000012", "secret12", 0, 0);
        SafeSettingActivity a = TestSupport.start(SafeSettingActivity.class);
        assertEquals(a.getString(R.string.have_not_active), TestSupport.text(a, R.id.tv_verify_name));
        assertEquals(a.getString(R.string.no_info), TestSupport.text(a, R.id.tv_bank_info));
        assertTrue(!a.findViewById(R.id.tv_change_bank_phone).isEnabled());
        // Not certified: the verify row offers opening the account.
        TestSupport.click(a, R.id.ll_verify_name);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.settle(50);   // the click debouncer lets the next click through on the next frame
        TestSupport.click(a, R.id.tv_change_phone);
        TestSupport.settle(50);
        // The change-phone choice in the dialog starts UserVerifyActivity in change-phone mode;
        // the default of -1 makes a missing extra fail the check.
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(UserVerifyActivity.MODE_CHANGE_PHONE, verify.getIntExtra(UserVerifyActivity.EXTRA_TYPE, -1));
    }
}
