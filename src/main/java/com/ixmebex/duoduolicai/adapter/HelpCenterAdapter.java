/*
 * Shows a list of Spread help topics, one title per row, using LoadMoreAdapter for inflation and
 * holder creation. It replaces the base count and view-type logic, so the list holds exactly the
 * items.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Spread;

public class HelpCenterAdapter extends LoadMoreAdapter<Spread> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_help_center;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new HelpCenterViewHold(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpCenterViewHold viewHold = (HelpCenterViewHold) holder;
        Spread item = getItem(position);
        viewHold.tvTitle.setText(item.getTitle());
    }


    /**
     * The count is just the item count: 0 when items is null or empty, otherwise its size. No
     * extra row is added for paging.
     */
    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return  items.size();
        }
    }


    /**
     * Every position reports type 0, so all rows share one view type and one kind of holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class HelpCenterViewHold extends LoadMoreAdapter.BoundViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public HelpCenterViewHold(View view) {
            super(view);
        }
    }
}
