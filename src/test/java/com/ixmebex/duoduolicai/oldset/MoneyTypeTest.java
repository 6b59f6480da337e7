/*
 * Tests the funds records screen, whose title drop-down picks a money type, with a user signed in
 * holding 1000. Each pick refreshes the list and the total under the title: recharge totals
 * 1000.00, tender totals 0.00, and "all" hides the total.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static com.ixmebex.duoduolicai.oldset.WalletTest.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.SelectMoneyTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Funds records by money type, picked in the title's drop-down. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTypeTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000033", "abc12345", 1000, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the title's popup and clicks the entry with the given text inside the latest popup
     * window's content.
     */
    static void pick(SelectMoneyTypeActivity a, String type) {
        // A pick refreshes through the pull-to-refresh header, so it waits until the last refresh closed.
        settle(2000);
        click(a, R.id.tv_toolbar);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        byText(popup, type).performClick();
    }

    @Test
    public void moneyTypeListsAndTotals() {
        SelectMoneyTypeActivity a = start(SelectMoneyTypeActivity.class);
        // The screen opens on recharge records, where the user's 1000 is the total.
        assertTrue(waitFor(5000, () -> "1000.00".equals(text(a, R.id.tv_type_money))));
        assertEquals(str(R.string.balance_record_recharge_total), text(a, R.id.tv_type_title));
        assertTrue(texts(a).contains("充值"));

        pick(a, "投资记录");
        assertTrue(waitFor(5000, () -> "0.00".equals(text(a, R.id.tv_type_money))));
        assertEquals(str(R.string.balance_record_tender_total), text(a, R.id.tv_type_title));

        // "all" lists every row and has no total.
        pick(a, "全部记录");
        assertTrue(waitFor(5000, () -> a.findViewById(R.id.ll_type_money).getVisibility() == View.GONE && texts(a).contains("1000.00")));
    }
}
