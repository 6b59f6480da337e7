/*
 * Forwards ViewPager page selections to CurrentListActivity.selectTab with the same index;
 * scrolling and scroll-state changes are ignored, so the tab moves only once a page is selected.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps CurrentListActivity's tab highlight on the page shown.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final CurrentListActivity activity;

    TabPageChangeListener(CurrentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
