/*
 * Robolectric tests of the experience-gold wallet and the move-in screen, each with its own
 * StubServer and a freshly signed-in user. Going by the assertions, that user's wallet holds
 * 1000.00 at an 8.00 annual rate. The piano game is driven by reading the screen's private
 * soundPool and targetSequence fields through ReflectionHelpers. Moves are checked both in toasts
 * and in the server's wallet, where kexpgold is the available gold and zexpgold the gold moved in.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.GoldRecordListActivity;
import com.ixmebex.duoduolicai.activity.WalletActivity;
import com.ixmebex.duoduolicai.activity.WalletMoveActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;
import stubserver.StubServer;

/** The experience gold wallet, its piano game, the gold records and moving gold into the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13800000027", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Expected texts are built from the app's own string resources, formatted with the given
     * arguments, so they follow the resources rather than fixed copies.
     */
    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * A key is the child at that index in the piano row, pressed with a single ACTION_DOWN at (1,
     * 1). No ACTION_UP follows, so the screen must act on the down event alone.
     */
    static void press(WalletActivity a, int key) {
        ViewGroup piano = a.findViewById(R.id.ll_piano);
        piano.getChildAt(key).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void walletLoadsPianoPlaysAndGoldMovesIn() {
        WalletActivity wallet = start(WalletActivity.class);
        assertTrue(waitFor(5000, () -> "1000.00".equals(text(wallet, R.id.tv_vote_exp_gold))));
        assertEquals(str(R.string.wallet_annual, "8.00"), text(wallet, R.id.tv_annual));

        press(wallet, 2);
        SoundPool pool = ReflectionHelpers.getField(wallet, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.key_2));

        // The game plays three notes; playing them back right wins 3 x 10 yuan of experience gold.
        click(wallet, R.id.iv_click_point);
        assertEquals(str(R.string.tips_start_piano), toast());
        // Gives the game time to play its three notes; the sequence read next holds key indexes
        // that press() takes directly.
        settle(2500);
        List<Integer> notes = ReflectionHelpers.getField(wallet, "targetSequence");
        for (int note : notes) press(wallet, note);
        // Three correct notes at 10 each give "3" and "30.0", and the balance rises from 1000.00
        // to 1030.00.
        assertTrue(toastShows(str(R.string.tips_piano_result, "3", "30.0")));
        assertTrue(waitFor(5000, () -> "1030.00".equals(text(wallet, R.id.tv_vote_exp_gold))));
        assertEquals(str(R.string.wallet_days, 1), text(wallet, R.id.tv_wallet_days));

        click(wallet, R.id.ll_vote_exp_gold);
        GoldRecordListActivity records = next(GoldRecordListActivity.class);
        assertTrue(waitFor(5000, () -> texts(records).contains("钢琴游戏奖励")));
        assertTrue(texts(records).contains("新手体验金"));

        click(wallet, R.id.tv_wallet_in);
        WalletMoveActivity move = next(WalletMoveActivity.class);
        // Confirming without typing an amount moves the whole 1030 and leaves nothing available.
        click(move, R.id.btn_confirm);
        assertTrue(toastShows(str(R.string.tips_transfer_in_success)));
        assertTrue(move.isFinishing());
        assertEquals(1030, server.state().wallets.get(user.id).zexpgold, 0.001);
        assertEquals(0, server.state().wallets.get(user.id).kexpgold, 0.001);
    }

    @Test
    public void moveInRefusesMoreThanTheBalance() {
        // The screen takes the annual rate and the available amount from these extras, not from
        // the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletMoveActivity.class)
                .putExtra(WalletMoveActivity.EXTRA_ANNUAL, 8f).putExtra(WalletMoveActivity.EXTRA_AMOUNT, 100.0);
        WalletMoveActivity move = start(intent);
        click(move, R.id.btn_swap);
        type(move, R.id.et_amount, "500");
        assertEquals(str(R.string.tips_amount_over_balance), toast());
        // An amount above the 100 passed in is refused, and the field falls back to 100.00.
        assertEquals("100.00", text(move, R.id.et_amount));

        // The server checks the real balance (1000) too.
        intent.putExtra(WalletMoveActivity.EXTRA_AMOUNT, 5000.0);
        // The same intent now claims 5000 is available, so the screen lets the move through, and
        // the server's check against the real 1000 has to refuse it, leaving the balance
        // unchanged.
        WalletMoveActivity stale = start(intent);
        click(stale, R.id.btn_confirm);
        assertTrue(toastShows("可用体验金不足"));
        assertFalse(stale.isFinishing());
        assertEquals(1000, server.state().wallets.get(user.id).kexpgold, 0.001);
    }
}
