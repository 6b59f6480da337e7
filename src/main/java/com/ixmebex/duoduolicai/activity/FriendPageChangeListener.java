package com.ixmebex.duoduolicai.activity;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

/**
 * Keeps currentTab and the indicator under the tabs in step with the page shown.
 */
class FriendPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final FriendActivity activity;

    FriendPageChangeListener(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTab = position;
        // The same offset as set in onCreate: the middle of the selected tab.
        Matrix matrix = new Matrix();
        matrix.postTranslate(position * activity.tabWidth + activity.tabWidth / 2, 0);
        activity.ivIndicator.setImageMatrix(matrix);
    }
}
