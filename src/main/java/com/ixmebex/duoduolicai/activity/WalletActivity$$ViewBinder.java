/*
 * Wires WalletActivity's view fields and click handlers to its inflated layout. bind looks up each
 * required view in the source by id, casts it into the matching target field, and for four views
 * also installs a click listener built from this binder and the target. unbind clears the same
 * nine fields afterwards. The quoted strings only label which field or method each lookup serves.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  public WalletActivity$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Each findRequiredView call fails if the id is absent from source, so every id here must exist
   * in the layout passed to bind; castView likewise fails when the found view is not assignable to
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvAnnual = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual, "field 'tvAnnual'"), R.id.tv_annual, "field 'tvAnnual'");
    View view;
    // This view is both a field and a click target, so it is kept in a local to attach the
    // listener after the cast.
    view = (View) finder.findRequiredView(source, R.id.iv_click_point, "field 'ivClickPoint' and method 'onClick'");
    target.ivClickPoint = finder.castView(view, R.id.iv_click_point, "field 'ivClickPoint'");
    view.setOnClickListener(new ClickPointListener(this, target));
    target.llPiano = finder.castView((View) finder.findRequiredView(source, R.id.ll_piano, "field 'llPiano'"), R.id.ll_piano, "field 'llPiano'");
    target.llGameRegion = finder.castView((View) finder.findRequiredView(source, R.id.ll_game_region, "field 'llGameRegion'"), R.id.ll_game_region, "field 'llGameRegion'");
    target.tvYesProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_yes_profit, "field 'tvYesProfit'"), R.id.tv_yes_profit, "field 'tvYesProfit'");
    target.tvVoteExpGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_vote_exp_gold, "field 'tvVoteExpGold'"), R.id.tv_vote_exp_gold, "field 'tvVoteExpGold'");
    target.tvWalletExpGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_exp_gold, "field 'tvWalletExpGold'"), R.id.tv_wallet_exp_gold, "field 'tvWalletExpGold'");
    target.tvWalletProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_profit, "field 'tvWalletProfit'"), R.id.tv_wallet_profit, "field 'tvWalletProfit'");
    target.tvWalletDays = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_days, "field 'tvWalletDays'"), R.id.tv_wallet_days, "field 'tvWalletDays'");
    // These three views only get a listener and no target field holds them, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tv_wallet_in, "method 'onClick'");
    view.setOnClickListener(new WalletInClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_vote_exp_gold, "method 'onClick'");
    view.setOnClickListener(new VoteExpGoldClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_wallet_exp_gold, "method 'onClick'");
    view.setOnClickListener(new WalletExpGoldClickListener(this, target));
  }

  /**
   * Only the nine fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvAnnual = null;
    target.ivClickPoint = null;
    target.llPiano = null;
    target.llGameRegion = null;
    target.tvYesProfit = null;
    target.tvVoteExpGold = null;
    target.tvWalletExpGold = null;
    target.tvWalletProfit = null;
    target.tvWalletDays = null;
  }
}
