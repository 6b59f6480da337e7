/*
 * Shows a grid or list of avatar choices: getLayoutId and createViewHolder give
 * BaseRecyclerAdapter the row layout and its holder, and bindItem fills that holder from the
 * Avatar at each position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Avatar;

public class AvatarAdapter extends BaseRecyclerAdapter<Avatar> {

    public AvatarAdapter() {
        // Never runs; keeps the class from being pre-verified so hot patches can replace it
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_avatar;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new AvatarViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder vh = (AvatarViewHolder) holder;
        Avatar avatar = getItem(position);
        // getAvatarId is used directly as a drawable resource id.
        vh.ivAvatar.setImageResource(avatar.getAvatarId());
        // Both outcomes set the visibility, so a reused row that showed the mark for a chosen
        // avatar loses it for an unchosen one.
        vh.ivChoose.setVisibility(avatar.isChoose() ? View.VISIBLE : View.GONE);
    }

    /**
     * Its views are assigned by AvatarAdapter$AvatarViewHolder$$ViewBinder.bind.
     */
    class AvatarViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_avatar) ImageView ivAvatar;
        @Bind(R.id.iv_choose) ImageView ivChoose;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
