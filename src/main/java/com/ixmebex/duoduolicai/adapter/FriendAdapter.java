/*
 * Shows Friend items as rows with an avatar loaded through GlideUtils, a sex icon and a display
 * name. The sex field picks the icon and also the default name used when no nickname is set. Every
 * branch sets both the icon and the name, so a recycled holder keeps nothing from its previous
 * row.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Friend;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAdapter extends BaseRecyclerAdapter<Friend> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_friend;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new FriendViewHolder(item);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        FriendViewHolder holder = (FriendViewHolder) viewHolder;
        Friend friend = getItem(position);
        // icon_welcome is the drawable resource passed to GlideUtils alongside the avatar value.
        GlideUtils.loadImage(holder.ivAvatar, friend.getAvatar(), R.drawable.icon_welcome);
        // TextUtils.isEmpty also treats null as empty. In that case the nickname is ignored even
        // if it is present, and the unknown-friend default name is shown.
        if (TextUtils.isEmpty(friend.getSex())) {
            holder.ivSex.setImageResource(R.drawable.icon_sex_none);
            holder.tvName.setText(R.string.def_unknown_friend_nick);
        } else {
            String nick = friend.getNickName();
            Log.e("Test", friend.toString());
            // "1" selects the male icon and "2" the female icon, and any other non-empty value
            // falls to the neutral icon. In each branch an empty or null nickname is replaced by
            // the matching default string.
            switch (friend.getSex()) {
                case "1":
                    holder.ivSex.setImageResource(R.drawable.icon_sex_male);
                    holder.tvName.setText(TextUtils.isEmpty(nick) ? AppUtils.getString(R.string.def_male_friend_nick) : nick);
                    break;
                case "2":
                    holder.ivSex.setImageResource(R.drawable.icon_sex_female);
                    holder.tvName.setText(TextUtils.isEmpty(nick) ? AppUtils.getString(R.string.def_female_friend_nick) : nick);
                    break;
                default:
                    holder.ivSex.setImageResource(R.drawable.icon_sex_none);
                    holder.tvName.setText(TextUtils.isEmpty(nick) ? AppUtils.getString(R.string.def_unknown_friend_nick) : nick);
                    break;
            }
        }
    }

    public class FriendViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;

        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
