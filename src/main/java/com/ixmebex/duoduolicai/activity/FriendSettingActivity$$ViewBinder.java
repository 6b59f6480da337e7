/*
 * Connects FriendSettingActivity's two view fields to the views with matching ids in the given
 * source, and clears them again on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class FriendSettingActivity$$ViewBinder<T extends FriendSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and the quoted description names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.tv_add_price, "field 'tvAddPrice'");
        target.tvAddPrice = finder.castView(view, R.id.tv_add_price, "field 'tvAddPrice'");
        view = finder.findRequiredView(source, R.id.rv_price, "field 'rvPrice'");
        target.rvPrice = finder.castView(view, R.id.rv_price, "field 'rvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the views themselves are left untouched.
        target.tvAddPrice = null;
        target.rvPrice = null;
    }
}
