/*
 * Hosts three pages of transfers in a ViewPager, one TransferFragment each for the ALL,
 * TRANSFERRING and TRANSFERRED states. Three tab labels sit above the pages, and an image
 * indicator slides under the selected tab. A tap on a tab calls selectTab, which recolours the
 * labels and switches the page. The page-change listener then animates the indicator from the old
 * index to the new one and keeps selectedIndex in step. The options menu opens a help web page.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.listener.PageChangeListener;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.fragment.TransferFragment;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.iv_transfer_indicator)
    ImageView ivTransferIndicator;
    @BindView(R.id.vp_transfer)
    ViewPager vpTransfer;
    @BindView(R.id.tv_transferable)
    TextView tvTransferable;  //可转让
    @BindView(R.id.tv_transfer_in)
    TextView tvTransferIn;     //转让中
    @BindView(R.id.tv_transfer_end)
    TextView tvTransferEnd; //已转让

    private CommonFragmentPageAdapter pagerAdapter;
    /**
     * One third of the screen width in pixels, giving one slot per tab. All indicator offsets are
     * multiples of it.
     */
    private int tabWidth;
    /**
     * Index of the page the indicator currently sits under. The next animation starts from this
     * slot, so it must be updated only after that animation is built.
     */
    private int selectedIndex = 0;

    /**
     * The order of this list decides which tab index shows which state: 0 is all, 1 is
     * transferring and 2 is transferred.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.transfer);

        tabWidth = StatusBarUtil.getScreenWidth() / 3;
        StatusBarUtil.setViewWidth(ivTransferIndicator, tabWidth, 0);
        Matrix matrix = new Matrix();
        // Example on a 1080-pixel-wide screen: tabWidth is 360, and the image is shifted 0 * 360 +
        // 120 = 120 pixels inside its view.
        matrix.postTranslate(selectedIndex * tabWidth + tabWidth / 3, 0); // 将动画图片平移到初始位置
        ivTransferIndicator.setImageMatrix(matrix); // 设置动画的初始位置

        fragments.add(new TransferFragment("ALL"));
        fragments.add(new TransferFragment("TRANSFERRING"));
        fragments.add(new TransferFragment("TRANSFERRED"));

        pagerAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for the first tab before the adapter is attached.
        selectTab(0);
        vpTransfer.setAdapter(pagerAdapter);
        // Clearing first stops repeated resumes from stacking extra listeners, which would run
        // every indicator animation more than once.
        vpTransfer.clearOnPageChangeListeners();
        vpTransfer.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The start offset uses the old selectedIndex, so this line must stay before the
                // assignment. Moving from tab 0 to tab 2 with tabWidth 360 animates from 0 to 720
                // pixels.
                Animation animation = new TranslateAnimation(selectedIndex * tabWidth, position * tabWidth, 0, 0);
                selectedIndex = position;
                selectTab(position);
                // fillAfter holds the indicator at the end offset after the 200 ms animation,
                // because a TranslateAnimation does not move the view itself.
                animation.setFillAfter(true);
                animation.setDuration(200);
                ivTransferIndicator.startAnimation(animation);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coupons, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is the coupons menu, reused here. Its help item is forced visible and opens the
        // transfer help page.
        menu.findItem(R.id.action_coupon_help).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_coupon_help:
                // The page address is the base_page_domain string followed by the transfer_help
                // path.
                WebViewActivity.startSelf(this,
                        R.string.transfer_help_tips,
                        getString(R.string.base_page_domain) + getString(R.string.transfer_help), false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_transferable, R.id.tv_transfer_in, R.id.tv_transfer_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transferable:
                selectTab(0);
                break;
            case R.id.tv_transfer_in:
                selectTab(1);
                break;
            case R.id.tv_transfer_end:
                selectTab(2);
                break;
        }
    }

    /**
     * 选择页面Tab
     */
    public void selectTab(int index) {
        // All three labels are reset to the primary colour before the chosen one is highlighted,
        // so only one label stays highlighted. index must be 0 to 2, or the array access throws.
        tvTransferable.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        tvTransferIn.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        tvTransferEnd.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        TextView[] txtViews = {tvTransferable, tvTransferIn, tvTransferEnd};
        txtViews[index].setTextColor(getResources().getColor(R.color.colorTextAdditional));
        // setCurrentItem fires onPageSelected when the page actually changes. That animates the
        // indicator and calls selectTab again with the same index, which changes nothing further.
        vpTransfer.setCurrentItem(index);
    }
}
