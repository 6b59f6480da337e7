/*
 * Gives callers one AlertDialog-style builder and dialog API over two backends: the platform
 * android.app.AlertDialog and the support library's v7 AlertDialog. The static factories pick the
 * backend from SDK_INT, using the platform classes on 21 and above and the support classes below.
 * Each builder forwards every setter to the AlertDialog.Builder it wraps and returns itself so
 * calls chain. buildDialog creates the real dialog and wraps it in the matching DialogWrapper
 * subclass, and showDialog builds and then shows it. The wrapper forwards each call to the wrapped
 * dialog, guarding dismiss and cancel with isShowing, so callers never handle either AlertDialog
 * type directly.
 */
package com.ixmebex.duoduolicai.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Only the two private nested subclasses implement this, and their constructors are private, so
 * instances come only from a DialogBuilder's buildDialog or showDialog.
 */
public abstract class DialogWrapper {
    /**
     * Mirrors AlertDialog.Builder. Every setter stores its setting in the wrapped builder and
     * returns this same builder, and nothing takes effect on screen until buildDialog or
     * showDialog is called.
     */
    public interface DialogBuilder {
        /**
         * The wrapped builder's context, which AlertDialog.Builder may wrap with the dialog theme,
         * so it need not be the same object that was passed to the factory.
         */
        @NonNull Context getContext();

        DialogBuilder setTitle(@StringRes int titleId);

        DialogBuilder setTitle(CharSequence title);

        DialogBuilder setCustomTitle(View customTitleView);

        DialogBuilder setMessage(@StringRes int messageId);

        DialogBuilder setMessage(CharSequence message);

        DialogBuilder setIcon(@DrawableRes int iconId);

        DialogBuilder setIcon(Drawable icon);

        /**
         * Resolves the icon from a theme attribute of the builder's context instead of a fixed
         * drawable id.
         */
        DialogBuilder setIconAttribute(@AttrRes int attrId);

        /**
         * The dialog is dismissed after the listener runs on a click; a null listener is allowed
         * and the button then only dismisses.
         */
        DialogBuilder setPositiveButton(@StringRes int textId, final DialogInterface.OnClickListener listener);

        DialogBuilder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener);

        DialogBuilder setNegativeButton(@StringRes int textId, final DialogInterface.OnClickListener listener);

        DialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener);

        DialogBuilder setNeutralButton(@StringRes int textId, final DialogInterface.OnClickListener listener);

        DialogBuilder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener);

        DialogBuilder setCancelable(boolean cancelable);

        DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);

        /**
         * On the platform backend the listener is only registered on API 17 and above, and
         * otherwise it is dropped without error.
         */
        DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener);

        DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener);

        DialogBuilder setItems(@ArrayRes int itemsId, final DialogInterface.OnClickListener listener);

        DialogBuilder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener);

        DialogBuilder setAdapter(final ListAdapter adapter, final DialogInterface.OnClickListener listener);

        /**
         * labelColumn names the cursor column whose text is shown for each row.
         */
        DialogBuilder setCursor(final Cursor cursor, final DialogInterface.OnClickListener listener, String labelColumn);

        /**
         * checkedItems may be null when nothing starts checked; otherwise it needs one entry per
         * item.
         */
        DialogBuilder setMultiChoiceItems(
                @ArrayRes int itemsId, boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener);

        DialogBuilder setMultiChoiceItems(
                CharSequence[] items, boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener);

        DialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,
                                          final DialogInterface.OnMultiChoiceClickListener listener);

        /**
         * checkedItem is the index selected at first, with -1 meaning none.
         */
        DialogBuilder setSingleChoiceItems(@ArrayRes int itemsId, int checkedItem,
                                           final DialogInterface.OnClickListener listener);

        DialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                                           final DialogInterface.OnClickListener listener);

        DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                           final DialogInterface.OnClickListener listener);

        DialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                           final DialogInterface.OnClickListener listener);

        /**
         * This covers list selection events such as keyboard focus moves, not clicks, which go to
         * the click listeners above.
         */
        DialogBuilder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener);

        /**
         * On the platform backend the layout id is only applied on API 21 and above.
         */
        DialogBuilder setView(int layoutResId);

        DialogBuilder setView(View view);

        /**
         * Creates the dialog without showing it; each call builds a separate dialog from the
         * current settings.
         */
        DialogWrapper buildDialog();

        /**
         * Same as buildDialog followed by show, returning the wrapper so the caller can dismiss it
         * later.
         */
        DialogWrapper showDialog();
    }

    public abstract void show();

    /**
     * Implementations do nothing when the dialog is not showing, so repeated or early calls are
     * harmless.
     */
    public abstract void dismiss();

    public abstract boolean isShowing();

    /**
     * Like dismiss, a no-op unless showing. When showing, the cancel listener runs before the
     * dialog is dismissed.
     */
    public abstract void cancel();

    /**
     * i is one of the DialogInterface.BUTTON_* constants; the result may be null if that button
     * was never set or the dialog has not been created yet.
     */
    public abstract Button getButton(int i);

    /**
     * Null unless the dialog was built with list content such as setItems, setAdapter or a choice
     * list.
     */
    public abstract @Nullable ListView getListView();

    public abstract @NonNull Context
    getContext();

    public abstract @Nullable View
    getCurrentFocus();

    public abstract @NonNull LayoutInflater
    getLayoutInflater();

    public abstract @Nullable Activity
    getOwnerActivity();

    public abstract int
    getVolumeControlStream();

    /**
     * Null only when the dialog has no window, for example after the window was torn down.
     */
    public abstract @Nullable Window
    getWindow();

    /**
     * On an API 19 device this returns a SupportDialogBuilder, and on API 21 or later a
     * FrameworkDialogBuilder; both use theme 0, the default dialog theme resolved from the
     * context.
     */
    public static DialogBuilder create(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new FrameworkDialogBuilder(context);
        } else {
            return new SupportDialogBuilder(context);
        }
    }

    /**
     * theme is a style resource id, passed unchanged to whichever backend builder is chosen by the
     * same SDK 21 test as create.
     */
    public static DialogBuilder createWithTheme(Context context, int theme) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new FrameworkDialogBuilder(context, theme);
        } else {
            return new SupportDialogBuilder(context, theme);
        }
    }

    /**
     * Same backend choice and result as create; the annotation only makes callers receive a
     * deprecation warning.
     */
    @Deprecated
    public static DialogBuilder createDeprecated(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new FrameworkDialogBuilder(context);
        } else {
            return new SupportDialogBuilder(context);
        }
    }

    public static DialogBuilder createWithThemeDeprecated(Context context, int theme) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new FrameworkDialogBuilder(context, theme);
        } else {
            return new SupportDialogBuilder(context, theme);
        }
    }

    /**
     * Wraps a platform dialog and is created only by FrameworkDialogBuilder.buildDialog. A
     * separate class is needed because getButton and getListView are declared on each AlertDialog
     * type, not on their shared Dialog base.
     */
    private static class FrameworkDialogImpl extends DialogWrapper {
        private android.app.AlertDialog dialog;

        private FrameworkDialogImpl(android.app.AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public void dismiss() {
            // The guard makes a second dismiss, or a dismiss on a never-shown dialog, a no-op at
            // this level.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }

        @Override
        public void cancel() {
            // Not showing means not cancelled, so the cancel listener cannot fire for a dialog
            // that is already hidden.
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }

        @Override
        public Button getButton(int i) {
            // Forwards the BUTTON_* constant unchanged; buttons exist only after the platform
            // dialog has been created by show.
            return dialog.getButton(i);
        }

        @Override
        public @Nullable ListView getListView() {
            return dialog.getListView();
        }

        @Override
        public @NonNull Context getContext() {
            return dialog.getContext();
        }

        @Override
        public @Nullable View getCurrentFocus() {
            return dialog.getCurrentFocus();
        }

        @Override
        public @NonNull LayoutInflater getLayoutInflater() {
            return dialog.getLayoutInflater();
        }

        @Override
        public @Nullable Activity getOwnerActivity() {
            return dialog.getOwnerActivity();
        }

        @Override
        public int getVolumeControlStream() {
            return dialog.getVolumeControlStream();
        }

        @Override
        public @Nullable Window getWindow() {
            return dialog.getWindow();
        }
    }

    /**
     * Same contract as FrameworkDialogImpl over the v7 dialog, created only by
     * SupportDialogBuilder.buildDialog.
     */
    private static class SupportDialogImpl extends DialogWrapper {
        private AlertDialog dialog;

        private SupportDialogImpl(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public void dismiss() {
            // Same isShowing guard as the platform version, so behaviour does not depend on which
            // backend was chosen.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }

        @Override
        public void cancel() {
            // Cancels only a visible dialog, matching FrameworkDialogImpl.cancel.
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }

        @Override
        public Button getButton(int i) {
            return dialog.getButton(i);
        }

        @Override
        public @Nullable ListView getListView() {
            return dialog.getListView();
        }

        @Override
        public @NonNull Context getContext() {
            return dialog.getContext();
        }

        @Override
        public @Nullable View getCurrentFocus() {
            return dialog.getCurrentFocus();
        }

        @Override
        public @NonNull LayoutInflater getLayoutInflater() {
            return dialog.getLayoutInflater();
        }

        @Override
        public @Nullable Activity getOwnerActivity() {
            return dialog.getOwnerActivity();
        }

        @Override
        public int getVolumeControlStream() {
            return dialog.getVolumeControlStream();
        }

        @Override
        public @Nullable Window getWindow() {
            return dialog.getWindow();
        }
    }

    /**
     * Holds the platform builder; the factories in this class create it only when SDK_INT is 21 or
     * higher.
     */
    private static class FrameworkDialogBuilder implements DialogBuilder {
        private android.app.AlertDialog.Builder builder;

        private FrameworkDialogBuilder(@NonNull Context context) {
            // Theme 0 lets the platform builder use its default alert dialog theme for the
            // context.
            this(context, 0);
        }

        private FrameworkDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
            // The builder is created once here and reused by every setter and by each buildDialog
            // call.
            builder = new android.app.AlertDialog.Builder(context, themeResId);
        }

        @NonNull
        @Override
        public Context getContext() {
            return builder.getContext();
        }

        @Override
        public DialogBuilder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        @Override
        public DialogBuilder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        @Override
        public DialogBuilder setCustomTitle(View customTitleView) {
            builder.setCustomTitle(customTitleView);
            return this;
        }

        @Override
        public DialogBuilder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        @Override
        public DialogBuilder setIcon(@DrawableRes int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        @Override
        public DialogBuilder setIcon(Drawable icon) {
            builder.setIcon(icon);
            return this;
        }

        @Override
        public DialogBuilder setIconAttribute(@AttrRes int attrId) {
            builder.setIconAttribute(attrId);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        @Override
        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            builder.setOnCancelListener(onCancelListener);
            return this;
        }

        @Override
        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            // The platform Builder.setOnDismissListener exists only from API 17. On the paths
            // through the factories the SDK is already 21 or higher, so the listener is always set
            // there.
            if (Build.VERSION.SDK_INT >= 17) {
                builder.setOnDismissListener(onDismissListener);
            }
            return this;
        }

        @Override
        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            builder.setOnKeyListener(onKeyListener);
            return this;
        }

        @Override
        public DialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            builder.setItems(itemsId, listener);
            return this;
        }

        @Override
        public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        @Override
        public DialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            builder.setAdapter(adapter, listener);
            return this;
        }

        @Override
        public DialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn) {
            builder.setCursor(cursor, listener, labelColumn);
            return this;
        }

        /**
         * The same checkedItems array is handed to the platform builder, so the caller's array and
         * the dialog's list start from the same state.
         */
        @Override
        public DialogBuilder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(itemsId, checkedItems, listener);
            return this;
        }

        @Override
        public DialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(items, checkedItems, listener);
            return this;
        }

        @Override
        public DialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(cursor, isCheckedColumn, labelColumn, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            // checkedItem of -1 shows the list with nothing selected.
            builder.setSingleChoiceItems(itemsId, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(cursor, checkedItem, labelColumn, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(adapter, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            builder.setOnItemSelectedListener(listener);
            return this;
        }

        @Override
        public DialogBuilder setView(int layoutResId) {
            // The platform setView(int) exists only from API 21; below that the call returns
            // without setting a view. The factories only build this class at 21 or above, so
            // through them the layout is always applied.
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setView(layoutResId);
            }
            return this;
        }

        @Override
        public DialogBuilder setView(View view) {
            // A View passed here belongs to the dialog once built, so building twice from this
            // builder would give the same View two parents.
            builder.setView(view);
            return this;
        }

        @Override
        public DialogWrapper buildDialog() {
            // create() builds without showing, and the result is wrapped so callers only see the
            // DialogWrapper API.
            return new FrameworkDialogImpl(builder.create());
        }

        @Override
        public DialogWrapper showDialog() {
            // Building must come before show, and the wrapper is returned so the caller keeps a
            // handle for dismiss or cancel.
            DialogWrapper dialog = buildDialog();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Holds the v7 builder, used below SDK 21. Unlike the platform builder it applies
     * setOnDismissListener and setView(int) with no SDK check.
     */
    private static class SupportDialogBuilder implements DialogBuilder {
        private AlertDialog.Builder builder;

        private SupportDialogBuilder(@NonNull Context context) {
            // Theme 0 lets the v7 builder resolve its default alert dialog theme from the context.
            this(context, 0);
        }

        private SupportDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
            // One v7 builder serves every setter and every buildDialog call of this instance.
            builder = new AlertDialog.Builder(context, themeResId);
        }

        @NonNull
        @Override
        public Context getContext() {
            return builder.getContext();
        }

        @Override
        public DialogBuilder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        @Override
        public DialogBuilder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        @Override
        public DialogBuilder setCustomTitle(View customTitleView) {
            builder.setCustomTitle(customTitleView);
            return this;
        }

        @Override
        public DialogBuilder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        @Override
        public DialogBuilder setIcon(@DrawableRes int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        @Override
        public DialogBuilder setIcon(Drawable icon) {
            builder.setIcon(icon);
            return this;
        }

        @Override
        public DialogBuilder setIconAttribute(@AttrRes int attrId) {
            builder.setIconAttribute(attrId);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        @Override
        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            builder.setOnCancelListener(onCancelListener);
            return this;
        }

        @Override
        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            // No SDK check is needed, because the v7 builder offers this setter at every level it
            // supports.
            builder.setOnDismissListener(onDismissListener);
            return this;
        }

        @Override
        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            builder.setOnKeyListener(onKeyListener);
            return this;
        }

        @Override
        public DialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            builder.setItems(itemsId, listener);
            return this;
        }

        @Override
        public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        @Override
        public DialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            builder.setAdapter(adapter, listener);
            return this;
        }

        @Override
        public DialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener listener, String labelColumn) {
            builder.setCursor(cursor, listener, labelColumn);
            return this;
        }

        @Override
        public DialogBuilder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            // checkedItems is shared with the v7 builder just as in the platform version.
            builder.setMultiChoiceItems(itemsId, checkedItems, listener);
            return this;
        }

        @Override
        public DialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(items, checkedItems, listener);
            return this;
        }

        @Override
        public DialogBuilder setMultiChoiceItems(Cursor cursor, String isCheckedColumn, String labelColumn,
                                                 DialogInterface.OnMultiChoiceClickListener listener) {
            builder.setMultiChoiceItems(cursor, isCheckedColumn, labelColumn, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            // -1 means no item starts selected.
            builder.setSingleChoiceItems(itemsId, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(cursor, checkedItem, labelColumn, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(adapter, checkedItem, listener);
            return this;
        }

        @Override
        public DialogBuilder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            builder.setOnItemSelectedListener(listener);
            return this;
        }

        @Override
        public DialogBuilder setView(int layoutResId) {
            // Applied on every SDK level, unlike the platform builder's version, which skips it
            // below 21.
            builder.setView(layoutResId);
            return this;
        }

        @Override
        public DialogBuilder setView(View view) {
            // As in the platform builder, a View set here must not already have a parent when the
            // dialog is built.
            builder.setView(view);
            return this;
        }

        @Override
        public DialogWrapper buildDialog() {
            // Each call creates a new v7 dialog and wraps it, so the two backends expose identical
            // behaviour through DialogWrapper.
            return new SupportDialogImpl(builder.create());
        }

        @Override
        public DialogWrapper showDialog() {
            // Builds then shows in that order, returning the live wrapper for later dismiss or
            // cancel.
            DialogWrapper dialog = buildDialog();
            dialog.show();
            return dialog;
        }
    }
}
