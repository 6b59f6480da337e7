/*
 * Tests four screens, each against a fresh StubServer: the help list, which needs its type extra;
 * the system avatar picker; the first-recharge form with its checks; and the list of capital still
 * due. Each test starts its screen directly with the extras it needs. It then checks either the
 * screen's texts or the server's user.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static com.ixmebex.duoduolicai.oldset.WalletTest.str;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.DuoDuoHelpListActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.FirstRechargeActivity;
import com.ixmebex.duoduolicai.activity.SelectSysAvatarActivity;
import com.ixmebex.duoduolicai.activity.WillCaptialListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** Other screens: help list, system avatars, first recharge, capital still due. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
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
    public void helpListNeedsItsTypeAndOpensAnEntry() {
        // Without EXTRA_HELP_TYPE the screen finishes at once.
        assertTrue(start(DuoDuoHelpListActivity.class).isFinishing());
        DuoDuoHelpListActivity help = start(new Intent(RuntimeEnvironment.getApplication(), DuoDuoHelpListActivity.class)
                .putExtra(DuoDuoHelpListActivity.EXTRA_HELP_TYPE, 1));
        // Type 1 must list "1. 如何注册" and must not list "1. 体验金是什么".
        assertTrue(waitFor(5000, () -> texts(help).contains("1. 如何注册") && !texts(help).contains("1. 体验金是什么")));
        RecyclerView rows = find(help.getWindow().getDecorView(), RecyclerView.class);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The opened page's title is the entry without its "1. " number.
        assertEquals("如何注册", text(next(WebViewActivity.class), R.id.tv_toolbar));
    }

    @Test
    public void pickedAvatarIsSaved() {
        State.User u = signedInUser(server, "13800000133", "abc12345", 0, 0);
        SelectSysAvatarActivity a = start(SelectSysAvatarActivity.class);
        RecyclerView avatars = a.findViewById(R.id.rv_avatars);
        // Lets the list lay out, since findViewHolderForAdapterPosition gives null for rows not
        // laid out yet.
        settle(300);
        avatars.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The server's user gets the avatar at position 1, whose path ends in avatar_9.png.
        assertTrue(waitFor(5000, () -> u.avatar != null && u.avatar.endsWith("avatar_9.png")));
    }

    @Test
    public void firstRechargeChecksThenOpensTheBankPage() {
        signedInUser(server, "13800000233", "abc12345", 0, 0);
        FirstRechargeActivity a = start(FirstRechargeActivity.class);
        // confirm is called directly with a null view; with every field empty it answers
        // tips_input_null.
        a.confirm(null);
        assertTrue(toastShows(str(R.string.tips_input_null)));
        type(a, R.id.et_account_name, "张三");
        type(a, R.id.et_identification, "110101199001011234");
        type(a, R.id.et_bank_card_no, "6222020000001234567");
        type(a, R.id.et_bank_phone_no, "13800000233");
        type(a, R.id.et_amount_of_money, "30");
        a.confirm(null);
        // With all fields filled, 30 is under the recharge minimum; 100 then passes and opens the
        // bank page at xw/recharge?amount=100.
        assertTrue(toastShows(str(R.string.tips_recharge_min)));
        type(a, R.id.et_amount_of_money, "100");
        a.confirm(null);
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        assertTrue(waitFor(5000, () -> loadedUrl(page) != null && loadedUrl(page).endsWith("xw/recharge?amount=100")));
    }

    @Test
    public void capitalStillDueIsListed() {
        State.User u = signedInUser(server, "13800000333", "abc12345", 5000, State.REAL_NAME | State.BANK_CARD | State.PAY_PASSWORD);
        u.payPassword = "112233";
        holding(server, u, "车贷宝CD3001", 1000);
        WillCaptialListActivity list = start(new Intent(RuntimeEnvironment.getApplication(), WillCaptialListActivity.class)
                .putExtra(WillCaptialListActivity.EXTRA_WILL_CAPTIAL, "1000.00"));
        assertTrue(waitFor(5000, () -> texts(list).contains("车贷宝CD3001")));
        assertEquals("1000.00", text(list, R.id.tv_will_captial_total));
    }
}
