/*
 * Tests putting a lent holding up for transfer, for a user signed in with 5000 who holds 1000 of
 * 车贷宝CD3001. The transfer list opens the confirm screen, which must show the price range, refuse
 * prices outside it and show the fee for a valid price. Once the agreement is ticked, the screen
 * submits. The test then checks on the server that the tender is TRANSFERRING and that a new
 * TRANSFER project exists at the asked price.
 */
package com.ixmebex.duoduolicai.money;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;


import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.ConfirmTransferInfoActivity;
import com.ixmebex.duoduolicai.activity.TransferActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;

/** A holding of a lent project is put up for transfer at a price within its range. */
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
        // Batches from takeLog are gathered into log across polls; addAll is false for an empty
        // batch, which ends that poll early. log.toString() ends in "]", so split yields one more
        // piece than there are detailsTransfer requests: a length above 2 means both have come.
        assertTrue(waitFor(5000, () -> log.addAll(server.takeLog()) && log.toString().split("detailsTransfer").length > 2));
        // Gives the second answer time to fill in the price before the test types over it.
        settle(200);
        // 900 lies under the 950.0 - 1000.0 range, and the lone "." that follows holds no number
        // at all; both must get warn_price_err.
        type(confirm, R.id.et_transfer_price, "900");
        click(confirm, R.id.btn_transfer_confirm);
        assertEquals(confirm.getString(R.string.warn_price_err), toast());
        type(confirm, R.id.et_transfer_price, ".");
        click(confirm, R.id.btn_transfer_confirm);
        assertEquals(confirm.getString(R.string.warn_price_err), toast());

        type(confirm, R.id.et_transfer_price, "980");
        // 4.9 is 0.5% of 980 (980 × 0.005), shown through the money_unit format.
        assertTrue(waitFor(5000, () -> text(confirm, R.id.tv_transfer_fee).equals(confirm.getString(R.string.money_unit, 4.9))));
        click(confirm, R.id.cb_agreement);
        click(confirm, R.id.btn_transfer_confirm);
        assertTrue(toastShows(confirm.getString(R.string.apply_submit_success)));
        assertEquals("TRANSFERRING", tender.tenderStatus);
        // The applied transfer is a project of its own, found by tender.transferProjectId; its
        // amount is the asked price, 980, not the held 1000.
        State.Project sale = server.state().project(tender.transferProjectId);
        assertEquals(980, sale.amount, 0.001);
        assertEquals("TRANSFER", sale.type);
    }
}
