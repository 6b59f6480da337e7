package com.ixmebex.duoduolicai.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tracks the soft keyboard over the board: it counts as shown while it hides more than a quarter
 * of the window. When it goes away, the reply bar goes with it.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MessageBoardFragment fragment;

    KeyboardLayoutListener(MessageBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.sv == null) return;
        View root = fragment.sv.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean shown = root.getHeight() - visible.height() > root.getHeight() / 4;
        if (fragment.keyboardShown && !shown && fragment.replyLayout != null) {
            fragment.replyLayout.setVisibility(View.GONE);
        }
        fragment.keyboardShown = shown;
    }
}
