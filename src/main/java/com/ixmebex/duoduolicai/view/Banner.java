/*
 * One Runnable reposts itself every SCROLL_DELAY ms on the view's own message queue. setData
 * removes any pending run before posting, so repeated calls never stack two chains. Detaching from
 * the window removes it as well.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ixmebex.duoduolicai.adapter.BannerAdapter;
import com.ixmebex.duoduolicai.bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner: a pager of banner images (BannerAdapter) that turns to the next page every few
 * seconds until stopAutoScroll.
 */
public class Banner extends ViewPager {
    private static final long SCROLL_DELAY = 4000;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, page 2 goes to
                // (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // It reposts even when there is nothing to turn, so the chain ends only through
            // removeCallbacks.
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HomeBanner> banners) {
        stopAutoScroll();
        // A null list becomes an empty adapter, which the count check in scrollNext leaves still.
        setAdapter(new BannerAdapter(getContext(), banners == null ? new ArrayList<HomeBanner>() : banners));
        postDelayed(scrollNext, SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
