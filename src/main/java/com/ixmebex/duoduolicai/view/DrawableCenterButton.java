/*
 * onDraw changes nothing unless a right-hand drawable is set. When one is, it measures text plus
 * padding plus drawable, pushes the content to the end and shifts the canvas back by half the
 * spare width.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Radio button whose text and right-hand drawable (the sort arrow) are drawn centred together.
 */
public class DrawableCenterButton extends AppCompatRadioButton {

    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of the left, top, right, bottom array is the right-hand drawable.
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            float bodyWidth = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + right.getIntrinsicWidth();
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            // Width 200 and body 120: end-aligned content starts at 80, and the shift of -(200 -
            // 120) / 2 = -40 moves it to 40, leaving 40 on each side.
            canvas.translate(-(getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
