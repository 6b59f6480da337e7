package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.listener.PageChangeListener;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.InvestRecordListFragment;
import com.ixmebex.duoduolicai.view.InvestRecordTypePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投资: the user's tenders in four status tabs; the menu picks the project type through
 * InvestRecordTypePopup, which calls back filterByType.
 */
public class InvestRecordListActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager vpInvestRecord;
    private TextView[] tabs;

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_record_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.invest_record_title);

        tabs = new TextView[]{(TextView) findViewById(R.id.tv_invest_all),
                (TextView) findViewById(R.id.tv_invest_collecting),
                (TextView) findViewById(R.id.tv_invest_repaying),
                (TextView) findViewById(R.id.tv_invest_finish)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        // Same order as the tabs
        fragments.add(new InvestRecordListFragment(InvestRecordListFragment.STATUS_ALL));
        fragments.add(new InvestRecordListFragment(InvestRecordListFragment.STATUS_COLLECTING));
        fragments.add(new InvestRecordListFragment(InvestRecordListFragment.STATUS_REPAYING));
        fragments.add(new InvestRecordListFragment(InvestRecordListFragment.STATUS_FINISH));

        vpInvestRecord = (ViewPager) findViewById(R.id.vp_invest_record);
        vpInvestRecord.setAdapter(new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments));
        vpInvestRecord.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invest_record, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_invest_type) {
            // The popup dims the window as it is built, so it is built only when shown
            new InvestRecordTypePopup(this).showAsDropDown(tbCommon, 0, 0, Gravity.END);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        }
        tabs[index].setTextColor(getResources().getColor(R.color.colorPrimary));
        vpInvestRecord.setCurrentItem(index);
    }

    /**
     * Project type filter ("" all, CDB, CSB, ZZB, DX) for every tab; the lists already shown
     * reload, the others load with it when they start.
     */
    public void filterByType(String type) {
        for (BaseFragment fragment : fragments) {
            InvestRecordListFragment recordFragment = (InvestRecordListFragment) fragment;
            recordFragment.filter = type;
            if (recordFragment.getView() != null) {
                recordFragment.refresh();
            }
        }
    }
}
