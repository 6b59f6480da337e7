/*
 * Paged list screen with pull-to-refresh over a RecyclerView. Subclasses return an adapter from
 * createAdapter and fetch data in loadData or loadPage, then report back through one of the
 * onLoadComplete methods. Page number (starting at 1) and loadState (0 ready, 1 loading, 2 all
 * loaded) are shared with a LoadMoreAdapter footer through updateLoadState. Page 1 loads on every
 * onStart and on each pull, while the next page loads when scrolling reaches the end or the footer
 * is tapped. Each finished page moves from extraItems into items, the same list the adapter reads.
 */
package com.ixmebex.commonlib.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmebex.commonlib.ResIds;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BasePtrActivity<T> extends BaseActivity
        implements LoadMoreAdapter.OnLoadMoreListener,
        LoadMoreAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Set to page * pageSize after each load and compared with items' size to detect the end.
     */
    public int pageLimit; // 列表内的索引分页

    protected LinearLayout llNoData; // 缺省提示布局
    protected TextView tvNoData;

    protected PullToRefresh refreshLayout; // 下拉刷新
    protected RecyclerView recyclerView;

    protected RecyclerView.Adapter<?> adapter; // a LoadMoreAdapter or a BaseRecyclerAdapter

    protected List<T> items = new ArrayList<>(); // 内容列表
    /**
     * Last page handed to onLoadComplete(List), appended to items by mergeExtraItems.
     */
    protected List<T> extraItems = new ArrayList<>();
    protected String type; // 操作类型
    private int page = 1; // 当前页（用于分页）
    protected int pageSize = 20;
    private int loadState = 0; // 0: 就绪, 1: 加载中, 2: 已全部加载
    /**
     * Number of items in the last page given to onLoadComplete(List).
     */
    protected int refreshCount = 0;
    /**
     * False while a load is pending, true once onLoadComplete has run.
     */
    protected boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return ResIds.LayoutRes.activity_base_ptr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llNoData = (LinearLayout) findViewById(ResIds.IdRes.ll_no_data);
        tvNoData = (TextView) findViewById(ResIds.IdRes.tv_no_data);
        refreshLayout = (PullToRefresh) findViewById(ResIds.IdRes.ptr_content);
        recyclerView = (RecyclerView) findViewById(ResIds.IdRes.rv_base_list);
        // Intent extra "type"; null when the caller did not pass it.
        type = getIntent().getStringExtra("type");
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the one-second delay a refresh is skipped if a load is already
                        // running, so two loads never overlap.
                        if (loadState == 1) return;
                        page = 1;
                        loadPage(page);
                    }
                }, 1000);
            }
        });
        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            addDivider();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (adapter == null || adapter.getItemCount() == 0) return;
                    // No paging while loading or once everything is loaded.
                    if (loadState == 1 || loadState == 2) return;
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int pageAdd = layoutManager.getItemCount();
                    if (usePreload()) {
                        // With 20 rows, preloading starts when position 17 or later is visible
                        // during a downward scroll.
                        if (lastVisibleItemPosition >= pageAdd - 3 && dy > 0) { //PreLoad
                            page++;
                            loadPage(page);
                        }
                    } else {
                        // Without preload the footer is the extra last row, so with 20 items the
                        // next page loads when position 20, the footer, is visible.
                        if (lastVisibleItemPosition == pageAdd - 1) { // 到底部加载下一页
                            page++;
                            loadPage(page);
                        }
                    }
                }
            });
            adapter = createAdapter();
            if (adapter instanceof LoadMoreAdapter) {
                LoadMoreAdapter<T> loadMoreAdapter = (LoadMoreAdapter<T>) adapter;
                // In preload mode the adapter is told allLoaded, which drops the footer row since
                // scrolling already loads ahead.
                loadMoreAdapter.setAllLoaded(usePreload());
                // The adapter gets this same list instance, so merges show after
                // notifyDataSetChanged.
                loadMoreAdapter.setItems(items);
                loadMoreAdapter.setLoadState(loadState);
                loadMoreAdapter.setItemClickListener(this);
                loadMoreAdapter.setLoadMoreListener(this);
            } else if (adapter instanceof BaseRecyclerAdapter) {
                BaseRecyclerAdapter<T> recyclerAdapter = (BaseRecyclerAdapter<T>) adapter;
                recyclerAdapter.setData(items);
                recyclerAdapter.setOnItemClickListener(this);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the screen reloads from the first page.
        page = 1;
        loadPage(page); // 触发加载
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPage(page);
    }

    /**
     * Ends a load with the given page (null when the load failed), for callbacks outside the
     * subclass; the fragment twin is BasePtrFragment.onLoadComplete(List).
     */
    public void onLoadComplete(List<T> pageItems) {
        // A null page is treated as empty, giving refreshCount 0.
        extraItems = pageItems == null ? new ArrayList<T>() : pageItems;
        refreshCount = extraItems.size();
        onLoadComplete();
        // A failed later page steps back so the next try asks for it again: page 3 failing with 40
        // items first yields state 2 (60 > 40), then page 2 and ready state, so the footer offers
        // a retry.
        if (pageItems == null && page > 1) {
            page--;
            loadState = 0;
            updateLoadState();
        }
    }

    public void onLoadComplete() {
        loaded = true;
        refreshLayout.refreshComplete();
        loadState = 0;
        pageLimit = page * pageSize;
        // A screen without a list (no adapter) only ends its refresh here.
        if (refreshLayout == null || recyclerView == null || adapter == null) return;
        // Page 1 replaces the list; later pages append.
        if (page == 1) items.clear();
        mergeExtraItems();
        adapter.notifyDataSetChanged();
        // A short page means the end: page 2 of size 20 gives a limit of 40, so 35 items set state
        // 2 and 40 items leave 0.
        loadState = pageLimit > items.size() ? 2 : 0;
        updateLoadState();
    }

    protected void addDivider() {
        // Adds a horizontal divider between rows; subclasses override to change or drop it.
        recyclerView.addItemDecoration(new DividerDecoration(ResIds.DrawableRes.horizontal_divider));
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        // Only a LoadMoreAdapter or BaseRecyclerAdapter gets items and listeners wired in
        // onCreate.
        return null;
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemLongClick(int position, RecyclerView.ViewHolder holder) {

    }

    protected boolean usePreload() {
        // Default false: the next page loads when the last row comes into view.
        return false;
    }

    protected void mergeExtraItems() {
        if (extraItems != null) {
            items.addAll(extraItems);
        }
    }

    protected void loadPage(int page) {
        loaded = false;
        // The loading state reaches the footer before loadData runs, so the spinner shows during
        // the fetch.
        loadState = 1;
        updateLoadState();
        loadData(page);
    }

    /**
     * Subclasses override this or loadPage(int); loadPage hands on to it.
     */
    protected void loadData(int page) {
    }

    private void updateLoadState() {
        // Only a LoadMoreAdapter has a footer that shows the load state.
        if (adapter instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter<?>) adapter).setLoadState(loadState);
        }
    }
}
