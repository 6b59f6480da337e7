/*
 * Covers the "current" holdings list and a product's detail screen, each test against a fresh
 * StubServer. collecting supplies a NORMAL project in COLLECTING status from the server's state.
 * One test holds 1000 of it and opens its detail from the list. The other opens the detail
 * directly for a user without a pay password and walks through setting one before the tender
 * screen opens. The server's user fields, such as payPassword, are read back to check what the
 * screens sent.
 */
package com.ixmebex.duoduolicai.oldset;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static com.ixmebex.duoduolicai.oldset.WalletTest.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.ChangePayPasswordActivity;
import com.ixmebex.duoduolicai.activity.CurrentDetailActivity;
import com.ixmebex.duoduolicai.activity.CurrentListActivity;
import com.ixmebex.duoduolicai.activity.TenderActivity;
import com.ixmebex.duoduolicai.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** "current" holdings, a product's detail and setting the pay password before a tender. */
@RunWith(RobolectricTestRunner.class)
public class CurrentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first match in the order of server.state().projects; throwing an AssertionError
     * instead of returning null makes a seed without such a project fail here, not in a later
     * step.
     */
    State.Project collecting() {
        for (State.Project p : server.state().projects) if ("NORMAL".equals(p.type) && "COLLECTING".equals(p.status)) return p;
        throw new AssertionError("no collecting project");
    }

    @Test
    public void holdingOpensItsProductDetail() {
        State.User u = signedInUser(server, "13800000032", "abc12345", 5000, State.REAL_NAME | State.BANK_CARD | State.PAY_PASSWORD);
        u.payPassword = "112233";
        State.Project p = collecting();
        holding(server, u, p.name, 1000);

        CurrentListActivity list = start(CurrentListActivity.class);
        assertTrue(waitFor(5000, () -> texts(list).contains("投资金额：1000.00元")));
        tap(list, "赎回");
        CurrentDetailActivity detail = next(CurrentDetailActivity.class);
        assertTrue(waitFor(5000, () -> p.name.equals(text(detail, R.id.tv_raise_funds_name))));
        // Opened from a holding, the detail shows the REPAYING status text rather than the
        // project's COLLECTING one, and its confirm button stays disabled.
        assertEquals(StringUtils.getProjectStatusText("REPAYING"), text(detail, R.id.tv_raise_funds_status));
        assertFalse(detail.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void tenderAsksForThePayPasswordFirst() {
        // Flags 0 and no pay password, so confirm must send the user to set one first.
        State.User u = signedInUser(server, "13800000132", "abc12345", 0, 0);
        State.Project p = collecting();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentDetailActivity.class).putExtra(CurrentDetailActivity.EXTRA_BORROW_NID, p.id);
        CurrentDetailActivity detail = start(intent);
        assertTrue(waitFor(5000, () -> p.name.equals(text(detail, R.id.tv_raise_funds_name))));
        click(detail, R.id.btn_confirm);
        assertEquals(str(R.string.tips_have_no_pay_password), toast());
        ChangePayPasswordActivity change = next(ChangePayPasswordActivity.class);
        // Three digits are refused as too short; seven typed are cut to the first six, "123456",
        // which is what gets saved.
        type(change, R.id.piv_pay_password, "123");
        tap(change, "确定");
        assertEquals(str(R.string.tips_pay_password_short), toast());
        type(change, R.id.piv_pay_password, "1234567");
        assertEquals("123456", text(change, R.id.piv_pay_password));
        tap(change, "确定");
        assertTrue(toastShows(str(R.string.tips_pay_password_success)));
        assertTrue(change.isFinishing());
        // The server's user now holds the new password, and the second confirm goes on to the
        // tender screen.
        assertEquals("123456", u.payPassword);

        click(detail, R.id.btn_confirm);
        // The tender screen is started through the application, and the detail finishes behind it.
        Intent tender = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TenderActivity.class.getName(), tender.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
