/*
 * Draws a horizontal divider drawable under each visible RecyclerView child, and reserves the
 * drawable's intrinsic height below every item so the divider has room to show.
 */
package com.ixmebex.commonlib.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmebex.commonlib.common.BaseApp;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    /**
     * The drawable is loaded once from the application's resources, so BaseApp must already be
     * created when a decoration is constructed.
     */
    public DividerDecoration(int resId) {
        divider = BaseApp.getInstance().getResources().getDrawable(resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child ending at y=200 with bottomMargin 8 and a 2 px divider gets the
            // bounds top 208 and bottom 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, and it matches the height that onDraw paints below each
        // child.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
