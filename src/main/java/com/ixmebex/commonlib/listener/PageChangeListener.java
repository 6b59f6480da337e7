/*
 * Implements all three page-change callbacks with empty bodies, so any callback a subclass leaves
 * alone has no effect when the ViewPager calls it.
 */
package com.ixmebex.commonlib.listener;

import android.support.v4.view.ViewPager;

/**
 * Empty ViewPager.OnPageChangeListener, so callers override only what they need.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The ViewPager calls this repeatedly while scrolling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
