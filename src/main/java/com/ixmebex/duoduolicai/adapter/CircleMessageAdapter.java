/*
 * Supplies BaseRecyclerAdapter with the circle message row layout and a holder for it. getLayoutId
 * names the layout, and createViewHolder wraps each row view in CircleMessageViewHolder, whose
 * fifteen @Bind fields are filled by CircleMessageAdapter$CircleMessageViewHolder$$ViewBinder.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.CircleMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMessageAdapter extends BaseRecyclerAdapter<CircleMessage> {
    public CircleMessageAdapter() {
        // The branch never runs because Boolean.FALSE unboxes to false; it only keeps a reference
        // to Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_circle_message;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new CircleMessageViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Field names and ids must match the binder, which writes these fields directly by name; that
     * is why ButterKnife needs them package-visible, not private.
     */
    class CircleMessageViewHolder extends BaseViewHolder {
        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_msg_content)
        TextView tvMsgContent;
        @Bind(R.id.iv_share_url_thumb)
        ImageView ivShareUrlThumb;
        @Bind(R.id.tv_share_url_title)
        TextView tvShareUrlTitle;
        @Bind(R.id.ll_share_url)
        LinearLayout llShareUrl;
        @Bind(R.id.iv_share_img)
        ImageView ivShareImg;
        /**
         * The up, tip and down groups each pair an XTextView with a LinearLayout.
         */
        @Bind(R.id.xtv_circle_up)
        XTextView xtvCircleUp;
        @Bind(R.id.ll_circle_up)
        LinearLayout llCircleUp;
        @Bind(R.id.xtv_circle_tip)
        XTextView xtvCircleTip;
        @Bind(R.id.ll_circle_tip)
        LinearLayout llCircleTip;
        @Bind(R.id.xtv_circle_down)
        XTextView xtvCircleDown;
        @Bind(R.id.ll_circle_down)
        LinearLayout llCircleDown;

        public CircleMessageViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
