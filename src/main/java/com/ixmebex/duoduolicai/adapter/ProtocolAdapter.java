/*
 * Shows a paged list of images, one per URL string, each loaded by Glide into the row's image
 * view.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.common.DDApp;

public class ProtocolAdapter extends LoadMoreAdapter<String> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_protocol;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new ProtocolViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = items.get(position);
        // Glide gets the application context, so loads follow the app's lifetime rather than a
        // screen's. RESULT caches the final transformed image on disk rather than the source.
        // Loading into a recycled view replaces that view's earlier request.
        Glide.with(DDApp.getAppContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .f()
                .d()
                .into(((ProtocolViewHolder) holder).ivProtocol);
    }

    public class ProtocolViewHolder extends BoundViewHolder {
        @BindView(R.id.iv_protocol)
        ImageView ivProtocol;

        public ProtocolViewHolder(View itemView) {
            super(itemView);
        }
    }
}
