/*
 * Lists help entries as rows that expand and collapse, using LoadMoreAdapter to inflate
 * item_help_center_detail and create holders. Each bind starts a row collapsed and attaches a
 * click handler. The handler flips the holder's expanded flag and shows or hides the HTML body and
 * the arrow to match. Like the plain help list, it reports only real items and one view type.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Spread;

public class HelpCenterDetailAdapter extends LoadMoreAdapter<Spread> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_help_center_detail;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new HelpCenterDetailViewHold(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HelpCenterDetailViewHold viewHolder = (HelpCenterDetailViewHold) holder;
        Spread help = getItem(position);
        viewHolder.tvTitle.setText(help.getTitle());
        // A recycled holder may still be expanded from another entry, so the flag, the body
        // visibility and the arrow are all reset together.
        viewHolder.expanded = false;
        viewHolder.tvRemark.setVisibility(View.GONE);
        viewHolder.ivMore.setImageResource(R.mipmap.ic_content_down);
        // The listener captures the holder rather than a position. A new listener replaces the old
        // one on each bind, so a click always acts on the entry currently bound.
        viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.expanded = !viewHolder.expanded;
                viewHolder.tvRemark.setVisibility(viewHolder.expanded ? View.VISIBLE : View.GONE);
                viewHolder.ivMore.setImageResource(viewHolder.expanded ? R.mipmap.ic_content_up : R.mipmap.ic_content_down);

            }
        });
        // The content is parsed as HTML, so its markup is rendered as styled text rather than
        // shown as tags.
        viewHolder.tvRemark.setText(Html.fromHtml(help.getContent()));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The count is 0 when items is null or empty, otherwise its size, with no extra paging row.
     */
    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    public class HelpCenterDetailViewHold extends LoadMoreAdapter.BoundViewHolder {
        /**
         * True while the remark is shown. Only this adapter's bind and click handler change it.
         */
        boolean expanded;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public HelpCenterDetailViewHold(View view) {
            super(view);
        }
    }
}
