/*
 * Connects ChangeNickActivity's nickname EditText to the layout view with id et_change_nick and
 * clears it on unbind. The lookup casts the view and fails if the id is absent. unbind drops the
 * activity reference first, so a second call throws instead of running again.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ChangeNickActivity_ViewBinding implements Unbinder {
    private ChangeNickActivity target;

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target, View source) {
        this.target = target;

        target.etChangeNick = Utils.findRequiredViewAsType(source, R.id.et_change_nick, "field 'etChangeNick'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChangeNick = null;
    }
}
