/*
 * Dialog base that fixes the position to center, so BaseDialog sets the window's y offset to zero.
 */
package com.ixmebex.duoduolicai.dialog;

import com.ixmebex.commonlib.activity.BaseActivity;

/**
 * 中心弹出的Dialog
 */
public abstract class CenterDialog extends BaseDialog {

    public CenterDialog(BaseActivity activity, int layoutId) {
        super(activity, layoutId,POS_CENTER);
    }

}
