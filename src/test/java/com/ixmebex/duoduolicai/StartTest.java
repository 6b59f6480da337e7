/*
 * Drives the app's launch chain in Robolectric against a stub server that is started before each
 * test and stopped after it. Each test first stores a last-seen version code, which decides
 * whether the prologue shows, then starts an activity and follows each screen the app opens
 * through next().
 */
package com.ixmebex.duoduolicai;

import static com.ixmebex.duoduolicai.TestSupport.next;
import static com.ixmebex.duoduolicai.TestSupport.text;
import static com.ixmebex.duoduolicai.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.PrologueActivity;
import com.ixmebex.duoduolicai.activity.SplashActivity;
import com.ixmebex.duoduolicai.activity.WelcomeActivity;
import com.ixmebex.duoduolicai.api.VersionUpdate;
import com.ixmebex.duoduolicai.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** The launcher's chain to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A fresh server for every test; its state() supplies the seeded projects that the home screen
     * is checked against.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void welcomeShowsSplashAdThenMainWithHomeData() {
        // Storing the current version code counts as "already seen", so the launch skips the
        // prologue that the zero value in the second test brings up.
        PrefsUtils.putInt(VersionUpdate.LAST_VER_CODE_KEY, BuildConfig.VERSION_CODE);
        TestSupport.start(WelcomeActivity.class);
        SplashActivity splash = next(SplashActivity.class);
        assertFalse(splash.isFinishing());
        MainActivity main = next(MainActivity.class);
        // Home data arrives on network threads, and waitFor keeps the main looper running for up
        // to 5 s until the field fills.
        assertTrue(waitFor(5000, () -> !text(main, R.id.tv_raise_funds_name).isEmpty()));
        boolean seeded = false;
        // The shown name must equal one seeded project's name; |= keeps the flag true once any
        // project matches.
        for (State.Project p : server.state().projects) seeded |= p.name.equals(text(main, R.id.tv_raise_funds_name));
        assertTrue(seeded);

        // the host's TabHost keeps tabs without indicator views: tabs are switched on the host
        TabHost host = main.findViewById(R.id.fth_frags);
        // Tabs 1 to 3 are switched in order, with 200 ms each to settle, ending on the last tab,
        // whose toolbar title is the "more" string.
        for (int tab = 1; tab < 4; tab++) {
            host.setCurrentTab(tab);
            TestSupport.settle(200);
        }
        assertEquals(main.getString(R.string.main_tab_more), text(main, R.id.tv_toolbar));
    }

    @Test
    public void firstRunOfThisVersionShowsPrologueOnce() {
        PrefsUtils.putInt(VersionUpdate.LAST_VER_CODE_KEY, 0);
        TestSupport.start(WelcomeActivity.class);
        PrologueActivity prologue = next(PrologueActivity.class);
        TestSupport.click(prologue, R.id.btn_go);
        next(MainActivity.class);
        // Going on from the prologue saves this version code, so the next launch skips it.
        assertEquals(BuildConfig.VERSION_CODE, PrefsUtils.getInt(VersionUpdate.LAST_VER_CODE_KEY));
    }

    @Test
    public void skipOnTheSplashAdOpensMainOnce() {
        PrefsUtils.putInt(VersionUpdate.LAST_VER_CODE_KEY, BuildConfig.VERSION_CODE);
        SplashActivity splash = TestSupport.start(SplashActivity.class);
        TestSupport.settle(1000); // the ad shows and its 3 s timer runs
        TestSupport.tap(splash, "跳过");
        next(MainActivity.class);
        // Waiting past the ad's 3 s timer shows that the skip did not leave the timer to open a
        // second main screen.
        TestSupport.settle(3500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void splashGoesOnToMainWhenTheAdCannotBeFetched() {
        PrefsUtils.putInt(VersionUpdate.LAST_VER_CODE_KEY, BuildConfig.VERSION_CODE);
        // With the server down the ad fetch fails, yet the splash must still open the main screen
        // within next()'s 5 s.
        server.stop();
        TestSupport.start(SplashActivity.class);
        next(MainActivity.class);
    }
}
