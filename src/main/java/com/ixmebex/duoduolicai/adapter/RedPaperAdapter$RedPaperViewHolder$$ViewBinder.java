package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

/**
 * Attaches the name, time and state text views, the state icon and the clickable row layout of one
 * red-paper row to a RedPaperViewHolder's fields, and clears them again.
 */
public class RedPaperAdapter$RedPaperViewHolder$$ViewBinder<T extends RedPaperAdapter.RedPaperViewHolder> implements ButterKnife.ViewBinder<T> {
  public RedPaperAdapter$RedPaperViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * castView casts each found view to its field's type: TextView for the three texts, ImageView
   * for iv and RelativeLayout for rl. A missing id or a type mismatch makes the Finder throw with
   * the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_red_paper_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_red_paper_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_red_paper_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_red_paper_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_red_paper_state, "field 'action'");
    target.action = finder.castView(view, R.id.tv_red_paper_state, "field 'action'");
    view = finder.findRequiredView(source, R.id.iv_red_paper_state, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_red_paper_state, "field 'iv'");
    view = finder.findRequiredView(source, R.id.rl_item_red_paper, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl_item_red_paper, "field 'rl'");
  }

  /**
   * All five references are cleared, including the row layout that may carry a click listener.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
    target.iv = null;
    target.rl = null;
  }
}
