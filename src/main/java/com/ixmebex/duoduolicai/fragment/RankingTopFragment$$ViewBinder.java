/*
 * Fills RankingTopFragment's five @Bind fields from the bound source by view id, and clears them
 * all in unbind. Each lookup uses findRequiredView, which fails with an error naming the quoted
 * field when the id is absent. The layout must therefore contain every one of these views.
 */
package com.ixmebex.duoduolicai.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class RankingTopFragment$$ViewBinder<T extends com.ixmebex.duoduolicai.fragment.RankingTopFragment> implements ButterKnife.ViewBinder<T> {
    public RankingTopFragment$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_new_list, "field \'llNewContainer\'");
        target.llNewContainer = finder.castView(view, R.id.ll_new_list, "field \'llNewContainer\'");
        view = finder.findRequiredView(source, R.id.ll_all_list, "field \'llAllContainer\'");
        target.llAllContainer = finder.castView(view, R.id.ll_all_list, "field \'llAllContainer\'");
        view = finder.findRequiredView(source, R.id.v_all_title_under_line, "field \'titleLine\'");
        // titleLine is declared as a plain View, so it needs no castView step.
        target.titleLine = view;
        view = finder.findRequiredView(source, R.id.title_new, "field \'titleNew\'");
        target.titleNew = finder.castView(view, R.id.title_new, "field \'titleNew\'");
        view = finder.findRequiredView(source, R.id.title_all, "field \'titleAll\'");
        target.titleAll = finder.castView(view, R.id.title_all, "field \'titleAll\'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the view references; the fragment must not use them until it is
        // bound again.
        target.llNewContainer = null;
        target.llAllContainer = null;
        target.titleLine = null;
        target.titleNew = null;
        target.titleAll = null;
    }
}
