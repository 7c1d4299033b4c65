/*
 * Combines a SwipeRefreshLayout and a RecyclerView, inflated from one layout, into a single view
 * that forwards pull-to-refresh and reached-the-end events to one LoadListener. Header, load-more,
 * end flag, status and item listeners all live in the BaseBizAdapter and are reached through it,
 * so setAdapter must come first or checkAdapter throws. A vertical LinearLayoutManager is
 * installed at init; to get grid span handling, setLayoutManager must run before setAdapter.
 */
package com.android.project.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.project.R;

public class MyRecyclerView extends FrameLayout {

    /**
     * Status codes read by BaseBizAdapter; EMPTY and ERROR show one placeholder row instead of the
     * data.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerview;
    private RecyclerView.LayoutManager mLayoutManager;
    private LoadListener mLoadListener;
    /**
     * Used by the load-more gate and by every adapter-backed getter and setter below.
     */
    private BaseBizAdapter mAdapter;

    public interface LoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public MyRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recycleview_with_refresh, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.recycleview_with_refresh_swipeLayout);
        recyclerview = (RecyclerView) findViewById(R.id.recycleview_with_refresh_recyclerView);
        recyclerview.setNestedScrollingEnabled(false);
        // Overridden by setHasFixedSize(true) in initRecyclerView, which runs afterwards.
        recyclerview.setHasFixedSize(false);
        recyclerview.setFocusable(false);
        initRecyclerView();
    }

    /**
     * 配置信息
     */
    private void initRecyclerView() {
        recyclerview.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        // Added once and kept when setLayoutManager later replaces the manager, so any replacement
        // must still be a LinearLayoutManager or subclass.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //是否允许加载更多
                if (mAdapter.isHasLoadMore) {
                    if (mLoadListener != null) {
                        mLoadListener.onLoadMore();
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mLoadListener != null) {
                    mLoadListener.onRefresh();
                }
            }
        });
    }

    /**
     * 设置刷新状态
     */
    public void stopRefreshing(boolean isRefreshing) {
        // Passes the flag straight through: false hides the spinner and true shows it.
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * 监听loadmore和swipeview
     *
     * @param loadListener
     */
    public void setLoadListener(LoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public MyRecyclerView setLayoutManager(RecyclerView.LayoutManager layout) {
        mLayoutManager = layout;
        recyclerview.setLayoutManager(layout);
        return this;
    }

    /**
     * 获取layout
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Attaching runs the adapter's onAttachedToRecyclerView, which installs the grid span lookup
     * for the current layout manager.
     */
    public MyRecyclerView setAdapter(BaseBizAdapter adapter) {
        mAdapter = adapter;
        recyclerview.setAdapter(adapter);
        return this;
    }

    //可全局设置
    public MyRecyclerView setIsRefreshAble(boolean isRefreshAble) {
        swipeRefreshLayout.setEnabled(isRefreshAble);
        return this;
    }

    //可根据adapter局部设置
    public MyRecyclerView setHasLoadMore(boolean hasLoadMore) {
        checkAdapter();
        mAdapter.setHasLoadMore(hasLoadMore);
        return this;
    }

    public boolean isHasLoadMore() {
        checkAdapter();
        return mAdapter.isHasLoadMore();
    }


    public MyRecyclerView setHasHeadView(boolean hasHeadView) {
        checkAdapter();
        mAdapter.setHasHeadView(hasHeadView);
        return this;
    }

    public boolean isHasHeadView() {
        checkAdapter();
        return mAdapter.isHasHeadView();
    }

    public boolean isLoadMoreEnd() {
        checkAdapter();
        return mAdapter.isLoadMoreEnd();
    }

    /**
     * Unlike the other setters, this one notifies the adapter, so the footer rebinds at once.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        checkAdapter();
        mAdapter.setLoadMoreEnd(loadMoreEnd);
        mAdapter.notifyDataSetChanged();
    }

    public int getStatus() {
        checkAdapter();
        return mAdapter.getStatus();
    }

    /**
     * Does not notify; the adapter must be refreshed for the placeholder or the data to appear.
     */
    public void setStatus(int status) {
        checkAdapter();
        mAdapter.setStatus(status);
    }

    /**
     * Guards each adapter-backed call; the message asks the caller to set the adapter first.
     */
    private void checkAdapter() {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
    }

    public RecyclerView getRecyclerview() {
        return recyclerview;
    }

    /**
     * Same guard as checkAdapter, written inline; the listener is handed to BaseAdapter together
     * with the RecyclerView.
     */
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener listener) {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
        mAdapter.setOnItemClickListener(recyclerview, listener);
    }

    /**
     * Reuses OnItemClickListener for long presses; BaseBizAdapter's long-click handler consumes
     * the press only when its long-click listener is non-null.
     */
    public void setOnItemLongClickListener(BaseAdapter.OnItemClickListener listener) {
        if (mAdapter == null) {
            throw new IllegalArgumentException("请先设置adapter");
        }
        mAdapter.setItemOnLongClickListener(recyclerview, listener);
    }
}
