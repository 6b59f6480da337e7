/*
 * Robolectric tests of the account money screens against a stub server: the total-assets figures
 * on the account tab and their eye toggle, the assets screen and its three lists, cash and
 * deduction coupons, and a balance record's remark. Each test signs in a user with a 5000 balance
 * and the real-name, bank-card and risk-evaluated status bits. Expected amounts are derived from
 * the server's own state (holdings, balance), so the screens are compared with what the server
 * holds rather than with fixed figures.
 */
package com.ixmebex.duoduolicai.money;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.BalanceRecordListActivity;
import com.ixmebex.duoduolicai.activity.CouponActivity;
import com.ixmebex.duoduolicai.activity.CouponDetailActivity;
import com.ixmebex.duoduolicai.activity.FrozenMoneyListActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.TotalAssetsActivity;
import com.ixmebex.duoduolicai.activity.WillCapitalListActivity;
import com.ixmebex.duoduolicai.activity.WillIncomeListActivity;
import com.ixmebex.duoduolicai.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubserver.StubServer;

/** Total assets (Account amounts, eye toggle, the assets screen and its lists) and coupons. */
@RunWith(RobolectricTestRunner.class)
public class AssetsCouponTest {
    private StubServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The three status bits are combined with bitwise OR into one status value.
        user = signedInUser(server, "13900003333", "abc12345", 5000, State.REAL_NAME | State.BANK_CARD | State.RISK_EVALUATED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void totalAssetsShowTheHoldingsAndTheirLists() {
        // A 1000 holding in the project; the assets screen then shows 4000 available out of the
        // 5000.
        holding(server, user, "车贷宝CD3001", 1000);
        double[] h = server.state().holdings(user);   // capital and interest to come
        // Rounded to cents with round2, matching the two-decimal figure the screens show; for
        // example 4000 available plus capital and interest still to come.
        double total = State.round2(user.availableAmount + user.freezeAmount + h[0] + h[1]);

        MainActivity main = RechargeWithdrawTest.accountTab();
        String hidden = main.getString(R.string.balance_hide);
        // Puts the amounts in their shown state first, so the comparison below is not against the
        // hidden mask.
        RechargeWithdrawTest.showAmounts(main);
        assertTrue(waitFor(5000, () -> StringUtils.formatPrice(total).equals(text(main, R.id.tv_total_assets))));
        assertEquals(StringUtils.formatPrice(h[1]), text(main, R.id.tv_will_balance));
        // The eye toggle replaces both the total and the available benefit with the same hidden
        // text.
        click(main, R.id.iv_my_assets_visible);
        assertTrue(waitFor(1000, () -> hidden.equals(text(main, R.id.tv_total_assets))));
        assertEquals(hidden, text(main, R.id.tv_available_benefit));

        click(main, R.id.ll_total_assets);
        TotalAssetsActivity assets = next(TotalAssetsActivity.class);
        // money_unit formats the double, so the expected text is built with the same resource.
        assertTrue(waitFor(5000, () -> text(assets, R.id.tv_total_assets).equals(assets.getString(R.string.money_unit, total))));
        // 4000 is the 5000 balance less the 1000 put into the holding.
        assertEquals(assets.getString(R.string.money_unit, 4000.0), text(assets, R.id.tv_available_balance));
        assertEquals(assets.getString(R.string.money_unit, h[0]), text(assets, R.id.tv_will_capital));

        click(assets, R.id.ll_will_benefit);
        WillIncomeListActivity income = next(WillIncomeListActivity.class);
        assertTrue(waitFor(5000, () -> texts(income).contains("车贷宝CD3001")));
        assertEquals(StringUtils.formatPrice(h[1]), text(income, R.id.tv_will_capital_total));
        // The assets screen is still open under the income list, so its rows can be clicked again.
        click(assets, R.id.ll_will_capital);
        WillCapitalListActivity capital = next(WillCapitalListActivity.class);
        assertTrue(waitFor(5000, () -> texts(capital).contains("1000.0")));
        click(assets, R.id.ll_frozen_money);
        FrozenMoneyListActivity frozen = next(FrozenMoneyListActivity.class);
        // The frozen list names the project and the tendered 1000.0.
        assertTrue(waitFor(5000, () -> texts(frozen).contains("车贷宝CD3001 投标1000.0元")));
    }

    @Test
    public void cashCouponIsReceivedAndDeductionCouponLeadsToProjects() {
        click(RechargeWithdrawTest.accountTab(), R.id.ll_account_my_coupons);
        CouponActivity coupons = next(CouponActivity.class);
        // Waits until the cash coupons are loaded and total 10.0.
        assertTrue(waitFor(5000, () -> text(coupons, R.id.tv_coupon_cash).equals(coupons.getString(R.string.money_unit, 10.0))));
        click(coupons, R.id.ll_coupon_cash);
        CouponDetailActivity cash = next(CouponDetailActivity.class);
        assertTrue(waitFor(5000, () -> cash.findViewById(R.id.ll_coupon_cash_use) != null));
        click(cash, R.id.ll_coupon_cash_use);
        // Using a cash coupon first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(toastShows(cash.getString(R.string.cash_coupon_use_success)));
        // 5010 is the 5000 balance plus the 10.0 cash coupon.
        assertEquals(5010, user.availableAmount, 0.001);
        // Once used, the coupon leaves the list, which then shows the no-coupons tip.
        assertTrue(waitFor(5000, () -> cash.getString(R.string.tips_no_coupons).equals(text(cash, R.id.tv_no_data))));

        click(coupons, R.id.ll_coupon_deduction);
        CouponDetailActivity deduction = next(CouponDetailActivity.class);
        RecyclerView list = deduction.findViewById(R.id.rv_base_list);
        assertTrue(waitFor(5000, () -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        // A deduction coupon cannot be used here, so a tap sends the user to MainActivity with the
        // "RaiseFundsList" extra set to "1".
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("RaiseFundsList"));
    }

    @Test
    public void balanceRecordRemarkShowsOnTheFirstTap() {
        // The static start helper takes the balance as a string.
        BalanceRecordListActivity.start(RuntimeEnvironment.getApplication(), "5000");
        BalanceRecordListActivity records = next(BalanceRecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_base_list);
        // Waits until the list shows at least one row with a remark view.
        assertTrue(waitFor(5000, () -> list.findViewById(R.id.tv_remark) != null));
        View remark = list.findViewById(R.id.tv_remark);
        // The remark stays hidden until its row is tapped, and a single tap shows it.
        assertEquals(View.GONE, remark.getVisibility());
        list.findViewById(R.id.rl_content).performClick();
        assertEquals(View.VISIBLE, remark.getVisibility());
    }
}
