/*
 * Wires RegisterActivity to its layout. The constructor fills the password and inviter phone
 * fields and puts a debouncing click listener on the close, register and agreement views, and each
 * listener forwards to the activity's onClick. References to those three views are kept so that
 * unbind can detach the listeners and clear every field it set.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View closeView;
    private View registerView;
    private View protocolView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.xetPassword = Utils.findRequiredViewAsType(source, R.id.xet_password, "field 'xetPassword'", XEditText.class);
        target.xetInvestPhone = Utils.findRequiredViewAsType(source, R.id.xet_invest_phone, "field 'xetInvestPhone'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener ignores a click that arrives right after another one, which
        // keeps a double tap on register from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_services_protocol, "method 'onClick'");
        protocolView = view;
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
        RegisterActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xetPassword = null;
        target.xetInvestPhone = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference,
        // so the views no longer reach the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
