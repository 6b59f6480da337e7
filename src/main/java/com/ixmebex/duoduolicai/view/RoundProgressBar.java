/*
 * Each setter stores its value and invalidates. onDraw takes every size from the smaller side of
 * the view: stroke width, ring inset and text size. The ring and text are laid out in that
 * top-left square. onDraw draws getText(), so that method also tells callers what the ring is
 * showing.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress (0-100) with a centre text: the percentage when the text is displayable,
 * otherwise the text given by setText (a countdown or a status word).
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float progress;
    private String text = "";
    private boolean textIsDisplayable = true;
    private int textColor = Color.RED;
    private int cricleColor = 0xFFEEEEEE;
    private int cricleProgressColor = Color.RED;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -3 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        // Null is stored as an empty string, so getText never returns null when the percentage is
        // off.
        this.text = text == null ? "" : text;
        invalidate();
    }

    /**
     * The text the ring shows now
     */
    public String getText() {
        // Math.round rounds half up, so progress 42.5 shows as "43%".
        return textIsDisplayable ? Math.round(progress) + "%" : text;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side keeps the ring inside the view: a 300 by 200 view uses size 200.
        float size = Math.min(getWidth(), getHeight());
        // The stroke is one fourteenth of size, about 14.3 px for size 200. The oval is inset by a
        // full stroke, more than the half a stroke needs, so a margin stays around the ring.
        float stroke = size / 14;
        oval.set(stroke, stroke, size - stroke, size - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(cricleProgressColor);
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise: progress 25
        // sweeps 90 degrees to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically: ascent -40 and descent 10 put the baseline at size / 2 + 15.
        canvas.drawText(getText(), size / 2, size / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
