/*
 * Renders TeamMember items as rows of a RecyclerView list through BaseRecyclerAdapter, which
 * supplies getItem and calls the three overridden hooks for the row layout, holder creation and
 * per-position binding. Binding loads the avatar through GlideUtils, picks a level badge from a
 * fixed table, and then chooses the sex icon and display name from the member's sex code and
 * nickname. TeamMemberViewHolder's annotated fields are the ones its ViewBinder fills from the
 * item_team_member layout.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.TeamMember;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.util.GlideUtils;

public class TeamMemberAdapter extends BaseRecyclerAdapter<TeamMember> {

    /**
     * getLevel() is used directly as the index, so level 0 shows ic_team_lv_1 and level 2 shows
     * ic_team_lv_3; a level outside 0..2 throws ArrayIndexOutOfBoundsException in
     * bindItemViewHolder.
     */
    private static final int[] levelIcons = new int[]{R.mipmap.ic_team_lv_1, R.mipmap.ic_team_lv_2, R.mipmap.ic_team_lv_3};

    public TeamMemberAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_team_member;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new TeamMemberViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamMemberViewHolder viewHolder = (TeamMemberViewHolder) holder;

        final TeamMember item = getItem(position);

        // icon_welcome is passed to GlideUtils together with the avatar value as the drawable
        // resource to use alongside it.
        GlideUtils.loadImage(viewHolder.ivAvatar, item.getAvatar(), R.drawable.icon_welcome);

        viewHolder.ivTeamLv.setImageResource(levelIcons[item.getLevel()]);

        // If sex is null or empty, both the icon and the name fall back to the unknown defaults.
        // Otherwise an empty nickname falls back to the default for that sex.
        if (TextUtils.isEmpty(item.getSex())) {
            viewHolder.ivSex.setImageResource(R.drawable.icon_sex_none);
            viewHolder.tvName.setText(R.string.def_unknown_friend_nick);
        } else {
            final String nickName = item.getNickName();
            // Codes are matched as strings, so "1" and "2" pick the male and female icons and
            // defaults, and any other non-empty code, for example "0", gets the same unknown icon
            // as an empty code. The isEmpty check above is what keeps null out of this switch,
            // where a null String would throw NullPointerException.
            switch (item.getSex()) {
                case "1":
                    viewHolder.ivSex.setImageResource(R.drawable.icon_sex_male);
                    // The default name is resolved to a String with AppUtils.getString because
                    // both arms of the conditional must be strings, whereas the empty-sex branch
                    // above can pass the resource id straight to setText.
                    viewHolder.tvName.setText(
                            TextUtils.isEmpty(nickName) ? AppUtils.getString(R.string.def_male_friend_nick)
                                    : nickName
                    );
                    break;
                case "2":
                    viewHolder.ivSex.setImageResource(R.drawable.icon_sex_female);
                    viewHolder.tvName.setText(
                            TextUtils.isEmpty(nickName) ? AppUtils.getString(R.string.def_female_friend_nick)
                                    : nickName
                    );
                    break;
                default:
                    viewHolder.ivSex.setImageResource(R.drawable.icon_sex_none);
                    viewHolder.tvName.setText(
                            TextUtils.isEmpty(nickName) ? AppUtils.getString(R.string.def_unknown_friend_nick)
                                    : nickName
                    );
                    break;
            }
        }

    }

    class TeamMemberViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_team_lv)
        ImageView ivTeamLv;
        @Bind(R.id.iv_sex)
        ImageView ivSex;

        public TeamMemberViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
