/*
 * Tests the points (duomi) flow against a fresh StubServer, with a user signed in with no balance
 * and no flags. The first test earns 10 points through the sign-in page and exchanges 4 of them.
 * It drives DuomiListActivity through an ActivityController so that its pause, stop, result and
 * restart can be played by hand. The second test opens the exchange screen with a given balance
 * and checks each refusal, ending with one that only the server makes.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static com.ixmebex.duoduolicai.oldset.WalletTest.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.DuomiListActivity;
import com.ixmebex.duoduolicai.activity.ExchangeDuomiActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.PointMallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.State;
import stubserver.StubServer;

/** Points (duomi) earned by the daily sign-in, their records and their exchange into experience gold. */
@RunWith(RobolectricTestRunner.class)
public class DuomiTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13800000028", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pointsOfTheDailySignInAreExchanged() {
        // The home tab's daily sign-in earns the points the account tab then shows.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_day_sign);
        PointMallActivity sign = next(PointMallActivity.class);
        assertTrue(waitFor(5000, () -> loadedUrl(sign) != null));
        // The page is submitted with an empty body; the sign-in credits 10 points, which the
        // account tab then shows as "10积分".
        assertTrue(submit(loadedUrl(sign), "").contains("签到成功"));
        ((TabHost) main.findViewById(R.id.fth_frags)).setCurrentTab(2);
        assertTrue(waitFor(5000, () -> "10积分".equals(text(main, R.id.tv_point))));

        // The balance reaches the list as the EXTRA_DUOMI extra, 10.0, and is shown with two
        // decimals.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DuomiListActivity.class).putExtra(DuomiListActivity.EXTRA_DUOMI, 10.0);
        ActivityController<DuomiListActivity> controller = Robolectric.buildActivity(DuomiListActivity.class, intent).setup();
        DuomiListActivity list = controller.get();
        assertEquals("10.00", text(list, R.id.tv_duomi));
        tap(list, "兑换");
        // Robolectric does not move the list through its lifecycle when another activity starts,
        // so the test pauses and stops it as the system would.
        controller.pause().stop();
        ExchangeDuomiActivity exchange = next(ExchangeDuomiActivity.class);
        tap(exchange, "手动输入");
        type(exchange, R.id.et_amount, "4");
        // 4 points typed show an expected 4.00.
        assertEquals("4.00", text(exchange, R.id.tv_expect_profit));
        tap(exchange, "确认兑换");
        assertTrue(toastShows(str(R.string.tips_exchange_success, "4.00")));
        assertTrue(exchange.isFinishing());
        // 10 - 4 leaves 6 points on the server's user, and the wallet's kexpgold must read 1004.
        assertEquals(6, user.point);
        assertEquals(1004, server.state().wallets.get(user.id).kexpgold, 0.001);

        // The exchange screen's result code and intent are handed to the list by hand; from them
        // the list updates its balance to "6.00".
        shadowOf(list).receiveResult(new Intent(list, ExchangeDuomiActivity.class), shadowOf(exchange).getResultCode(), shadowOf(exchange).getResultIntent());
        assertEquals("6.00", text(list, R.id.tv_duomi));
        // Restarting and resuming the list reloads its records, which now hold both the exchange
        // and the sign-in.
        controller.restart().resume();
        assertTrue(waitFor(5000, () -> texts(list).contains("兑换体验金") && texts(list).contains("每日签到")));
    }

    @Test
    public void exchangeChecksTheAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeDuomiActivity.class).putExtra(DuomiListActivity.EXTRA_DUOMI, 500.0);
        ExchangeDuomiActivity exchange = start(intent);
        tap(exchange, "手动输入");
        // 600 is over the 500 passed in, so the field is reset to 500 with
        // tips_duomi_over_balance; "0" then gets tips_exchange_tiny and "." gets tips_input_null.
        type(exchange, R.id.et_amount, "600");
        assertEquals(str(R.string.tips_duomi_over_balance), toast());
        assertEquals("500", text(exchange, R.id.et_amount));
        type(exchange, R.id.et_amount, "0");
        tap(exchange, "确认兑换");
        assertEquals(str(R.string.tips_exchange_tiny), toast());
        type(exchange, R.id.et_amount, ".");
        tap(exchange, "确认兑换");
        assertEquals(str(R.string.tips_input_null), toast());

        // The server counts the real points: 500 shown, 100 left.
        user.point = 100;
        // 300 passes the screen's check against 500 but not the server's against 100: the refusal
        // is shown, the screen stays open and the points are untouched.
        type(exchange, R.id.et_amount, "300");
        tap(exchange, "确认兑换");
        assertTrue(toastShows("可用积分不足"));
        assertFalse(exchange.isFinishing());
        assertEquals(100, user.point);
    }
}
