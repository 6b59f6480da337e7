package com.ixmebex.commonlib.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost used in layouts by its class name. FragmentTabHost detaches the tab left and
 * re-attaches it when selected again, so a tab's fragment instance and state are kept.
 */
public class StateSavedFragmentTabHost extends FragmentTabHost {

    public StateSavedFragmentTabHost(Context context) {
        super(context);
    }

    public StateSavedFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
