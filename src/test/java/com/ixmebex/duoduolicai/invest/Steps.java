package com.ixmebex.duoduolicai.invest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.TestSupport;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.TenderActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.State;
import stubserver.StubServer;

/**
 * Waiting for the invest tests. The pull-to-refresh scroller re-posts itself at the same instant
 * until its time is up, so an idle that never moves the clock on never ends; this one runs a
 * bounded number of tasks per 20 ms step and then moves the clock.
 */
final class Steps {
    private Steps() {
    }

    static boolean waitFor(long ms, BooleanSupplier cond) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        while (true) {
            long step = SystemClock.uptimeMillis() + 20;
            for (int n = 0; n < 500; n++) {
                long next = looper.getNextScheduledTaskTime().toMillis();
                if (next == 0 || next > step) break;
                looper.runOneTask();
            }
            long now = SystemClock.uptimeMillis();
            if (now < step) ShadowSystemClock.advanceBy(Duration.ofMillis(step - now));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** TestSupport.next with this wait. */
    static <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(5000, () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (intent[0] == null) throw new AssertionError("no activity started, expected " + expected.getSimpleName());
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getSimpleName());
        }
        return TestSupport.start(intent[0]);
    }

    static State.Project project(StubServer server, String name) {
        return server.state().projects.stream().filter(p -> p.name.equals(name)).findFirst().get();
    }

    /** The project's detail screen (as a list row opens it), then its invest button. */
    static TenderActivity openTender(StubServer server, String name) {
        RaiseFundsDetailActivity detail = TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), RaiseFundsDetailActivity.class)
                .putExtra("projectName", name).putExtra("projectId", project(server, name).id));
        if (!waitFor(5000, () -> detail.findViewById(R.id.btn_confirm).isEnabled()
                && TestSupport.text(detail, R.id.btn_confirm).equals(detail.getString(R.string.raise_funds_loan)))) {
            throw new AssertionError("cannot invest: " + TestSupport.texts(detail));
        }
        TestSupport.click(detail, R.id.btn_confirm);
        return next(TenderActivity.class);
    }

    /** A whole tender: amount, confirm, and the bank page's form filled in with the pay password. */
    static String tender(StubServer server, String name, String amount, String payPassword) {
        TenderActivity tender = openTender(server, name);
        TestSupport.type(tender, R.id.et_amount, amount);
        waitFor(300, () -> false);
        TestSupport.click(tender, R.id.btn_confirm);
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        waitFor(5000, () -> TestSupport.loadedUrl(page) != null);
        String url = TestSupport.loadedUrl(page);
        return TestSupport.submit(url, url.substring(url.indexOf('?') + 1) + "&payPassword=" + payPassword);
    }
}
