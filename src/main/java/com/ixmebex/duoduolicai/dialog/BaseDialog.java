/*
 * Base for the app's dialogs: a subclass supplies a layout id and a position type, and fills in
 * its views in initView. showWithWidth inflates the layout and hands it to initView. It then
 * builds a fresh Dialog, sizes and positions its window and shows it, while dismiss cancels the
 * dialog. The shown flag is set by showWithWidth and cleared by dismiss and by the dismiss
 * listener, and it blocks a second show while one is open.
 */
package com.ixmebex.duoduolicai.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;

/**
 * 底部弹出式的Dialog基类
 */
public abstract class BaseDialog {

    public static final int POS_NONE = 0;
    public static final int POS_CENTER = 1;
    public static final int POS_BOTTOM = 2;

    protected BaseActivity activity;
    protected Dialog dialog;
    private int layoutId;
    protected boolean shown;
    /**
     * Read only while showing, so a subclass must change it before show for back-key and
     * outside-touch cancelling to be turned off.
     */
    protected boolean cancelable = true;
    private int positionType;

    public BaseDialog(BaseActivity activity, int layoutId, int positionType) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.positionType = positionType;
    }

    /**
     * Full-width show; show() also ends here.
     */
    public void show2(){
        showWithWidth(true);
    }

    public void show() {
        show2();
    }

    /**
     * 显示dialog
     */
    public void showWithWidth(boolean fullWidth) {
        if (!shown) {
            View view = View.inflate(activity, layoutId, null);
            initView(view);

            dialog = new Dialog(activity, R.style.BaseDialog);
            dialog.setContentView(view, new ViewGroup.LayoutParams(
                            fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );

            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.BottomDlgAnimStyle);

            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Center (1) gives y 0 and bottom (2) gives the full display height, e.g. 1920 on a
            // display 1920 pixels high; POS_NONE gives minus that height.
            wl.y = activity.getWindowManager().getDefaultDisplay().getHeight() * (positionType - 1);

            wl.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.onWindowAttributesChanged(wl);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // A new Dialog is built on each show, so only the current one's dismissal may
                    // clear shown.
                    if (d == dialog) {
                        shown = false;
                    }
                }
            });

            dialog.show();
            shown = true;
        }
    }

    /**
     * 初始化dialog中的View
     *
     * @param view 在{@link #BaseDialog(BaseActivity, int, int)}传入的资源id布局中找到的View
     */
    protected abstract void initView(View view);

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
        shown = false;
    }


}
