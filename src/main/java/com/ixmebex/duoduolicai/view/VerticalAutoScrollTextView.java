/*
 * A TextSwitcher whose two TextViews come from makeView, styled from the values setTextStyle
 * stored. setTextStyle therefore only affects views created after it, so call it before
 * initAnimation. A Runnable on a main-looper Handler advances index, calls setText (which plays
 * the slide-up animations) and reposts itself. The scrolling flag and removeCallbacks together
 * stop it.
 */
package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text that scrolls upwards through a list of lines, each staying textStillTime ms.
 */
public class VerticalAutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Bound to the main looper, so every run, and the setText in it, happens on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> data = new ArrayList<>();
    private int index;
    private long textStillTime = 3000;
    private float textSize = 14;
    private int padding;
    private int textColor = 0xFF333333;
    /**
     * next checks this flag too, so after stopAutoScroll no run changes the text or reposts.
     */
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || data.isEmpty()) return;
            // Wraps round: with 3 lines, index 2 goes to 0.
            index = (index + 1) % data.size();
            setText(data.get(index));
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalAutoScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> lines) {
        data.clear();
        for (String line : lines) {
            // Null lines are kept as empty strings, so setText always gets a string.
            data.add(line == null ? "" : line);
        }
        index = 0;
    }

    /**
     * @param size text size in sp
     */
    public void setTextStyle(float size, int padding, int color) {
        this.textSize = size;
        this.padding = padding;
        this.textColor = color;
    }

    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    /**
     * Builds the two line views and the slide-up animations; call once before startAutoScroll.
     */
    public void initAnimation() {
        // The factory is set only while the switcher has no children: setFactory adds the two
        // views, and a second call would try to add more than a ViewSwitcher accepts.
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // The incoming line slides from one own height below to its place. The outgoing one slides
        // from its place to one height above. Both take 300 ms, so the lines move up together.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(textColor);
        return tv;
    }

    public void startAutoScroll() {
        // With no data it returns without setting scrolling, so nothing is posted.
        if (data.isEmpty()) return;
        // setCurrentText changes the text without animation, so the current line shows at once and
        // the first slide comes textStillTime ms later.
        setCurrentText(data.get(index));
        // Removing any pending run first keeps repeated starts from running two chains, which
        // would advance twice per interval.
        handler.removeCallbacks(next);
        scrolling = true;
        handler.postDelayed(next, textStillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops here so no runs stay queued on the handler after the view leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
