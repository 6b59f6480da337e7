/*
 * Browses the projects and transfers lists in MainActivity against a fresh StubServer with no user
 * signed in, on a tall screen qualifier so more list rows are laid out at once. projectsTab opens
 * MainActivity on the projects list through its extra and waits for a known row, and list,
 * firstRow and clickRow find rows by the text of the RecyclerView's laid-out children. The tests
 * go from a row to a project's detail and tender records, from the transfer tab to a transfer's
 * repayment plan, flip sorts and tap a project not yet open, and read the rule announcement in the
 * tip dialog.
 */
package com.ixmebex.duoduolicai.invest;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsRecordListActivity;
import com.ixmebex.duoduolicai.activity.RepayPlanListActivity;
import com.ixmebex.duoduolicai.activity.TransferDetailActivity;
import com.ixmebex.duoduolicai.view.RoundProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** The projects tab, a project's detail, its tender records and repayment plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BrowseTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MainActivity projectsTab() {
        // The RaiseFundsList extra makes MainActivity open on the projects list instead of its
        // first tab.
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("RaiseFundsList", "1"));
        // This row appearing marks that the list has loaded from the server.
        assertTrue(waitFor(5000, () -> texts(main).contains("车贷宝CD3001")));
        return main;
    }

    @Test
    public void listThenDetailThenRecords() {
        MainActivity main = projectsTab();
        clickRow(main, "车贷宝CD3001");
        RaiseFundsDetailActivity detail = next(RaiseFundsDetailActivity.class);
        // Waits for a value from the loaded project before reading the repay way label, which is
        // filled from the same reply.
        assertTrue(waitFor(5000, () -> texts(detail).contains("420000")));
        assertEquals("先息后本（支持提前还款）", text(detail, R.id.tv_repay_way));
        click(detail, R.id.xtv_record);
        RaiseFundsRecordListActivity records = next(RaiseFundsRecordListActivity.class);
        assertTrue(waitFor(5000, () -> texts(records).contains("20000.00")));
        // The tenderer's phone shows only its first three and last two digits, masked as
        // 150****22.
        assertTrue(texts(records).contains("150****22"));
    }

    @Test
    public void transferTabThenRepayPlan() {
        MainActivity main = projectsTab();
        // The tab button is tapped only once it accepts clicks.
        assertTrue(waitFor(5000, () -> main.findViewById(R.id.rb_center).isClickable()));
        click(main, R.id.rb_center);
        assertTrue(waitFor(5000, () -> texts(main).contains("转让-城市宝CS2707")));
        // The transfer tab replaces the project rows rather than adding to them.
        assertFalse(texts(main).contains("车贷宝CD3001"));
        clickRow(main, "转让-城市宝CS2707");
        TransferDetailActivity detail = next(TransferDetailActivity.class);
        assertTrue(waitFor(5000, () -> texts(detail).contains("3000.0元")));
        click(detail, R.id.xtv_repay);
        RepayPlanListActivity plan = next(RepayPlanListActivity.class);
        assertTrue(waitFor(5000, () -> text(plan, R.id.tv_repay_times).startsWith("1")));
        assertEquals("到期还本还息", text(plan, R.id.tv_repay_way));
    }

    @Test
    public void sortsFlipOnSecondTapAndClosedProjectOnlyToasts() {
        MainActivity main = projectsTab();
        // A first tap on a sort orders one way and a second tap on the same sort reverses it, so
        // the first row moves between the two ends: CD3001 first, then NV2001 first.
        click(main, R.id.rb_raise_funds_except_annual);
        assertTrue(waitFor(5000, () -> firstRow(main).contains("车贷宝CD3001")));
        click(main, R.id.rb_raise_funds_except_annual);
        assertTrue(waitFor(5000, () -> firstRow(main).contains("新手专享NV2001")));
        click(main, R.id.rb_raise_funds_deadline);
        assertTrue(waitFor(5000, () -> firstRow(main).contains("新手专享NV2001")));
        click(main, R.id.rb_raise_funds_deadline);
        assertTrue(waitFor(5000, () -> firstRow(main).contains("城市宝CS3003")));
        // Not yet open for investing (collectTaskType 1): a toast and no detail screen.
        clickRow(main, "城市宝CS3003");
        assertTrue(waitFor(5000, () -> "此标未到开抢时间".equals(toast())));
        // No activity is started anywhere in the application, not only from main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Under review with no countdown, its ring shows its own progress, not the row's before.
        for (State.Project p : server.state().projects) if ("城市宝CS3003".equals(p.name)) p.collectTaskType = 0;
        // A third tap on the deadline sort flips it back, putting NV2001 first and rebinding every
        // row.
        click(main, R.id.rb_raise_funds_deadline);
        assertTrue(waitFor(5000, () -> firstRow(main).contains("新手专享NV2001")));
        RecyclerView list = list(main);
        // Only laid-out children are scanned; if CS3003 is not among them the loop checks nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("城市宝CS3003")) {
                assertEquals(0f, ((RoundProgressBar) list.getChildAt(i).findViewById(R.id.rpb_raise_funds_done)).getProgress(), 0f);
            }
        }
    }

    @Test
    public void tipDialogShowsTheRuleAnnouncement() {
        MainActivity main = projectsTab();
        click(main, R.id.iv_raise_tip);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView tips = dialog.findViewById(R.id.tv_raise_time_tips);
        // The announcement comes from the server after the dialog opens, so it is awaited;
        // contentEquals compares the String with the CharSequence the TextView holds.
        assertTrue(waitFor(5000, () -> server.state().ruleAnnouncement.contentEquals(tips.getText())));
    }

    /**
     * The list view shared by the projects and transfers tabs.
     */
    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_base_list);
    }

    static String firstRow(MainActivity main) {
        // An empty list gives an empty string, so a wait keeps polling instead of failing on a
        // missing child.
        return list(main).getChildCount() == 0 ? "" : texts(list(main).getChildAt(0));
    }

    /** Taps the list row that shows this text. */
    static void clickRow(MainActivity main, String text) {
        RecyclerView list = list(main);
        // The first laid-out row whose texts contain the text gets the click; a miss fails with
        // the texts of the whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }
}
