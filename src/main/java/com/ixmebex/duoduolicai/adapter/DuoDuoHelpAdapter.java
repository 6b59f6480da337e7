/*
 * Shows Spread items as numbered titles in item_duoduo_help rows, one per entry of the inherited
 * items list. The base LoadMoreAdapter inflates the layout and calls bindItemViewHolder with each
 * position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Spread;

public class DuoDuoHelpAdapter extends LoadMoreAdapter<Spread> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_duoduo_help;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new DuoDuoHelpViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Spread spread = items.get(i);
        DuoDuoHelpViewHolder duoduoHelpViewHolder = (DuoDuoHelpViewHolder) viewHolder;
        // Numbering is 1-based from the position, so position 0 shows "1. " plus the title, and a
        // null title is rendered as the text null by string concatenation.
        duoduoHelpViewHolder.title.setText((i + 1) + ". " + spread.getTitle());
    }

    /**
     * Its title field is filled by DuoDuoHelpAdapter$DuoDuoHelpViewHolder_ViewBinding.
     */
    public class DuoDuoHelpViewHolder extends LoadMoreAdapter.BoundViewHolder {

        @BindView(R.id.tv_help_center_title)
        TextView title;

        public DuoDuoHelpViewHolder(View itemView) {
            super(itemView);
        }
    }
}
