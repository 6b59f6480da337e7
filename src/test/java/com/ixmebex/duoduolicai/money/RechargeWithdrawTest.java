/*
 * Drives the recharge and withdraw flows from start to finish against a StubServer. The server is
 * started fresh for each test and stopped after it, with a user signed in holding 200 and the
 * real-name, bank-card and risk flags set. accountTab and showAmounts open the main screen on its
 * third tab and reveal the amounts. bankPage carries an amount screen through to the bank WebView
 * and returns the loaded URL, which the tests then post through submit. The tests check the
 * server's user fields first (availableAmount, freezeAmount), then the record list and the balance
 * on screen.
 */
package com.ixmebex.duoduolicai.money;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TabHost;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.RechargeActivity;
import com.ixmebex.duoduolicai.activity.RechargeRecordListActivity;
import com.ixmebex.duoduolicai.activity.WithdrawRecordListActivity;
import com.ixmebex.duoduolicai.activity.WithdrawalsActivity;
import com.ixmebex.duoduolicai.api.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** Recharge and withdraw: Account tab → amount screen → bank page → records and balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13900001111", "abc12345", 200, State.REAL_NAME | State.BANK_CARD | State.RISK_EVALUATED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Static so that TransferTest opens the account tab the same way; it returns only once
     * UserSession.loginState reaches 2, so callers can click the tab's entries at once.
     */
    static MainActivity accountTab() {
        MainActivity main = start(MainActivity.class);
        // Robolectric's TabHost keeps the tab specs without indicator views: select the tab as a tap would.
        ((TabHost) main.findViewById(R.id.fth_frags)).setCurrentTab(2);
        // the tab refreshes the user; its entries wait for that
        assertTrue(waitFor(5000, () -> UserSession.loginState == 2));
        return main;
    }

    /** The eye toggle is kept in the preferences: shows the amounts if they are hidden. */
    static void showAmounts(MainActivity main) {
        // The eye is clicked only when the shown total equals the balance_hide string, so calling
        // this twice leaves the amounts shown rather than toggling them back.
        if (main.getString(R.string.balance_hide).equals(text(main, R.id.tv_total_assets))) click(main, R.id.iv_my_assets_visible);
    }

    /** Types the amount, taps next and returns the bank page's URL once the WebView loads it. */
    private static String bankPage(Activity screen, int amountId, String amount) {
        type(screen, amountId, amount);
        tap(screen, "下一步");
        EventDetailsNoBackActivity web = next(EventDetailsNoBackActivity.class);
        // The URL is polled until the WebView has one and only then read again and returned, so
        // callers never get null.
        assertTrue(waitFor(5000, () -> loadedUrl(web) != null));
        return loadedUrl(web);
    }

    @Test
    public void rechargeOnTheBankPageShowsInRecordsAndBalance() {
        click(accountTab(), R.id.tv_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        tap(recharge, "银行限额说明");
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").endsWith(recharge.getString(R.string.bank_limit_url)));
        tap(recharge, "联系客服");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array, because a lambda can only read effectively final locals; the poll
        // stores the started intent into it.
        Intent[] dial = new Intent[1];
        assertTrue(waitFor(2000, () -> (dial[0] = shadowOf(recharge).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        // 49 is below the recharge minimum and must be refused with the tips_recharge_min toast.
        type(recharge, R.id.et_recharge_amount, "49");
        tap(recharge, "下一步");
        assertEquals(recharge.getString(R.string.tips_recharge_min), toast());

        String url = bankPage(recharge, R.id.et_recharge_amount, "300");
        assertEquals(recharge.getString(R.string.xw_base_url) + "recharge?amount=300", url);
        // The test posts the form the bank page would send; the stub server credits the user, 200
        // + 300 = 500.
        assertTrue(submit(url, "amount=300").contains("充值成功"));
        assertEquals(500, user.availableAmount, 0.001);

        shadowOf(recharge).clickMenuItem(R.id.action_recharge_record);
        RechargeRecordListActivity records = next(RechargeRecordListActivity.class);
        // The record shows the amount with one decimal, ¥300.0, unlike the balance's two.
        assertTrue(waitFor(5000, () -> texts(records).contains("¥300.0")));
        // A fresh main screen is opened so the account tab fetches the new balance, 500.00.
        MainActivity main = accountTab();
        showAmounts(main);
        assertTrue(waitFor(5000, () -> "500.00".equals(text(main, R.id.tv_available_benefit))));
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmount() {
        click(accountTab(), R.id.tv_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        // A lone "." has no digits: both screens must treat it like an empty field
        // (tips_input_null) rather than parse it.
        type(recharge, R.id.et_recharge_amount, ".");
        tap(recharge, "下一步");
        assertEquals(recharge.getString(R.string.tips_input_null), toast());
        click(accountTab(), R.id.tv_withdrawals);
        WithdrawalsActivity withdraw = next(WithdrawalsActivity.class);
        type(withdraw, R.id.et_withdraw_amount, ".");
        tap(withdraw, "下一步");
        assertEquals(withdraw.getString(R.string.tips_input_null), toast());
    }

    @Test
    public void withdrawOnTheBankPageFreezesTheMoneyAndShowsInRecords() {
        click(accountTab(), R.id.tv_withdrawals);
        WithdrawalsActivity withdraw = next(WithdrawalsActivity.class);
        // With the field empty the next step is refused first; then 250 is refused for exceeding
        // the 200 balance.
        tap(withdraw, "下一步");
        assertEquals(withdraw.getString(R.string.tips_input_null), toast());
        type(withdraw, R.id.et_withdraw_amount, "250");
        tap(withdraw, "下一步");
        assertEquals(withdraw.getString(R.string.tips_withdraw_over_balance), toast());

        String url = bankPage(withdraw, R.id.et_withdraw_amount, "120");
        assertEquals(withdraw.getString(R.string.xw_base_url) + "withdraw?amount=120", url);
        assertTrue(submit(url, "amount=120").contains("提现申请已受理"));
        // Withdrawing 120 of 200 leaves 80 available and moves 120 into the frozen amount rather
        // than removing it.
        assertEquals(80, user.availableAmount, 0.001);
        assertEquals(120, user.freezeAmount, 0.001);

        shadowOf(withdraw).clickMenuItem(R.id.action_withdraw_record);
        WithdrawRecordListActivity records = next(WithdrawRecordListActivity.class);
        assertTrue(waitFor(5000, () -> texts(records).contains("¥120.0")));
        // The record carries the tips_confirming status text besides its amount.
        assertTrue(texts(records).contains(records.getString(R.string.tips_confirming)));
    }
}
