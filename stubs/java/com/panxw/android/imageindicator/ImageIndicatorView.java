// Stand-in for the (obfuscated) panxw ImageIndicatorView: a ViewPager of images with a row of page dots,
// telling a listener (d_2) when the page changes.
package com.panxw.android.imageindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageIndicatorView extends FrameLayout {

    /** page change listener */
    public interface d_2 {
        void a(int current, int max);
    }

    /** style 1: round dots under the pages (user guide style) */
    public static final int INDICATE_USERGUIDE_STYLE = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<View> pages = new ArrayList<>();
    private int indicateStyle;
    private d_2 onItemChangeListener;

    public ImageIndicatorView(Context context) {
        this(context, null);
    }

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(24);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshIndicator(position);
                if (onItemChangeListener != null) {
                    onItemChangeListener.a(position, pages.size());
                }
            }
        });
    }

    public void setupLayoutByDrawable(Integer[] resIds) {
        pages.clear();
        for (Integer resId : resIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resId);
            pages.add(imageView);
        }
    }

    public void setIndicateStyle(int style) {
        indicateStyle = style;
    }

    public void setOnItemChangeListener(d_2 listener) {
        onItemChangeListener = listener;
    }

    /** show: fills the pager and the dots and shows the first page */
    public void a() {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            indicatorLayout.addView(dot, params);
        }
        // Any style other than INDICATE_USERGUIDE_STYLE only hides the dots in this stub, whereas
        // the panxw library draws left and right arrows for its arrow style.
        indicatorLayout.setVisibility(indicateStyle == INDICATE_USERGUIDE_STYLE ? VISIBLE : GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(0);
        refreshIndicator(0);
    }

    private void refreshIndicator(int current) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
