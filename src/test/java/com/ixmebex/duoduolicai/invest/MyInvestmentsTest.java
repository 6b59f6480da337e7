/*
 * Covers a signed-in user's own investment records, with a fresh StubServer whose user is seeded
 * through signedInUser with 5000 and Steps.CERTIFIED, and given pay password 123456. Two tenders
 * are placed through Steps.tender before InvestRecordListActivity opens, so the records come from
 * server state changed by the app's own flow. The test filters by type through a popup, opens a
 * record's contract pages and page image and its repayment plan, and finally the repaying tab,
 * where the tender that filled the car loan must appear.
 */
package com.ixmebex.duoduolicai.invest;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.InvestRecordListActivity;
import com.ixmebex.duoduolicai.activity.ProtocolActivity;
import com.ixmebex.duoduolicai.activity.ProtocolDetailActivity;
import com.ixmebex.duoduolicai.activity.ReceivedPaymentsPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.State;
import stubserver.StubServer;

/** My investments by type and state, a contract's pages and a tender's repayment plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyInvestmentsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        State.User user = signedInUser(server, "13800000009", "abc12345", 5000, Steps.CERTIFIED);
        // Must match the pay password passed to each tender below, which the bank form submits.
        user.payPassword = "123456";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typeFilterThenContractAndPlan() {
        // The last 1000 of a car loan (so it is full), and 1000 in a city loan.
        project(server, "车贷宝CD3002").restAmount = 1000;
        // Each tender goes through the detail screen, the tender screen and the bank form; the
        // returned page text must contain 投标成功.
        assertTrue(Steps.tender(server, "车贷宝CD3002", "1000", "123456").contains("投标成功"));
        assertTrue(Steps.tender(server, "新手专享NV2001", "1000", "123456").contains("投标成功"));

        InvestRecordListActivity mine = start(InvestRecordListActivity.class);
        // Both records must show before filtering, so the filter's removal of one is meaningful.
        assertTrue(waitFor(5000, () -> texts(mine).contains("车贷宝CD3002") && texts(mine).contains("新手专享NV2001")));
        shadowOf(mine).clickMenuItem(R.id.action_invest_type);
        // The type menu opens a PopupWindow, read back from the application's shadow; tv_car picks
        // car loans.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_car).performClick();
        // Choosing a type closes the popup at once, before the list reloads.
        assertFalse(popup.isShowing());
        assertTrue(waitFor(5000, () -> !texts(mine).contains("新手专享NV2001")));
        assertTrue(texts(mine).contains("车贷宝CD3002"));

        // After filtering, row 0 is the car loan record; its view is kept for the plan link below.
        View row = ((RecyclerView) mine.findViewById(R.id.rv_base_list)).getChildAt(0);
        row.findViewById(R.id.tv_protocol).performClick();
        ProtocolActivity protocol = next(ProtocolActivity.class);
        RecyclerView pages = protocol.findViewById(R.id.rv_base_list);
        // The contract for this tender is expected to list three pages.
        assertTrue(waitFor(5000, () -> pages.getChildCount() == 3));
        pages.getChildAt(0).performClick();
        ProtocolDetailActivity page = next(ProtocolDetailActivity.class);
        // The page image is loaded asynchronously, so a non-null drawable is awaited.
        assertTrue(waitFor(5000, () -> ((ImageView) page.findViewById(R.id.iv_protocol)).getDrawable() != null));

        // The kept row still belongs to mine, which stays alive behind the screens opened from it.
        row.findViewById(R.id.tv_plane).performClick();
        ReceivedPaymentsPlanActivity plan = next(ReceivedPaymentsPlanActivity.class);
        assertTrue(waitFor(5000, () -> !text(plan, R.id.tv_total_money).isEmpty()));

        // The tender that filled the car loan got it lent: it is under 还款中.
        click(mine, R.id.tv_invest_repaying);
        // The repaying tab's content is a pager fragment; its view may still be null, so that is
        // checked before its texts are read.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.vp_invest_record)).getAdapter();
        assertTrue(waitFor(5000, () -> tabs.getItem(2).getView() != null && texts(tabs.getItem(2).getView()).contains("车贷宝CD3002")));
    }
}
