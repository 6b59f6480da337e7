/*
 * progress holds a percentage. setProgress clamps it and either sets it at once or runs a 600 ms
 * animator whose updates write progress and redraw. onDraw paints a grey full-width track and then
 * a red bar over it, sized to that share of the width.
 */
package com.ixmebex.duoduolicai.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar (0-100), optionally animated up to the new value.
 */
public class HProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public HProgressView(Context context) {
        super(context);
    }

    public HProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float value, boolean animate) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0.
        final float target = Math.max(0, Math.min(100, value));
        if (animate) {
            // The animation starts from 0, not from the current value, so each animated call
            // refills the bar from empty.
            ValueAnimator animator = ValueAnimator.ofFloat(0, target);
            animator.setDuration(600);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Only rect's right edge changes from the track: width 300 at progress 40 gives right =
        // 120.
        rect.right = getWidth() * progress / 100;
        paint.setColor(0xFFFD5353);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
