/*
 * Attaches the four views of a team-member row to a TeamMemberViewHolder and detaches them again.
 * bind looks each id up in source through the finder and casts the result to the field's declared
 * type. unbind nulls the same four fields, so the holder stops referencing the row's views.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class TeamMemberAdapter$TeamMemberViewHolder$$ViewBinder<T extends TeamMemberAdapter.TeamMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  public TeamMemberAdapter$TeamMemberViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name is used
    // in that error message, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_team_lv, "field 'ivTeamLv'");
    target.ivTeamLv = finder.castView(view, R.id.iv_team_lv, "field 'ivTeamLv'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    // Clears fields in the same set that bind fills; a field added to bind must also be nulled
    // here.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivTeamLv = null;
    target.ivSex = null;
  }
}
