/*
 * Lists Inform notices through LoadMoreAdapter, and each row shows the title, the send date and
 * the content. The base class inflates item_inform_center and builds holders with
 * createItemViewHolder. bindItemViewHolder then fills the three text views for each position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Inform;

public class InformCenterAdapter extends LoadMoreAdapter<Inform> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inform_center;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new InformCenterViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the notice straight from items by position rather than through getItem. The holder
        // is cast again for each of the three fields.
        Inform inform = items.get(position);
        ((InformCenterViewHolder) holder).title.setText(inform.getTitle());
        ((InformCenterViewHolder) holder).time.setText(DateUtils.formatDate("yyyy-MM-dd",inform.getSendTime()*1000L));
        ((InformCenterViewHolder) holder).content.setText(inform.getContent());
    }

    public class InformCenterViewHolder extends LoadMoreAdapter.BoundViewHolder {


        @BindView(R.id.tv_inform_center_title)
        TextView title;
        @BindView(R.id.tv_inform_center_time)
        TextView time;
        @BindView(R.id.tv_inform_center_content)
        TextView content;

        public InformCenterViewHolder(View view) {
            super(view);
        }
    }
}
