/*
 * Binds AccountSettingActivity's seven view fields, routes its eleven clickable rows and buttons
 * to onClick, and undoes all of it in unbind. Views are looked up under a root, and the
 * one-argument constructor uses the activity window's decor view. The bind-card and
 * change-bank-phone texts are both a field and a click target, so each is found once and then
 * cast. Every click view is also kept in a field here so unbind can remove its listener, and
 * unbind may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    private AccountSettingActivity activity;
    private View bindCardView;
    private View changeBankCardView;
    private View changeAvatarView;
    private View changeNickView;
    private View verifyNameView;
    private View changePhoneView;
    private View signOutView;
    private View addressView;
    private View clearCacheView;
    private View passwordSettingView;
    private View invertPrepareView;

    @UiThread
    public AccountSettingActivity_ViewBinding(AccountSettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity activity, View source) {
        this.activity = activity;
        // These are field-only views. findRequiredViewAsType fails with the quoted description if
        // the id is missing or the view is not of the given class. tvBindViewCard and
        // tvChangeBankCard are assigned further down together with their listeners.
        activity.civAccountAvatar = Utils.findRequiredViewAsType(source, R.id.civ_account_avatar, "field 'civAccountAvatar'", CircleImageView.class);
        activity.tvAccountNick = Utils.findRequiredViewAsType(source, R.id.tv_account_nick, "field 'tvAccountNick'", TextView.class);
        activity.tvVerifyName = Utils.findRequiredViewAsType(source, R.id.tv_verify_name, "field 'tvVerifyName'", TextView.class);
        activity.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        activity.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
        // Found once as a plain view for the listener; castView then checks that it is a TextView
        // before storing it in the activity field.
        View view = Utils.findRequiredView(source, R.id.tv_bind_card, "field 'tvBindViewCard' and method 'onClick'");
        activity.tvBindViewCard = Utils.castView(view, R.id.tv_bind_card, "field 'tvBindViewCard'", TextView.class);
        bindCardView = view;
        // Every listener forwards to the same onClick, which switches on the view id. The
        // debouncing wrapper suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // This view keeps its listener even while refreshView has disabled it, since a disabled
        // view delivers no clicks.
        view = Utils.findRequiredView(source, R.id.tv_change_bank_phone, "field 'tvChangeBankCard' and method 'onClick'");
        activity.tvChangeBankCard = Utils.castView(view, R.id.tv_change_bank_phone, "field 'tvChangeBankCard'", TextView.class);
        changeBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The remaining nine targets are click-only, and each is kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_change_avatar, "method 'onClick'");
        changeAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_nick, "method 'onClick'");
        changeNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_verify_name, "method 'onClick'");
        verifyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onClick'");
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onClick'");
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password_setting, "method 'onClick'");
        passwordSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invert_prepare, "method 'onClick'");
        invertPrepareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first. The null check makes a second unbind throw instead of clearing
        // released views.
        AccountSettingActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // The activity's view fields are cleared, so any use of them after unbinding hits null.
        target.civAccountAvatar = null;
        target.tvAccountNick = null;
        target.tvVerifyName = null;
        target.tvCacheSize = null;
        target.tvBankInfo = null;
        target.tvBindViewCard = null;
        target.tvChangeBankCard = null;
        // The listener is removed from each kept click view before its reference is dropped, so a
        // late click can no longer reach onClick.
        bindCardView.setOnClickListener(null);
        bindCardView = null;
        changeBankCardView.setOnClickListener(null);
        changeBankCardView = null;
        changeAvatarView.setOnClickListener(null);
        changeAvatarView = null;
        changeNickView.setOnClickListener(null);
        changeNickView = null;
        verifyNameView.setOnClickListener(null);
        verifyNameView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        signOutView.setOnClickListener(null);
        signOutView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        passwordSettingView.setOnClickListener(null);
        passwordSettingView = null;
        invertPrepareView.setOnClickListener(null);
        invertPrepareView = null;
    }
}
