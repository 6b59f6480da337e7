package com.ixmebex.duoduolicai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The home page's scroll view; the floating icon's drag asks it not to intercept touches.
 */
public class FlexibleScrollView extends ScrollView {

    public FlexibleScrollView(Context context) {
        super(context);
    }

    public FlexibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
