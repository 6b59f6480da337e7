/*
 * Shows a total of frozen money passed in by the caller, above two tabbed lists: one built from
 * "TENDER_APPLY" and one from "WITHDRAW_APPLY". The fragments and adapter are created once in
 * onCreate; each onResume attaches the adapter, links the tabs and resets to the first page. The
 * order of the two fragments decides which title each tab gets.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.FrozenMoneyListFragment;

import java.util.ArrayList;
import java.util.List;

public class FrozenMoneyListActivity extends BaseActivity {
    public static final String EXTRA_FROZEN_MONEY = "frozen_money";
    @BindView(R.id.tv_frozen_money_total)
    TextView tvTotal;
    @BindView(R.id.vp_frozen_money)
    ViewPager vp;
    private CommonFragmentPageAdapter pagerAdapter;
    /**
     * Index 0 holds the tender list and index 1 the withdraw list, matching the tab titles set in
     * onResume.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.tab)
    TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frozen_money_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.frozen_money_title);
        // Displays the string exactly as given by start; nothing is formatted or computed here.
        tvTotal.setText(getIntent().getStringExtra(EXTRA_FROZEN_MONEY));

        fragments.add(new FrozenMoneyListFragment("TENDER_APPLY"));
        fragments.add(new FrozenMoneyListFragment("WITHDRAW_APPLY"));
        pagerAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vp.setAdapter(pagerAdapter);
        // Titles are set after setupWithViewPager because that call builds the tabs from the
        // adapter; getTabAt(0) and getTabAt(1) exist only because the adapter holds two fragments.
        tabLayout.setupWithViewPager(vp);
        tabLayout.getTabAt(0).setText(getString(R.string.tag_tender_frozen));
        tabLayout.getTabAt(1).setText(getString(R.string.tag_withdraw_frozen));
        // Each resume returns to the tender tab, even if the user was on the withdraw tab before.
        vp.setCurrentItem(0);
    }

    public static void start(Context context, String frozenMoney) {
        Intent it = new Intent(context, FrozenMoneyListActivity.class);
        it.putExtra(EXTRA_FROZEN_MONEY, frozenMoney);
        context.startActivity(it);
    }
}
