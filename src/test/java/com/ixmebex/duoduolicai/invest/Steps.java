package com.ixmebex.duoduolicai.invest;

import static com.ixmebex.duoduolicai.TestSupport.*;

import android.content.Intent;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.TenderActivity;
import com.ixmebex.duoduolicai.api.UserSession;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Steps the invest tests share. */
final class Steps {
    /** Opened account, bound card, pay password and risk evaluation: all a tender asks for. */
    static final int CERTIFIED = UserSession.STATUS_REAL_NAME | UserSession.STATUS_BANK_CARD
            | UserSession.STATUS_PAY_PASSWORD | 0x40;

    private Steps() {
    }

    /** The project's detail screen (as a list row opens it), then its invest button. */
    static TenderActivity openTender(StubServer server, String name) {
        RaiseFundsDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), RaiseFundsDetailActivity.class)
                .putExtra("projectName", name).putExtra("projectId", project(server, name).id));
        if (!waitFor(5000, () -> detail.findViewById(R.id.btn_confirm).isEnabled()
                && text(detail, R.id.btn_confirm).equals(detail.getString(R.string.raise_funds_loan)))) {
            throw new AssertionError("cannot invest: " + texts(detail));
        }
        click(detail, R.id.btn_confirm);
        return next(TenderActivity.class);
    }

    /** A whole tender: amount, confirm, and the bank page's form filled in with the pay password. */
    static String tender(StubServer server, String name, String amount, String payPassword) {
        TenderActivity tender = openTender(server, name);
        type(tender, R.id.et_amount, amount);
        settle(300);
        click(tender, R.id.btn_confirm);
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        waitFor(5000, () -> loadedUrl(page) != null);
        String url = loadedUrl(page);
        return submit(url, url.substring(url.indexOf('?') + 1) + "&payPassword=" + payPassword);
    }
}
