/*
 * Robolectric UI tests of the tender flow, each against a stub server started in setUp and stopped
 * in tearDown, with a certified user holding a 5000 balance and a pay password. Each test drives
 * the screens through the shared helpers (type, click, next, waitFor). It then checks the toasts,
 * the button state, or the URL loaded by the web screen. For the full flow, the form is submitted
 * to that URL, and the test reads the booked result back from the server's user and project
 * objects, which the tests also edit directly to set up edge cases.
 */
package com.ixmebex.duoduolicai.invest;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.CouponSelectActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.InvestRecordListActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.MultiSelectDetailActivity;
import com.ixmebex.duoduolicai.activity.MultiTenderActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.RechargeActivity;
import com.ixmebex.duoduolicai.activity.TenderActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** A tender from the amount to the bank's tender page, whose form then shows in my investments; the checks on the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TenderTest {
    /**
     * A fresh server per test, so project and user state changed by one test never reaches the
     * next.
     */
    private StubServer server;
    /**
     * The server-side record of the signed-in user; tests write its fields to set up cases and
     * read availableAmount to see what the server booked.
     */
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The 5000 balance is what later numbers rest on: a 1000 tender with a 20 coupon leaves
        // 4020, and typing 6000 exceeds it and turns confirm into recharge.
        user = signedInUser(server, "13800000008", "abc12345", 5000, Steps.CERTIFIED);
        // Needed because the bank-page forms below are submitted with payPassword=123456.
        user.payPassword = "123456";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tenderThenItShowsInMyInvestments() {
        MainActivity main = BrowseTest.projectsTab();
        BrowseTest.clickRow(main, "车贷宝CD3001");
        RaiseFundsDetailActivity detail = next(RaiseFundsDetailActivity.class);
        assertTrue(waitFor(5000, () -> detail.findViewById(R.id.btn_confirm).isEnabled()
                && text(detail, R.id.btn_confirm).equals(detail.getString(R.string.raise_funds_loan))));
        click(detail, R.id.btn_confirm);
        TenderActivity tender = next(TenderActivity.class);
        // The screen asks for the empty amount's preview twice by itself (the passed detail, then
        // the fresh one); the typed amount's answer must come after both.
        List<String> log = new ArrayList<>();
        // takeLog hands over new entries, so they are gathered in log; addAll is false while
        // nothing new arrived, which keeps waiting. Two "calculateInvestDetail" entries split the
        // text into at least three parts, hence "> 2".
        assertTrue(waitFor(5000, () -> log.addAll(server.takeLog()) && log.toString().split("calculateInvestDetail").length > 2));
        settle(200);
        type(tender, R.id.et_amount, "1000");
        // The benefit preview and the coupon the screen picks by itself (the first usable one).
        assertTrue(waitFor(5000, () -> text(tender, R.id.tv_balance).matches("[1-9][0-9.]*元")));
        assertTrue(waitFor(5000, () -> text(tender, R.id.tv_select_coupon).contains("抵扣")));
        click(tender, R.id.btn_confirm);

        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        assertTrue(waitFor(5000, () -> loadedUrl(page) != null));
        String url = loadedUrl(page);
        String project = project(server, "车贷宝CD3001").id;
        // The amount goes out as a double ("1000.0"), and startsWith leaves room for further
        // digits after couponId=1, so the real id is read from the URL next.
        assertTrue(url, url.startsWith(page.getString(R.string.xw_base_url) + "tender?amount=1000.0&projectId=" + project + "&couponId=1"));
        // 9 is the length of "couponId=", so this takes everything after it as the coupon id.
        String couponId = url.substring(url.indexOf("couponId=") + 9);
        // The bank form is posted with the integer amount and the pay password; the reply must
        // carry the success text before the balance check means anything.
        assertTrue(submit(url, "amount=1000&projectId=" + project + "&couponId=" + couponId + "&payPassword=123456").contains("投标成功"));
        // 20 of the 1000 came from the deduction coupon.
        assertEquals(4020, user.availableAmount, 0.001);

        // Opening the records list fetches anew, so the new tender must come back from the server,
        // shown with two decimals.
        Activity mine = start(InvestRecordListActivity.class);
        assertTrue(waitFor(5000, () -> texts(mine).contains("车贷宝CD3001")));
        assertTrue(texts(mine).contains("1000.00"));
    }

    /**
     * Types the amount, lets the screen react (preview, clamping), confirms, and returns the
     * latest toast, which carries the refusal message.
     */
    private static String checkFails(TenderActivity tender, String amount) {
        type(tender, R.id.et_amount, amount);
        settle(300);
        click(tender, R.id.btn_confirm);
        settle(300);
        return toast();
    }

    @Test
    public void belowTheMinimumOrLessThanASmallRemainderIsRefused() {
        TenderActivity tender = Steps.openTender(server, "车贷宝CD3002");
        // This project's minimum is 1000, so 500 is refused with that minimum in the message.
        assertEquals("投资金额不能低于起投金额1000.0元", checkFails(tender, "500"));

        // 60 left where 100 is the minimum: only all of it goes, and more is cut down to it.
        project(server, "车贷宝CD3001").restAmount = 60;
        tender = Steps.openTender(server, "车贷宝CD3001");
        assertEquals("剩余金额不足起投金额，请全部投完", checkFails(tender, "30"));
        type(tender, R.id.et_amount, "5000");
        // Typing more than the remainder is clamped in the field itself, shown as a double.
        assertEquals("60.0", text(tender, R.id.et_amount));
    }

    @Test
    public void aPickedCouponNeedsItsMinimum() {
        TenderActivity tender = Steps.openTender(server, "车贷宝CD3001");
        type(tender, R.id.et_amount, "1000");
        click(tender, R.id.ll_available_paper_tender);
        CouponSelectActivity select = next(CouponSelectActivity.class);
        RecyclerView coupons = select.findViewById(R.id.rv_base_list);
        // Waits until the list is loaded and its first row is the 20.0 coupon that gets picked.
        assertTrue(waitFor(5000, () -> coupons.getChildCount() > 0 && texts(coupons.getChildAt(0)).contains("20.0")));
        coupons.getChildAt(0).performClick();
        // A tap on a row ends the selection screen at once with its result.
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities by itself; receiveResult matches
        // this intent to the tender screen's start-for-result request by component and hands it
        // the select screen's code and data.
        shadowOf(tender).receiveResult(new Intent(tender, CouponSelectActivity.class), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("使用20.0元抵扣券", text(tender, R.id.tv_select_coupon));
        // With the coupon chosen, 500 falls below what the coupon needs, so the coupon's tip is
        // shown rather than the project minimum.
        assertEquals(tender.getString(R.string.tips_invest_amount_not_enough), checkFails(tender, "500"));
    }

    @Test
    public void noviceProjectsStopAtTheNoviceCap() {
        // Raised on the server, then refreshed and awaited in the local cache, because the tender
        // screen checks the cached user.
        user.springProjectAmount = 9500;
        UserSession.refreshUser(null);
        assertTrue(waitFor(5000, () -> UserInfoStore.getUsers().getSpringProjectAmount() == 9500));
        TenderActivity tender = Steps.openTender(server, "新手专享NV2001");
        // With 9500 already counted, the screen says 500.0 remains, so 1000 is refused.
        assertEquals("新手标剩余可投额度为500.0元", checkFails(tender, "1000"));
    }

    @Test
    public void aProjectFilledMeanwhileIsReportedFullAndShortBalanceGoesToRecharge() {
        TenderActivity tender = Steps.openTender(server, "车贷宝CD3001");
        type(tender, R.id.et_amount, "6000");
        // 6000 exceeds the 5000 balance, so confirm turns into the recharge action.
        assertTrue(waitFor(5000, () -> text(tender, R.id.btn_confirm).equals(tender.getString(R.string.recharge))));
        click(tender, R.id.btn_confirm);
        next(RechargeActivity.class);

        holding(server, user, "车贷宝CD3001", 100);   // meanwhile the project fills up
        type(tender, R.id.et_amount, "100");
        // Changing the amount makes the screen check the project again, and it now finds it full.
        assertTrue(waitFor(5000, () -> tender.getString(R.string.tender_status_full).equals(toast())));
        // Full projects also leave confirm unclickable, not just announced.
        assertFalse(tender.findViewById(R.id.btn_confirm).isClickable());
    }

    @Test
    public void multiTenderAsksForAutoTenderFirst() {
        // The detail screen reads the project from the "projectId" extra.
        MultiSelectDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), MultiSelectDetailActivity.class)
                .putExtra("projectId", project(server, "智选计划DX5002").id));
        assertTrue(waitFor(5000, () -> detail.findViewById(R.id.btn_confirm).isEnabled()));
        click(detail, R.id.btn_confirm);
        MultiTenderActivity tender = next(MultiTenderActivity.class);
        // The plan's amount starts at 1000 and each add raises it by 1000, giving 2000.
        assertEquals("1000.0", text(tender, R.id.tv_tender_amount));
        click(tender, R.id.btn_add);
        assertEquals("2000.0", text(tender, R.id.tv_tender_amount));

        click(tender, R.id.btn_confirm);
        // Confirming without auto-tender authorization shows an AlertDialog instead of opening the
        // tender page.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tender.getString(R.string.tip_allow_auto_tender), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        EventDetailsNoBackActivity allow = next(EventDetailsNoBackActivity.class);
        assertTrue(waitFor(5000, () -> loadedUrl(allow) != null));
        // The authorization page is submitted with the pay password, as the tender page was.
        assertTrue(submit(loadedUrl(allow), "payPassword=123456").contains("自动投标授权成功"));

        UserSession.refreshUser(null);
        // Waits until the refreshed cached user carries the auto-tender status bit; only then does
        // a second confirm go straight to the tender page.
        assertTrue(waitFor(5000, () -> (UserInfoStore.getUsers().getStatus() & UserSession.STATUS_AUTO_TENDER_PROTOCOL) != 0));
        click(tender, R.id.btn_confirm);
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        assertTrue(waitFor(5000, () -> loadedUrl(page) != null));
        // Plan tenders carry no coupon, so the whole URL is compared.
        assertEquals(tender.getString(R.string.xw_base_url) + "multiTender?amount=2000.0&projectId=" + project(server, "智选计划DX5002").id, loadedUrl(page));
    }

    @Test
    public void backFromOpeningTheAccountTheTenderGoesOn() {
        // A second user with no status bits, so confirm first asks for the depository account.
        State.User fresh = signedInUser(server, "13800000108", "abc12345", 5000, 0);
        TenderActivity tender = Steps.openTender(server, "车贷宝CD3001");
        type(tender, R.id.et_amount, "1000");
        settle(300);
        click(tender, R.id.btn_confirm);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // open the depository account first
        ShadowDialog.getLatestDialog().dismiss();
        // The state is changed under the state object's monitor, so this write does not interleave
        // with the server's use of that object.
        synchronized (server.state()) {
            fresh.status = Steps.CERTIFIED;   // what the bank's pages and the evaluation set meanwhile
        }
        // Calls onStart by hand to stand for coming back to the screen, where it reloads the
        // user's status; the settle gives that reload time.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(tender);   // back on the screen
        settle(1000);
        click(tender, R.id.btn_confirm);
        EventDetailsNoBackActivity page = next(EventDetailsNoBackActivity.class);
        // With the new status, confirm now opens the tender page for the same 1000.
        assertTrue(waitFor(5000, () -> loadedUrl(page) != null && loadedUrl(page).contains("tender?amount=1000")));
    }
}
