/*
 * The EditText keeps the typed digits as usual, and the filter limits them to LENGTH. onDraw
 * replaces normal text drawing with LENGTH equal boxes and puts a dot in the first length() of
 * them. Box count and the filter both follow LENGTH, so changing it changes both together.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password field: six boxes with a dot for each digit typed.
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A numeric password input type brings up the number keyboard and masks the text.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The cap at LENGTH characters keeps length() from exceeding the number of boxes drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are not drawn.
        float w = getWidth() / (float) LENGTH;
        float h = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // Each box is inset 1 px on every side: width 600 gives w = 100, box 0 spans x 1..99
            // and box 1 spans 101..199.
            canvas.drawRect(i * w + 1, 1, (i + 1) * w - 1, h - 1, borderPaint);
            if (i < length()) {
                // Each dot sits at its box's centre with a radius of one eighth of the smaller
                // side: boxes 100 by 80 get radius 10.
                canvas.drawCircle(i * w + w / 2, h / 2, Math.min(w, h) / 8, dotPaint);
            }
        }
    }
}
