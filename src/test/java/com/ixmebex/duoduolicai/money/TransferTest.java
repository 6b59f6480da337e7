package com.ixmebex.duoduolicai.money;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;

import android.webkit.CookieManager;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.ConfirmTransferInfoActivity;
import com.ixmebex.duoduolicai.activity.TransferActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;

/** J10: a holding of a lent project is put up for transfer at a price within its range. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        user = signedInUser(server, "13900002222", "abc12345", 5000, State.REAL_NAME | State.BANK_CARD | State.RISK_EVALUATED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Invests on the bank's tender page (with the user's session) and lends the project out. */
    static State.Tender holding(StubServer server, State.User u, String project, double amount) {
        State st = server.state();
        String xw = RuntimeEnvironment.getApplication().getString(R.string.xw_base_url);
        for (Map.Entry<String, String> s : st.sessions.entrySet()) {
            if (s.getValue().equals(u.id)) CookieManager.getInstance().setCookie(xw, "SESSION=" + s.getKey());
        }
        State.Project p = null;
        for (State.Project x : st.projects) if (x.name.equals(project)) p = x;
        assertTrue(submit(xw + "tender", "amount=" + amount + "&projectId=" + p.id + "&couponId=").contains("投标成功"));
        synchronized (st) {
            st.lend(p);
        }
        for (State.Tender t : st.tenders) if (u.id.equals(t.userId)) return t;
        throw new AssertionError("no tender");
    }

    @Test
    public void transferAppliedAtAPriceWithinTheRange() {
        State.Tender tender = holding(server, user, "车贷宝CD3001", 1000);
        click(RechargeWithdrawTest.accountTab(), R.id.xtv_account_credits_transfer);
        TransferActivity transfer = next(TransferActivity.class);
        assertTrue(waitFor(5000, () -> texts(transfer).contains("车贷宝CD3001")));
        click(transfer, R.id.btn_transfer);

        ConfirmTransferInfoActivity confirm = next(ConfirmTransferInfoActivity.class);
        assertTrue(waitFor(5000, () -> text(confirm, R.id.tv_transfer_price_interval).contains("950.0 - 1000.0")));
        // the screen asks for the terms twice (the whole amount, then the price it fills in): let both answer
        List<String> log = new ArrayList<>();
        assertTrue(waitFor(5000, () -> log.addAll(server.takeLog()) && log.toString().split("detailsTransfer").length > 2));
        settle(200);
        type(confirm, R.id.et_transfer_price, "900");
        click(confirm, R.id.btn_transfer_confirm);
        assertEquals(confirm.getString(R.string.warn_price_err), toast());

        type(confirm, R.id.et_transfer_price, "980");
        assertTrue(waitFor(5000, () -> text(confirm, R.id.tv_transfer_fee).equals(confirm.getString(R.string.money_unit, 4.9))));
        click(confirm, R.id.cb_agreement);
        click(confirm, R.id.btn_transfer_confirm);
        assertTrue(toastShows(confirm.getString(R.string.apply_submit_success)));
        assertEquals("TRANSFERRING", tender.tenderStatus);
        State.Project sale = server.state().project(tender.transferProjectId);
        assertEquals(980, sale.amount, 0.001);
        assertEquals("TRANSFER", sale.type);
    }
}
