package com.ixmebex.duoduolicai.dialog;

import com.ixmebex.commonlib.activity.BaseActivity;

/**
 * Passes a fixed POS_NONE as BaseDialog's third argument so subclasses supply only a layout.
 */
public abstract class ThemedDialog extends BaseDialog {
    public ThemedDialog(BaseActivity activity, int layoutId) {
        super(activity, layoutId, POS_NONE);
    }
}
