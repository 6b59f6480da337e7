/*
 * Binds the nine views of the exchange screen to the matching fields of ExchangeDuomiActivity by
 * resource id, and sets each one back to null on unbind. Every lookup uses findRequiredView, so a
 * layout missing any of these ids makes bind fail instead of leaving a field null. castView then
 * casts each view to its field's declared type, such as MySeekBar or EditText.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class ExchangeDuomiActivity$$ViewBinder<T extends com.ixmebex.duoduolicai.activity.ExchangeDuomiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The message string names the field, so a failed lookup reports which binding broke.
    target.tvInOutTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_in_out_title, "field 'tvInOutTitle'"), R.id.tv_in_out_title, "field 'tvInOutTitle'");
    target.tvExpectProfit = finder.castView(finder.<View>findRequiredView(source, R.id.tv_expect_profit, "field 'tvExpectProfit'"), R.id.tv_expect_profit, "field 'tvExpectProfit'");
    target.msbAmount = finder.castView(finder.<View>findRequiredView(source, R.id.msb_amount, "field 'msbAmount'"), R.id.msb_amount, "field 'msbAmount'");
    target.llAmount = finder.castView(finder.<View>findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
    target.tvAmountTag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_amount_tag, "field 'tvAmountTag'"), R.id.tv_amount_tag, "field 'tvAmountTag'");
    target.etAmount = finder.castView(finder.<View>findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.tvComment = finder.castView(finder.<View>findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.llHandInput = finder.castView(finder.<View>findRequiredView(source, R.id.ll_hand_input, "field 'llHandInput'"), R.id.ll_hand_input, "field 'llHandInput'");
    // btnSwap is bound so that swap() can change its label between the two input modes.
    target.btnSwap = finder.castView(finder.<View>findRequiredView(source, R.id.btn_swap, "field 'btnSwap'"), R.id.btn_swap, "field 'btnSwap'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same nine fields that bind sets, so none keep their views alive afterward.
    target.tvInOutTitle = null;
    target.tvExpectProfit = null;
    target.msbAmount = null;
    target.llAmount = null;
    target.tvAmountTag = null;
    target.etAmount = null;
    target.tvComment = null;
    target.llHandInput = null;
    target.btnSwap = null;
  }
}
