package com.ixmebex.commonlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that can be made to ignore touches (setCanTouch(false)), e.g. for a locked field.
 */
public class XEditText extends EditText {

    private boolean canTouch = true;

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked field takes no focus, caret or selection from touches.
        return canTouch && super.onTouchEvent(event);
    }
}
