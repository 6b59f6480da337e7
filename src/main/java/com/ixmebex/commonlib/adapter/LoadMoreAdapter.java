/*
 * RecyclerView adapter that lists items and, unless allLoaded is set, adds one trailing footer row
 * showing the load state. State 0 shows ready text and a tap asks the load-more listener for the
 * next page, 1 shows a spinner, and 2 shows the end text; both 1 and 2 remove the tap handler.
 * Subclasses supply the item layout, holder creation and binding, while the adapter forwards
 * clicks and long clicks on item rows unless clickable is false. The item list is held by
 * reference, and a null or empty list yields zero rows, footer included.
 */
package com.ixmebex.commonlib.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmebex.commonlib.ResIds;

import java.util.List;

/**
 * 支持加载更多的通用适配器基类.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private OnItemClickListener itemListener;
    private OnLoadMoreListener loadMoreListener; //分页加载回调接口

    /**
     * Same 0, 1, 2 codes as the owning screen; read by updateFooter.
     */
    private int loadState;
    private boolean allLoaded = false;  //是否已全部加载

    private View footerView; //刷新的内容
    protected List<T> items; //列表内容, 子类通过 getItems 可获得列表元素
    protected boolean clickable = true; //是否支持点击, 控制点击事件的触发

    public LoadMoreAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            // Each footer holder gets its own view. footerView tracks the most recently created or
            // bound footer, and updateFooter() acts on it.
            footerView = LayoutInflater.from(parent.getContext()).inflate(ResIds.LayoutRes.item_refresh_foot, parent, false);
            holder = new FooterViewHolder(footerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = createItemViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) return 0;
        // With 20 items and allLoaded false there are 21 rows and the footer is at position 20.
        return allLoaded ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (!allLoaded && position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            if (allLoaded) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                // Tracks the bound footer so later setLoadState calls update the row on screen.
                footerView = holder.itemView;
                updateFooter();
            }
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    if (clickable && itemListener != null) itemListener.onItemClick(position, holder);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickable && itemListener != null)
                        itemListener.onItemLongClick(position, holder);
                    // Returning false leaves the long press unconsumed, so the row's click
                    // listener also fires when the finger lifts.
                    return false;
                }
            });
            bindItemViewHolder(holder, position);
        }
    }

    protected abstract int getItemLayoutId();

    protected abstract RecyclerView.ViewHolder createItemViewHolder(View itemView);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position);

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Before any footer exists the state is only stored; binding the footer applies it later.
        if (footerView == null) {
            return;
        }
        updateFooter();
    }

    public void setAllLoaded(boolean allLoaded) {
        // Changes the row count; callers must notify the adapter for the footer to appear or
        // vanish.
        this.allLoaded = allLoaded;
    }

    public void setItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        // Item positions match list indexes because the footer is always the last row.
        return getItems().get(position);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private void updateFooter() {
        // Looks up the views on footerView each time, since it may point to a different footer
        // holder than before.
        ProgressBar progressBar = (ProgressBar) footerView.findViewById(ResIds.IdRes.pb_loading);
        TextView stateText = (TextView) footerView.findViewById(ResIds.IdRes.tv_load_state);

        switch (loadState) {
            case 0: //加载前准备
                progressBar.setVisibility(View.GONE);
                stateText.setText(ResIds.ResString.tips_load_ready);
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the ready state a tap requests the next page, which also serves as a
                        // retry after a failed load.
                        if (loadMoreListener != null) loadMoreListener.onLoadMore(); //可再次加载
                    }
                });
                break;
            case 1: //加载中
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
                stateText.setText(ResIds.ResString.tips_load_doing);
                footerView.setOnClickListener(null);
                break;
            case 2: //加载结束
                progressBar.setVisibility(View.GONE);
                stateText.setText(ResIds.ResString.tips_load_over);
                footerView.setOnClickListener(null);
                break;
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        private TextView stateText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(ResIds.IdRes.pb_loading);
            stateText = (TextView) view.findViewById(ResIds.IdRes.tv_load_state);
            progressBar.setVisibility(View.GONE);
            // A new footer starts in the ready look until bound with the stored state.
            stateText.setText(ResIds.ResString.tips_load_ready);
        }
    }

    /**
     * use ButterKnife to bind Holder
     */
    public static class BoundViewHolder extends RecyclerView.ViewHolder {

        public BoundViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields of a subclass holder to views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);

        void onItemLongClick(int position, RecyclerView.ViewHolder holder);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(); // 加载更多
    }

}
