package com.ixmebex.duoduolicai.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks the soft keyboard on the reply screen: it counts as shown while it hides more than a
 * quarter of the window. When it goes away, the reply field loses focus.
 */
class ReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MoreReplyActivity activity;

    ReplyLayoutListener(MoreReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.coordinatorLayout.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean shown = root.getHeight() - visible.height() > root.getHeight() / 4;
        if (activity.keyboardVisible && !shown) {
            activity.etReply.clearFocus();
        }
        activity.keyboardVisible = shown;
    }
}
