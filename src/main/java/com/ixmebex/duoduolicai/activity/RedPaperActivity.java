/*
 * Shows a two-page red-paper screen: a ViewPager holding two RedPaperFragment pages, two text tabs
 * above it and an indicator image. Tab taps, swipes and onResume all go through selectTab, which
 * recolours the tabs and moves the pager, so text colour and page stay in step. A help item in the
 * menu opens the rule page in WebViewActivity.
 */
package com.ixmebex.duoduolicai.activity;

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
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.RedPaperFragment;

import java.util.ArrayList;
import java.util.List;

public class RedPaperActivity extends BaseActivity {

    @Bind(R.id.iv_red_paper_indicator)
    ImageView ivIndicator;
    @Bind(R.id.vp_red_paper)
    ViewPager vpRedPaper;
    @Bind(R.id.tv_my_red_papers)
    TextView tvMyRedPapers;
    @Bind(R.id.tv_her_share)
    TextView tvHerShare;

    private CommonFragmentPageAdapter pageAdapter;


    /**
     * Half the screen width, one tab's share; on a screen 1080 pixels wide it is 540.
     */
    int indicatorWidth;

    int currentPage = 0;

    /**
     * onCreate fixes the page order: index 0 is a fragment built with 1 and index 1 is one built
     * with 0, matching tab 0 and tab 1 in selectTab.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    public RedPaperActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_paper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.red_paper_title);
        indicatorWidth = StatusBarUtil.getScreenWidth() / 2;
        StatusBarUtil.setViewWidth(ivIndicator, indicatorWidth, 0);
        Matrix matrix = new Matrix();
        // Shifts the indicator image right by currentPage * width + width / 2; with currentPage 0
        // and width 540 that is 0 + 270 = 270 pixels.
        matrix.postTranslate(currentPage * indicatorWidth + indicatorWidth / 2, 0);
        ivIndicator.setImageMatrix(matrix);
        fragments.add(new RedPaperFragment(1));
        fragments.add(new RedPaperFragment(0));
        pageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectTab(0);
        vpRedPaper.setAdapter(pageAdapter);
        // onResume can run many times, so old listeners are removed first; otherwise each return
        // to the screen would add one more listener calling selectTab.
        vpRedPaper.clearOnPageChangeListeners();
        vpRedPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                selectTab(index);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_help:
                // Opens the rule page titled by red_paper_rule at the URL from resources; the item
                // is then still passed on to super.
                WebViewActivity.startSelf(this,R.string.red_paper_rule,"",getString(R.string.red_paper_rule_url));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_my_red_papers, R.id.tv_her_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_red_papers:
                selectTab(0);
                break;
            case R.id.tv_her_share:
                selectTab(1);
                break;
        }
    }

    /**
     * index must be 0 or 1, the size of the tvs array; any other value throws
     * ArrayIndexOutOfBoundsException. Both tabs are reset to the primary colour before the chosen
     * one gets the additional colour, so exactly one tab is highlighted.
     */
    public void selectTab(int index) {
        tvMyRedPapers.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        tvHerShare.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        TextView[] tvs = new TextView[]{tvMyRedPapers, tvHerShare};
        TextView tv = tvs[index];
        tv.setTextColor(getResources().getColor(R.color.colorTextAdditional));
        vpRedPaper.setCurrentItem(index);
    }
}
