/*
 * Shows the user's current products in two pager tabs, one for holding items and one for finished
 * items, each a CurrentFragment. onCreate sizes the indicator image to half the screen width,
 * builds both fragments and creates the adapter. onResume attaches the adapter and a fresh
 * TabPageChangeListener. Both the label clicks and selectTab recolor the labels and move the
 * pager. The menu's benefit-detail item opens WillIncomeListActivity with the benefit total taken
 * from the intent.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.CurrentFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrentListActivity extends BaseActivity {

    public static final String EXTRA_BENEFIT_TOTAL = "currentBenefitTotal";
    private String benefitTotal;
    @Bind(R.id.iv_transfer_indicator)
    ImageView ivTransferIndicator;
    @Bind(R.id.vp_current)
    ViewPager vpCurrent;
    @Bind(R.id.tv_redeemable)
    TextView tvRedeemable;
    @Bind(R.id.tv_redeemed)
    TextView tvRedeemed;

    /**
     * List positions match tab indexes: 0 is holding and 1 is finished.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private CommonFragmentPageAdapter pageAdapter;
    int halfScreenWidth;
    int tabIndex = 0;

    public CurrentListActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.current);

        benefitTotal = getIntent().getStringExtra(EXTRA_BENEFIT_TOTAL);
        halfScreenWidth = StatusBarUtil.getScreenWidth() / 2;
        StatusBarUtil.setViewWidth(ivTransferIndicator, halfScreenWidth, 0);
        Matrix matrix = new Matrix();
        // The offset centers the indicator image within its tab. For example, a screen 1080 wide
        // gives halfScreenWidth 540, so with tabIndex 0 the offset is 0 × 540 + 270 = 270.
        matrix.postTranslate(tabIndex * halfScreenWidth + halfScreenWidth / 2, 0);
        ivTransferIndicator.setImageMatrix(matrix);
        fragments.add(new CurrentFragment(CurrentFragment.TYPE_HOLDING));
        fragments.add(new CurrentFragment(CurrentFragment.TYPE_FINISHED));
        pageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume returns to tab 0. clearOnPageChangeListeners runs before the add so that
        // repeated resumes don't stack one extra TabPageChangeListener each time.
        selectTab(0);
        vpCurrent.setAdapter(pageAdapter);
        vpCurrent.clearOnPageChangeListeners();
        vpCurrent.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_current, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_current_benefit_detail:
                WillIncomeListActivity.start(this, benefitTotal, "ARRIVE_INTEREST");
                break;
        }
        // The call still falls through to super even when the benefit-detail item was handled.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_redeemable, R.id.tv_redeemed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_redeemable:
                selectTab(0);
                break;
            case R.id.tv_redeemed:
                selectTab(1);
                break;
        }
    }

    /**
     * position must be 0 or 1, because it indexes a two-element array. Both labels are reset to
     * the primary color first, so only the chosen label keeps the additional color.
     */
    public void selectTab(int position) {
        tvRedeemable.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        tvRedeemed.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        TextView textview = new TextView[]{tvRedeemable, tvRedeemed}[position];
        textview.setTextColor(getResources().getColor(R.color.colorTextAdditional));
        vpCurrent.setCurrentItem(position);
    }

    public static void start(Context context, String currentBenefitTotal) {
        Intent intent = new Intent(context, CurrentListActivity.class);
        intent.putExtra(EXTRA_BENEFIT_TOTAL, currentBenefitTotal);
        context.startActivity(intent);
    }
}
