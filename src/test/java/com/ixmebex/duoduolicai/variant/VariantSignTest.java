/*
 * Robolectric tests of signing in and signing up through LoginOrRegisterActivity, whose ViewPager
 * holds a LoginFragment and a RegisterFragment. Each test starts a StubServer, clears any
 * remembered login with forget(), then builds the host through setup(). The helpers find a
 * fragment of a given class among the host's fragments and act on its views; code() polls the
 * server's State for the sign-up SMS code, and nextIntent() waits for the next started activity.
 * Sign-up's second step, RegisterActivity, is started by hand from the intent the host fired, and
 * its result is fed back to the host.
 */
package com.ixmebex.duoduolicai.variant;

import static com.ixmebex.duoduolicai.TestSupport.toastShows;
import static com.ixmebex.duoduolicai.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.TestSupport;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.RegisterActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.fragment.LoginFragment;
import com.ixmebex.duoduolicai.fragment.RegisterFragment;
import com.ixmebex.duoduolicai.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.State;
import stubserver.StubServer;

/** Sign in and sign up through LoginOrRegisterActivity's fragments. */
@RunWith(RobolectricTestRunner.class)
public class VariantSignTest {
    private StubServer server;
    private ActivityController<LoginOrRegisterActivity> host;

    @Before
    public void setUp() {
        server = StubServer.start();
        forget();
        host = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A device with no saved or cached login (the app keeps these in statics across tests). */
    static void forget() {
        // Both the saved preferences and the in-memory copies are cleared: the phone and password
        // in prefs, the cached users, and the current user's phone and password. This keeps an
        // earlier test's login from leaking in.
        PrefsUtils.remove(UserSession.KEY_PHONE);
        PrefsUtils.remove(UserSession.KEY_PASSWORD);
        UserInfoStore.clearUsers();
        UserSession.getCurrentUser().setPhone("");
        UserSession.getCurrentUser().setPassword("");
    }

    private Fragment page(Class<? extends Fragment> cls) {
        // Returns the first fragment of that class in the host's fragment manager; the
        // AssertionError names the class, for example "no RegisterFragment".
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Text is set directly on the view, with no key events.
     */
    private void type(Class<? extends Fragment> page, int id, String text) {
        ((TextView) page(page).getView().findViewById(id)).setText(text);
    }

    private void click(Class<? extends Fragment> page, int id) {
        page(page).getView().findViewById(id).performClick();
    }

    private String code(String phone) {
        String[] code = new String[1];
        // The server records a code once the app has asked for one. The lookup for this phone and
        // the purpose "type_sign_up" runs under the state lock and repeats until it is non-null,
        // and assertNotNull fails with the phone number if none arrives in time.
        waitFor(5000, () -> {
            synchronized (server.state()) {
                code[0] = server.state().smsCode(phone, "type_sign_up");
            }
            return code[0] != null;
        });
        assertNotNull("no SMS to " + phone, code[0]);
        return code[0];
    }

    private Intent nextIntent() {
        Intent[] intent = new Intent[1];
        // Works like the class-name lookup in VariantDiscoverTest, but here a missing start fails
        // at once.
        waitFor(5000, () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", intent[0]);
        return intent[0];
    }

    @Test
    public void signInThroughLoginFragment() {
        State.User u;
        synchronized (server.state()) {
            // The user is created on the server directly; its id is checked in the push alias
            // below.
            u = server.state().addUser("13900000001", "secret12", null, "");
        }
        // Clearing the log makes the first JPush entry the one written by this sign-in, read as
        // "setAlias #0: prod_" followed by the user's id.
        ShadowLog.clear();
        type(LoginFragment.class, R.id.xet_account, "13900000001");
        type(LoginFragment.class, R.id.xet_password, "secret12");
        click(LoginFragment.class, R.id.btn_login);
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is opened with RaiseFundsList set to "0".
        assertEquals("0", main.getStringExtra("RaiseFundsList"));
        assertTrue(UserSession.isLoggedIn());
        assertTrue(host.get().isFinishing());
        assertEquals("setAlias #0: prod_" + u.id, ShadowLog.getLogsForTag("JPush").get(0).msg);
    }

    @Test
    public void registerThroughRegisterFragmentThenSignIn() {
        // The register tab is selected as a person would select it. registerChecksPhoneAndCode
        // reaches RegisterFragment without this step, since it is already among the host's
        // fragments.
        host.get().<ViewPager>findViewById(R.id.vp_login_or_register).setCurrentItem(1);
        type(RegisterFragment.class, R.id.xet_account, "13900000002");
        click(RegisterFragment.class, R.id.bt_get_verify);
        type(RegisterFragment.class, R.id.xet_verify, code("13900000002"));
        // bt_next only fires the intent for RegisterActivity; the test starts that activity itself
        // from the intent.
        click(RegisterFragment.class, R.id.bt_next);

        Intent step2 = nextIntent();
        assertEquals(RegisterActivity.class.getName(), step2.getComponent().getClassName());
        RegisterActivity register = TestSupport.start(step2);
        TestSupport.type(register, R.id.xet_password, "secret12");
        TestSupport.click(register, R.id.bt_register);
        assertTrue(toastShows(register.getString(R.string.sign_up_success)));
        assertTrue(register.isFinishing());
        // This RESULT_OK is what the host is given below.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        State.User u = server.state().userByPhone("13900000002");
        assertNotNull(u);
        assertFalse(u.channelId.isEmpty());   // the FMAgent token

        // Back on the host: the sign-in tab, with the new number filled in.
        host.pause();
        // The result is delivered while the host is paused, as Android does before resuming an
        // activity that gets a result.
        shadowOf(host.get()).receiveResult(step2, Activity.RESULT_OK, new Intent());
        host.resume();
        // Getting RESULT_OK back sends the host to the sign-in tab and fills in the newly
        // registered number.
        assertEquals(0, host.get().<ViewPager>findViewById(R.id.vp_login_or_register).getCurrentItem());
        assertEquals("13900000002", ((TextView) page(LoginFragment.class).getView().findViewById(R.id.xet_account)).getText().toString());
        type(LoginFragment.class, R.id.xet_password, "secret12");
        click(LoginFragment.class, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void registerChecksPhoneAndCode() {
        click(RegisterFragment.class, R.id.bt_get_verify);
        // An empty phone is refused first; "1390000" has only seven digits and is refused as a
        // wrong number.
        assertTrue(toastShows(host.get().getString(R.string.tips_input_null)));
        type(RegisterFragment.class, R.id.xet_account, "1390000");
        click(RegisterFragment.class, R.id.bt_get_verify);
        assertTrue(toastShows(host.get().getString(R.string.tips_input_right_phone_number)));

        type(RegisterFragment.class, R.id.xet_account, "13900000003");
        click(RegisterFragment.class, R.id.bt_get_verify);
        // Whatever code was sent, the one typed next differs from it: 111111 if the real one is
        // 000000, otherwise 000000.
        String code = code("13900000003");
        type(RegisterFragment.class, R.id.xet_verify, code.equals("000000") ? "111111" : "000000");
        click(RegisterFragment.class, R.id.bt_next);
        // The stand-in's Verify/check answers 3318; the step stays here.
        assertTrue(toastShows("验证码错误或已失效，请重新获取"));
        // A wrong code starts no activity and creates no user on the server.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(server.state().userByPhone("13900000003"));
    }
}
