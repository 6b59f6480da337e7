/*
 * Connects GoldRecordListActivity's total title and total value fields to the views with matching
 * ids in the given source, and nulls both fields on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class GoldRecordListActivity$$ViewBinder<T extends GoldRecordListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.tv_total_title, "field 'tvTotalTitle'");
        target.tvTotalTitle = finder.castView(view, R.id.tv_total_title, "field 'tvTotalTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_value, "field 'tvTotalValue'");
        target.tvTotalValue = finder.castView(view, R.id.tv_total_value, "field 'tvTotalValue'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the views stay as they are.
        target.tvTotalTitle = null;
        target.tvTotalValue = null;
    }
}
