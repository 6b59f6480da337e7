/*
 * Binds the required piv_pay_password input to the activity's pivPayPassword field and clears it
 * on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.PasswordInputView;

public class ChangePayPasswordActivity$$ViewBinder<T extends ChangePayPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.piv_pay_password, "field 'pivPayPassword'");
        target.pivPayPassword = (PasswordInputView) finder.castView(view, R.id.piv_pay_password, "field 'pivPayPassword'");
    }

    @Override public void unbind(T target) {
        target.pivPayPassword = null;
    }
}
