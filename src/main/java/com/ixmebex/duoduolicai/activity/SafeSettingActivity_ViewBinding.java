/*
 * Wires SafeSettingActivity to its layout. The constructor fills the four TextView fields and puts
 * a debouncing click listener on five views, and each listener calls the activity's onClick. The
 * bind-card and change-bank-phone views are both fields and click targets, so each is looked up
 * once and then cast. The other three are click targets only. unbind undoes all of this and may
 * run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
    private SafeSettingActivity target;

    private View bindCardView;
    private View changeBankPhoneView;
    private View verifyNameView;
    private View changePhoneView;
    private View passwordSettingView;

    @UiThread
    public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'tvVerifyName'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
        // One lookup serves both the field and the listener. The description names both uses for
        // the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_bind_card, "field 'tvBindViewCard' and method 'onClick'");
        // castView checks that the view it found is a TextView before the field is assigned.
        target.tvBindViewCard = Utils.castView(view, R.id.tv_bind_card, "field 'tvBindViewCard'", TextView.class);
        bindCardView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap does not open a flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_bank_phone, "field 'tvChangeBankCard' and method 'onClick'");
        target.tvChangeBankCard = Utils.castView(view, R.id.tv_change_bank_phone, "field 'tvChangeBankCard'", TextView.class);
        changeBankPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no field in the activity. They are kept here only so that unbind
        // can detach their listeners.
        view = Utils.findRequiredView(source, R.id.ll_verify_name, "method 'onClick'");
        verifyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onClick'");
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password_setting, "method 'onClick'");
        passwordSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeSettingActivity target = this.target;
        // Guards against a second unbind, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are cleared, the activity must not touch them, for example by calling
        // updateStatusViews after unbind.
        target.tvVerifyName = null;
        target.tvBankInfo = null;
        target.tvBindViewCard = null;
        target.tvChangeBankCard = null;

        // Each listener is removed before its view reference is dropped, so no anonymous listener
        // keeps a path back to the activity.
        bindCardView.setOnClickListener(null);
        bindCardView = null;
        changeBankPhoneView.setOnClickListener(null);
        changeBankPhoneView = null;
        verifyNameView.setOnClickListener(null);
        verifyNameView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        passwordSettingView.setOnClickListener(null);
        passwordSettingView = null;
    }
}
