/*
 * Connects MessageBoardFragment's two @Bind fields to the views with ids ll_container and
 * sv_message_board in the bound source, and clears them on unbind.
 */
package com.ixmebex.duoduolicai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class MessageBoardFragment$$ViewBinder<T extends com.ixmebex.duoduolicai.fragment.MessageBoardFragment> implements ButterKnife.ViewBinder<T> {
    public MessageBoardFragment$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing, so
        // the layout must contain both views.
        view = finder.findRequiredView(source, R.id.ll_container, "field \'llContainer\'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field \'llContainer\'");
        view = finder.findRequiredView(source, R.id.sv_message_board, "field \'sv\'");
        target.sv = finder.castView(view, R.id.sv_message_board, "field \'sv\'");
    }

    @Override public void unbind(T target) {
        // After unbind the fragment's view fields are null and must not be used until the next
        // bind.
        target.llContainer = null;
        target.sv = null;
    }
}
