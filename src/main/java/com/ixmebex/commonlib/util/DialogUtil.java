/*
 * Builds and shows Android dialogs from string resource ids: a cancelable progress dialog,
 * confirm/cancel alerts, a one-button message alert and a dialog around an inflated layout. The
 * confirm and two-button variants pass through showDialog into showDialogWithText and resolve
 * message ids to text on the way, while the message variants pass into showIconDialog. A titleId
 * or icon of -1 is a marker: in showDialogWithText it selects the default tips title, and in
 * showIconDialog it leaves the title or icon unset.
 */
package com.ixmebex.commonlib.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.ixmebex.commonlib.ResIds;

public class DialogUtil {

    /**
     * The dialog is already showing when it is returned. The caller must cancel or dismiss it, and
     * the user can also close it with back or a touch outside.
     */
    public static ProgressDialog showProgressDialog(Context ctx, int rid) {
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage(ResourceUtil.getString(rid));
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(true);
        pd.show();

        return pd;
    }

    /**
     * Delegates unchanged to showProgressDialog.
     */
    public static ProgressDialog showProgress(Context ctx, int rid) {
        return showProgressDialog(ctx, rid);
    }

    /**
     * Uses the confirm and cancel string resources as button labels; the cancel button has no
     * listener, so it only closes the dialog.
     */
    public static void showConfirmDialog(Context ctx, int messageId, DialogInterface.OnClickListener okClickListener) {
        showConfirmDialog(ctx, messageId, ResIds.ResString.confirm, ResIds.ResString.cancel, okClickListener);
    }

    public static void showConfirmDialog(Context context, int messageId, int okString, int cancelString, DialogInterface.OnClickListener okClickListener) {
        // A titleId of -1 selects the default tips title, and the three-argument showDialog makes
        // the dialog cancelable.
        showDialog(context, -1, messageId, okString, cancelString,
                okClickListener, null);
    }

    /**
     * Takes the message as text instead of a resource id and passes the cancelable flag through.
     */
    public static void showCancelableDialog(Context context, int titleId, String message, boolean cancelable, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        showDialogWithText(context, titleId, message, ResIds.ResString.confirm, ResIds.ResString.cancel, cancelable, positiveClickListener, negativeClickListener);
    }

    /**
     * 对话框通用方法
     */
    public static void showDialogWithText(Context context, int titleId, String message, int okStringId, int cancelStringId, boolean cancelable,
                                          DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Example: titleId -1 gives the tips title, and any other value is used as a string
            // resource id.
            builder.setTitle(titleId == -1 ? ResIds.ResString.tips : titleId);
            builder.setMessage(message);
            builder.setPositiveButton(okStringId, okClickListener);
            builder.setNegativeButton(cancelStringId, cancelClickListener);
            AlertDialog dlg = builder.create();
            // The flag is set on the created dialog and decides whether back dismisses it.
            dlg.setCancelable(cancelable);
            dlg.show();
        } catch (Exception e) {
            // Any failure while building or showing is logged through Logger.error instead of
            // reaching the caller.
            Logger.error(e.getMessage());
        }
    }

    /**
     * 对话框通用方法
     */
    public static void showDialog(Context context, int titleId, int messageTextId, int okStringId, int cancelStringId,
                                  DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        showDialog(context, titleId, messageTextId, okStringId, cancelStringId, true, okClickListener, cancelClickListener);
    }

    /**
     * 对话框通用方法
     */
    public static void showDialog(Context context, int titleId, int messageId, int okStringId, int cancelStringId, boolean cancelable,
                                  DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        showDialogWithText(context, titleId, ResourceUtil.getString(messageId), okStringId, cancelStringId, cancelable,
                okClickListener, cancelClickListener);
    }

    /**
     * Shows no title and no icon, with the message resolved from its id.
     */
    public static void showMessageDialog(Context ctx, int messageId) {
        showTitledMessageDialog(ctx, -1, -1, messageId);
    }

    public static void showAlertDialog(Context ctx, String message) {
        // Uses the platform alert icon and no title.
        showIconDialog(ctx, android.R.drawable.ic_dialog_alert, -1, message);
    }

    public static void showTitledMessageDialog(Context ctx, int icon, int titleId, int messageId) {
        showIconDialog(ctx, icon, titleId, ResourceUtil.getString(messageId));
    }

    public static void showIconDialog(Context ctx, int icon, int titleId, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // -1 leaves the title unset; unlike showDialogWithText, there is no default title here.
        if (titleId != -1)    {
            builder.setTitle(titleId);
        }

        if (icon != -1) {
            builder.setIcon(icon);
        }

        builder.setMessage(message);
        // The single confirm button has no listener, so pressing it just closes the dialog. Unlike
        // showDialogWithText, exceptions from show() reach the caller.
        builder.setPositiveButton(ResourceUtil.getString(ResIds.ResString.confirm), null);
        builder.show();
    }

    /**
     * 显示自定义视图的对话框
     *
     * @param context             上下文
     * @param layoutId            自定义布局资源ID
     * @param okStringId          确定按钮文字资源ID
     * @param cancelStringId      取消按钮文字资源ID
     * @param okClickListener     确定按钮事件
     * @param cancelClickListener 取消按钮事件
     */
    public static void showCustomViewDialog(Context context, int layoutId, int okStringId, int cancelStringId,
                                            DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied.
        View inflaterView = mInflater.inflate(layoutId, null);

        builder.setCancelable(true);
        builder.setPositiveButton(okStringId, okClickListener);
        builder.setNegativeButton(cancelStringId, cancelClickListener);
        builder.setView(inflaterView);
        AlertDialog dlg = builder.create();
        dlg.show();
    }
}
