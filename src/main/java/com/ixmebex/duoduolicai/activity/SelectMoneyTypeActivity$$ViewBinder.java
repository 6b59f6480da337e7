/*
 * Connects a SelectMoneyTypeActivity to its toolbar views: bind stores the app bar and the toolbar
 * text and sends debounced clicks on that text to onClick; unbind nulls both fields.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class SelectMoneyTypeActivity$$ViewBinder<T extends SelectMoneyTypeActivity> implements ButterKnife.ViewBinder<T> {
    public SelectMoneyTypeActivity$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        // Binding throws here if tv_toolbar is absent; the message names both the field and the
        // click method that need this view.
        view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolBar' and method 'onClick'");
        target.tvToolBar = finder.castView(view, R.id.tv_toolbar, "field 'tvToolBar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvToolBar = null;
    }
}
