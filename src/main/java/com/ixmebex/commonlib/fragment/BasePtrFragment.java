package com.ixmebex.commonlib.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmebex.commonlib.ResIds;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.DividerDecoration;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.receiver.SignOutReceiver;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list fragment, the fragment twin of BasePtrActivity. Subclasses supply createAdapter()
 * (a LoadMoreAdapter or a BaseRecyclerAdapter) and override loadData(int) or loadPage(int); when
 * a page arrives they set pageList and pageItemCount (or call onLoadComplete(List)) and then call
 * onLoadComplete(), refreshComplete() or finishRefresh().
 */
public class BasePtrFragment<T> extends BaseFragment
        implements LoadMoreAdapter.OnLoadMoreListener, LoadMoreAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnItemClickListener, SignOutReceiver.SignOutListener {

    protected BaseActivity activity; // 宿主activity

    protected LinearLayout llNoData; // 缺省提示布局
    protected TextView tvNoData;

    protected PullToRefresh refreshLayout; // 下拉刷新
    protected RecyclerView recyclerView;

    private RecyclerView.Adapter<?> adapter;

    protected List<T> items = new ArrayList<>(); // 内容列表
    protected List<T> pageList; // the page just loaded, merged into items on completion
    protected int pageItemCount;
    protected int currentPage = 1; // 当前页（用于分页）
    protected int pageSize = 20;
    protected int refreshCount = 0;
    protected boolean needRefresh = false; // true: the next page replaces the list
    /**
     * These values match the footer states in LoadMoreAdapter.
     */
    private int loadState = 0; // 0: 就绪, 1: 加载中, 2: 已全部加载

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return ResIds.LayoutRes.fragment_base_ptr;
    }

    @Override
    protected void initView() {
        super.initView();
        llNoData = (LinearLayout) rootView.findViewById(ResIds.IdRes.ll_no_data);
        tvNoData = (TextView) rootView.findViewById(ResIds.IdRes.tv_no_data);
        refreshLayout = (PullToRefresh) rootView.findViewById(ResIds.IdRes.ptr_content);
        recyclerView = (RecyclerView) rootView.findViewById(ResIds.IdRes.rv_base_list);
        initRefresh();
        if (recyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerDecoration(ResIds.DrawableRes.horizontal_divider));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.Adapter<?> adapter = getAdapter();
                    if (adapter == null || adapter.getItemCount() == 0 || dy <= 0) return;
                    // No further page is requested while one is loading or after the last page.
                    if (loadState != 0) return;
                    // A plain BaseRecyclerAdapter list pages only when the subclass enables it.
                    if (!(adapter instanceof LoadMoreAdapter) && !isLoadMoreEnabled()) return;
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        loadPage(currentPage + 1); // 到底部加载下一页
                    }
                }
            });
            attachAdapter(getAdapter());
        }
    }

    @SuppressWarnings("unchecked")
    private void attachAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof LoadMoreAdapter) {
            LoadMoreAdapter<T> loadMoreAdapter = (LoadMoreAdapter<T>) adapter;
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

    /**
     * A pull starts a reload from the first page after one second.
     */
    protected void initRefresh() {
        if (refreshLayout == null) return;
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(1);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the rows (the LoadMoreAdapter footer is one view reused), so the adapter can
        // serve the next view of this fragment.
        if (recyclerView != null) recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start, including a return to this screen, reloads from the first page.
        loadPage(1); // 触发加载
    }

    @Override
    public void onResume() {
        super.onResume();
        SignOutReceiver.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SignOutReceiver.unregister(this);
    }

    /**
     * The user's data is gone, so the list is loaded again from the first page.
     */
    @Override
    public void onSignOut() {
        loadPage(1);
    }

    /**
     * null for a screen without a list; subclasses return their adapter.
     */
    protected RecyclerView.Adapter<?> createAdapter() {
        return null;
    }

    protected RecyclerView.Adapter<?> getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    /**
     * Only for lists with a BaseRecyclerAdapter: whether scrolling to the end loads the next page.
     * LoadMoreAdapter lists always page through their footer.
     */
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onLoadMore() {
        if (loadState == 0) loadPage(currentPage + 1);
    }

    /**
     * Subclasses override this or loadData(int); both are reached, as this hands on to loadData.
     */
    protected void loadPage(int page) {
        loadData(page);
    }

    protected void loadData(int page) {
        // The base only marks the load as running. The fetch itself belongs to the subclass.
        currentPage = page;
        loadState = 1;
        updateLoadState();
    }

    /**
     * Ends a load with the given page (null when the load failed).
     */
    public void onLoadComplete(List<T> page) {
        pageList = page;
        pageItemCount = page == null ? 0 : page.size();
        onLoadComplete();
    }

    public void onLoadComplete() {
        if (refreshLayout != null) refreshLayout.refreshComplete();
        if (pageList != null) {
            // Page 1 replaces the list. Later pages append to it.
            if (currentPage == 1 || needRefresh) items.clear();
            needRefresh = false;
            mergeExtraItems();
            pageList = null;
            // A short page is the last one.
            loadState = pageItemCount < pageSize ? 2 : 0;
        } else {
            // Nothing arrived: the same page can be asked for again.
            if (currentPage > 1) currentPage--;
            loadState = 0;
        }
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        updateLoadState();
    }

    public void refreshComplete() {
        onLoadComplete();
    }

    public void finishRefresh() {
        onLoadComplete();
    }

    protected void mergeExtraItems() {
        if (pageList != null) {
            items.addAll(pageList);
        }
    }

    private void updateLoadState() {
        if (getAdapter() instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter<?>) getAdapter()).setLoadState(loadState);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemLongClick(int position, RecyclerView.ViewHolder holder) {

    }
}
