/*
 * Attaches the type, amount and add-time text views of one gold record row to a
 * GoldRecordViewHolder's fields by resource id, and clears them again.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class GoldRecordAdapter$GoldRecordViewHolder$$ViewBinder<T extends GoldRecordAdapter.GoldRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  public GoldRecordAdapter$GoldRecordViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * If any of the three ids is missing from source, or the view cannot be cast to the field's
   * type, the Finder throws and names the quoted field. Nothing is assigned lazily, so all three
   * views must be present in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gold_record_type, "field 'tvGoldType'");
    target.tvGoldType = finder.castView(view, R.id.tv_gold_record_type, "field 'tvGoldType'");
    view = finder.findRequiredView(source, R.id.tv_gold_record_amount, "field 'tvGoldAmount'");
    target.tvGoldAmount = finder.castView(view, R.id.tv_gold_record_amount, "field 'tvGoldAmount'");
    view = finder.findRequiredView(source, R.id.tv_gold_record_add_time, "field 'tvGoldAddTime'");
    target.tvGoldAddTime = finder.castView(view, R.id.tv_gold_record_add_time, "field 'tvGoldAddTime'");
  }

  /**
   * Nulling each field lets the holder release its row views.
   */
  @Override public void unbind(T target) {
    target.tvGoldType = null;
    target.tvGoldAmount = null;
    target.tvGoldAddTime = null;
  }
}
