/*
 * Draws two filled white waves, one opaque and one translucent, that scroll sideways on their own.
 * Each onDraw shifts a shared phase, rebuilds both paths from sampled cosine and sine values and
 * schedules the next frame. The animation therefore continues as long as the view keeps drawing.
 */
package com.ixmebex.duoduolicai.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private Paint crestPaint;
    private Paint troughPaint;
    private DrawFilter drawFilter;

    private float phase;

    private Path troughPath = new Path();
    private Path crestPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.crestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crestPaint.setAntiAlias(true);
        crestPaint.setStyle(Paint.Style.FILL);
        crestPaint.setColor(Color.WHITE);

        this.troughPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        troughPaint.setAntiAlias(true);
        troughPaint.setStyle(Paint.Style.FILL);
        troughPaint.setColor(Color.WHITE);
        // Alpha 80 out of 255 makes the second wave translucent, so the first shows through where
        // they overlap.
        troughPaint.setAlpha(80);

        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 消除锯齿
        canvas.setDrawFilter(drawFilter);

        this.crestPath.reset();
        this.troughPath.reset();

        //波面偏移量
        this.phase -= 0.1f;

        //比例
        double ratio = (2 * Math.PI) / getWidth();

        this.crestPath.moveTo(0, getHeight());
        this.troughPath.moveTo(0, getHeight());

        // 每20像素画一个点
        for (float x = 0; x <= getWidth(); x += 20) {
            // The ratio makes one full wave span the view width, e.g. 2π/400 for a width of 400.
            // Crest y runs from 0 to 16 and the other y runs from -8 to 8, so the second wave's
            // peaks can rise above the top edge. Each path is then closed down to the bottom
            // corners, filling the area below the curve.
            float crestY = (float) (8 * Math.cos(x * ratio + this.phase) + 8);
            float troughY = (float) (8 * Math.sin(x * ratio + this.phase));

            this.crestPath.lineTo(x, crestY);
            this.troughPath.lineTo(x, troughY);
        }

        this.crestPath.lineTo(getWidth(), getHeight());
        this.troughPath.lineTo(getWidth(), getHeight());

        canvas.drawPath(this.crestPath, this.crestPaint);
        canvas.drawPath(this.troughPath, this.troughPaint);

        // Asks for the next frame about 50 ms later, giving roughly 20 updates per second, each
        // moving the phase by 0.1.
        postInvalidateDelayed(50);
    }
}
