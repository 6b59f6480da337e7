/*
 * Shows one raise-funds project, identified by a borrow nid passed in through start(). onCreate
 * reads the nid and the product type from the intent and shows the two "yct"-only views only for
 * that type. loadData, driven by the pull-to-refresh base class, asks RaiseFundsApi for the detail
 * and hands the reply to RaiseFundsCallback. The click handlers detail, record, repay and confirm
 * all depend on raiseFunds; while it is still null they show a please-wait toast and do nothing
 * else. The tender path runs confirm(View), then an optional user refresh, then confirm().
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.bean.RaiseFundsRecord;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.view.VerticalAutoScrollTextView;

public class CurrentDetailActivity extends BasePtrActivity<RaiseFunds> {

    /**
     * start() writes these two keys and onCreate reads them back, so the key strings must stay the
     * same in both places.
     */
    public static final String EXTRA_BORROW_NID = "borrow_nid";
    public static final String EXTRA_PRODUCT = "product";
    RaiseFunds raiseFunds;
    RaiseFundsDetail raiseFundsDetail; // the tender screen takes the project this way
    /**
     * This initializer runs once, when the activity object is constructed, before onCreate.
     */
    Users currentUser = UserInfoStore.getUsers();
    /**
     * The bound fields are package-private so that the view binder in the same package can assign
     * them directly.
     */
    @Bind(R.id.tv_annual)
    TextView tvAnnual;
    @Bind(R.id.ll_get_first_cai_if_have)
    LinearLayout llIfHavaFirstCai;
    @Bind(R.id.vtv_get_first_cai_if_have)
    VerticalAutoScrollTextView vtv;
    @Bind(R.id.ll_get_first_cai)
    LinearLayout llFirstCai;
    @Bind(R.id.tv_annual_add)
    TextView tvAnnualAdd;
    @Bind(R.id.tv_holding_period)
    TextView tvHoldingPeriod;
    @Bind(R.id.tv_period_unit)
    TextView tvPeriodUnit;
    @Bind(R.id.tv_raise_funds_name)
    TextView tvRaiseFundsName;
    @Bind(R.id.tv_vote_amount_total)
    TextView tvVoteAmountTotal;
    @Bind(R.id.tv_vote_amount_can_use)
    TextView tvVoteAmountUse;
    @Bind(R.id.xtv_yct_bank)
    XTextView xtvYctBank;
    /**
     * This holds the raw product extra. Only the exact string "yct" switches on the yct-specific
     * views and URLs; any other value, including null, takes the default path.
     */
    String productType;
    @Bind(R.id.tv_raise_funds_min)
    TextView tvMin;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_repay_way)
    TextView tvRepayWay;
    @Bind(R.id.tv_raise_funds_status)
    TextView tvRaiseFundsStatus;
    @Bind(R.id.tv_first_name)
    TextView tvFirstName;
    @Bind(R.id.tv_first_comment)
    TextView tvFirstComment;
    @Bind(R.id.xtv_explain)
    XTextView xtvExplain;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Boolean.FALSE unboxes to false, so only the Hack.class reference is kept.
     */
    public CurrentDetailActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_detail;
    }

    private String borrowNid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.raise_funds_title);
        // If an extra is missing, getStringExtra returns null. "yct".equals(null) is then false,
        // so both yct views are hidden.
        borrowNid = getIntent().getStringExtra(EXTRA_BORROW_NID);
        productType = getIntent().getStringExtra(EXTRA_PRODUCT);
        tvAnnualAdd.setVisibility("yct".equals(productType) ? View.VISIBLE : View.GONE);
        xtvYctBank.setVisibility("yct".equals(productType) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.umeng.a.g.b(this, "current_detail");
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The page number goes to super but not to the API, so every refresh requests the same
        // single detail for borrowNid.
        RaiseFundsApi.getRaiseFundsDetail(borrowNid, new RaiseFundsCallback(this));
    }

    @Override
    public void onBackPressed() {
        com.umeng.a.g.b(this, "raise_funds_back");
        super.onBackPressed();
    }

    /**
     * The project's borrow contents are formatted as HTML and passed in the third argument with a
     * null last argument. insurance and explain do the opposite and pass a URL string last.
     */
    public void detail(View v) {
        if (raiseFunds == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        com.umeng.a.g.b(this, "raise_funds_project_detail");
        WebViewActivity.startSelf(CurrentDetailActivity.this,
                R.string.raise_funds_detail_title,
                AppUtils.formatHtml(raiseFunds.getBorrow_contents()), null);
    }

    public void record(View v) {
        if (raiseFunds == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        com.umeng.a.g.b(this, "raise_funds_invest_record");
        RaiseFundsRecordListActivity.start(this, raiseFunds.getBorrow_nid());
    }

    /**
     * There is no raiseFunds check here, because the URL depends only on productType: the yct
     * insurance URL for "yct", otherwise the general one.
     */
    public void insurance(View v) {
        com.umeng.a.g.b(this, "raise_funds_insurance");
        WebViewActivity.startSelf(CurrentDetailActivity.this,
                R.string.raise_funds_insurance,
                null,
                getString("yct".equals(productType) ? R.string.yct_insurance_url
                        : R.string.insurance_url));
    }

    public void repay(View view) {
        if (raiseFunds == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        // Only four status values lead to an action. "repay" and "repay_yes" open the repayment
        // plan, "full" and "loan" show a no-record toast, and any other status does nothing.
        switch (raiseFunds.getBorrow_status_nid()) {
            case "repay":
            case "repay_yes":
                com.umeng.a.g.b(this, "raise_funds_repayment_plan");
                RepayPlanListActivity.start(this, raiseFunds.getBorrow_nid(),
                        raiseFunds.getRepayWay(), raiseFunds.getStatus());
                break;
            case "full":
            case "loan":
                ToastUtil.show(R.string.have_no_repay_record);
                break;
        }
    }

    public void explain(View view) {
        WebViewActivity.startSelf(CurrentDetailActivity.this,
                R.string.raise_funds_explain,
                null,
                getString(R.string.yct_explain_url));
    }

    /**
     * The sign-in check comes before the loading check, so a signed-out user goes to
     * SignInActivity even while the detail is still loading. If UserInfoStore has no user yet, a
     * progress dialog is shown and handed to TenderCallback along with the activity, and the user
     * is refreshed through UserSession.
     */
    public void confirm(View view) {
        if (!UserSession.isLoggedIn()) {
            startAty(SignInActivity.class);
            return;
        }
        if (raiseFunds == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        com.umeng.a.g.b(this, "raise_funds_tender");
        if (UserInfoStore.isLoggedIn()) {
            confirm();
        } else {
            ProgressDialog pdLoadUsers = DialogUtil.showProgressDialog(this, R.string.tips_load_users);
            UserSession.refreshUser(new TenderCallback(this, pdLoadUsers));
        }
    }

    private String maskedUsername(RaiseFundsRecord record) {
        return AppUtils.maskUsername(record.getUsername());
    }

    final String recordContent(RaiseFundsRecord record) {
        return record.getContent();
    }

    /**
     * If no pay password is set, the user is sent to ChangePayPasswordActivity with argument 0.
     * Otherwise the tender screen opens with raiseFundsDetail, and finish() removes this activity
     * so that Back from the tender screen skips it.
     */
    final void confirm() {
        // the pay password is known by the user's status bit (set on sign-in and by ChangePayPasswordCallback)
        if (!UserSession.isPayPasswordSet(this)) {
            ToastUtil.show(R.string.tips_have_no_pay_password);
            ChangePayPasswordActivity.start(this, 0);
        } else {
            com.umeng.a.g.b(this, "raise_funds_tender_available_balance");
            TenderActivity.openTender(this, raiseFundsDetail);
            finish();
        }
    }

    /**
     * This packs both values under the EXTRA_ keys that onCreate reads.
     */
    public static void start(Context context, String borrowNid, String productType) {
        Intent intent = new Intent(context, CurrentDetailActivity.class);
        intent.putExtra(EXTRA_BORROW_NID, borrowNid);
        intent.putExtra(EXTRA_PRODUCT, productType);
        context.startActivity(intent);
    }
}
