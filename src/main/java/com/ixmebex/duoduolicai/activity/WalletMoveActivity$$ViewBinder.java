/*
 * Binds ten WalletMoveActivity view fields from the inflated layout and clears them again. bind
 * looks each id up as a required view in the source and casts it to its field's type. Unlike the
 * wallet screen's binder it attaches no listeners, so no click handling for this screen is set
 * here. unbind nulls the same ten fields.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class WalletMoveActivity$$ViewBinder<T extends WalletMoveActivity> implements ButterKnife.ViewBinder<T> {
  public WalletMoveActivity$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Any id missing from the layout, or a view whose type does not fit its field, makes that lookup
   * or cast fail, so the layout must contain all ten ids with matching view types.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvInOutTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_in_out_title, "field 'tvInOutTitle'"), R.id.tv_in_out_title, "field 'tvInOutTitle'");
    target.tvExpectProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_expect_profit, "field 'tvExpectProfit'"), R.id.tv_expect_profit, "field 'tvExpectProfit'");
    target.llAmount = finder.castView((View) finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
    target.msbAmount = finder.castView((View) finder.findRequiredView(source, R.id.msb_amount, "field 'msbAmount'"), R.id.msb_amount, "field 'msbAmount'");
    target.tvAmountTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_tag, "field 'tvAmountTag'"), R.id.tv_amount_tag, "field 'tvAmountTag'");
    target.etAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.llHandInput = finder.castView((View) finder.findRequiredView(source, R.id.ll_hand_input, "field 'llHandInput'"), R.id.ll_hand_input, "field 'llHandInput'");
    target.btnSwap = finder.castView((View) finder.findRequiredView(source, R.id.btn_swap, "field 'btnSwap'"), R.id.btn_swap, "field 'btnSwap'");
    target.btnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Mirrors bind field for field; after this the activity must not touch these views.
   */
  @Override public void unbind(T target) {
    target.tvInOutTitle = null;
    target.tvExpectProfit = null;
    target.llAmount = null;
    target.msbAmount = null;
    target.tvAmountTag = null;
    target.etAmount = null;
    target.tvComment = null;
    target.llHandInput = null;
    target.btnSwap = null;
    target.btnConfirm = null;
  }
}
