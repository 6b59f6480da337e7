/*
 * Draws a vertical picker of text rows on its own canvas, with the selected row centered between
 * two gray lines. Touch input moves a pixel offset. Each time the offset passes half a row, the
 * selection steps one row and the offset is cut back by one row height, so the offset stays near
 * zero. onDraw places every row from selected and offset, so changing either one and then calling
 * invalidate is all that is needed. Release zeroes the offset and reports the final row.
 */
package com.ixmebex.duoduolicai.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: shows five rows of text with the selected one in the middle. Dragging moves the
 * selection row by row; the listener hears onSelecting while dragging and onSelected on release.
 */
public class WheelView extends View {
    /**
     * The height is split into this many rows, and the middle one is the selection.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<String> data = new ArrayList<>();
    /**
     * This is an index into data and stays between 0 and data.size()-1 whenever data is not empty.
     */
    private int selected;
    /** Drag offset of the rows from their rest position, in pixels. */
    private float offset;
    /**
     * The Y position of the last touch event, so each MOVE adds only the distance since the
     * previous event.
     */
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelSelectListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the selection to the first row without calling the listener.
     */
    public void setData(ArrayList<String> list) {
        data = list == null ? new ArrayList<String>() : list;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void refreshData(ArrayList<String> list) {
        setData(list);
    }

    /**
     * Selects the row without telling the listener.
     */
    public void setDefault(int index) {
        // An out-of-range index is ignored, and the current selection stays.
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /**
     * Before layout, getHeight() is 0, so the suggested height is used instead. For example, 500px
     * gives rows of 100px. The minimum of 1 keeps the row height above zero.
     */
    private int itemHeight() {
        int h = getHeight() > 0 ? getHeight() : getSuggestedHeight();
        return Math.max(1, h / VISIBLE_ITEMS);
    }

    private int getSuggestedHeight() {
        // Five rows, each twice the text size. For example, 32px text gives 320px.
        return (int) (VISIBLE_ITEMS * paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps an exact height from the parent and limits the suggested height to an
        // AT_MOST bound.
        int height = resolveSize(getSuggestedHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // ascent is negative, so subtracting this value moves the baseline down by half the text
        // height and centers the text on the row's Y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // The loop runs from i = -3 to 3, which is one row beyond the five visible ones on each
        // side, so rows sliding in during a drag are already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(data.get(index), getWidth() / 2f, centerY + i * itemHeight + offset - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty list takes no touch, which also keeps data.get from being called on no rows.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Dragging down brings earlier rows into the middle, dragging up later ones.
                while (offset > itemHeight / 2f && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // This fires on every MOVE, even when the selection did not change.
                if (listener != null) {
                    listener.onSelecting(selected, data.get(selected));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the offset snaps the rows back to their rest position at once, with no
                // animation.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelected(selected, data.get(selected));
                }
                break;
        }
        return true;
    }

    public interface OnWheelSelectListener {
        void onSelected(int id, String text);

        void onSelecting(int id, String text);
    }
}
