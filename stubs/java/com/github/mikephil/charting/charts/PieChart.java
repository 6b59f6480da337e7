// Stand-in for MPAndroidChart 3's PieChart (real and obfuscated members as the app calls them): a plain
// View drawing the slices of its PieData in the data set's colours, with the hole and an entry animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.e.d_2;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private PieData data;
    private d_2[] highlighted;
    private String description;
    private String noDataText = "No chart data available.";
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * The legend keeps its settings but is never drawn by this stub, unlike MPAndroidChart's.
     */
    public Legend getLegend() {
        return legend;
    }

    /**
     * Stored only: this stub never draws the description, while MPAndroidChart draws it on the
     * chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * Stored only: no centre text is drawn here, whereas MPAndroidChart draws any centre text it
     * was given when this is on.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** in percent of the pie radius */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** in percent of the pie radius */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * Stored only, like setHighlightPerTapEnabled and setDragDecelerationFrictionCoef: this stub
     * handles no touch, so a drag never turns the chart and a tap never highlights a slice, as
     * they do in MPAndroidChart.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** start angle of the first slice, in degrees clockwise from 3 o'clock */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** in dp */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** setExtraOffsets, in dp */
    public void c(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** animateY: the slices grow to their full angle over the given time */
    public void b(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(Easing.getInterpolator(easing));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** highlightValues */
    public void a(d_2[] highlights) {
        // Stored only: onDraw never reads the highlights, whereas MPAndroidChart pushes
        // highlighted slices outward by the data set's selection shift.
        highlighted = highlights;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0f;
        if (set != null) {
            for (PieEntry entry : set.getEntries()) {
                total += Math.abs(entry.getValue());
            }
        }
        if (total == 0f) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density;
        float radius = Math.min(right - left, bottom - top) / 2f - set.getSelectionShift();
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phase;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            // The slice space is cut from each sweep as degrees here; MPAndroidChart takes it in
            // dp, as a gap of that width between slices.
            canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        drawTexts(canvas, entries, total, cx, cy, radius, density);
    }

    /** entry labels and values, placed in the middle of each slice's ring */
    private void drawTexts(Canvas canvas, List<PieEntry> entries, float total, float cx, float cy, float radius, float density) {
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (PieEntry entry : entries) {
            float sweep = Math.abs(entry.getValue()) / total * 360f * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            if (Color.alpha(data.getValueTextColor()) != 0) {
                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                canvas.drawText(data.getValueFormatter() == null ? String.valueOf(value)
                        : data.getValueFormatter().a(value), x, y, paint);
                y += paint.getTextSize();
            }
            if (drawEntryLabels && entry.getLabel() != null && Color.alpha(entryLabelColor) != 0) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            angle += sweep;
        }
    }
}
