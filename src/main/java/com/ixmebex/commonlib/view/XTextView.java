package com.ixmebex.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The library's TextView, used in layouts by its class name.
 */
public class XTextView extends TextView {

    public XTextView(Context context) {
        super(context);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
