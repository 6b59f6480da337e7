/*
 * Dialog base that fixes the position to bottom, so the window's y offset is the full display
 * height.
 */
package com.ixmebex.duoduolicai.dialog;

import com.ixmebex.commonlib.activity.BaseActivity;

/**
 * 从底部弹出的Dialog
 */
public abstract class BottomSheetDialog extends BaseDialog{


    public BottomSheetDialog(BaseActivity activity,int layoutId) {
        super(activity, layoutId,POS_BOTTOM);
    }

}
