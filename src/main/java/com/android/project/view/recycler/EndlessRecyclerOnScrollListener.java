/*
 * Calls onLoadMore when scrolling stops with the final list position fully visible, but only if
 * the last scroll step moved toward the end of the list. onScrolled records that direction on
 * every step, and onScrollStateChanged checks it once the state becomes idle.
 */
package com.android.project.view.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager, or the cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的item position
            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
            int itemCount = manager.getItemCount();

            // 判断是否滚动到底部, 并且是向上滚动
            if (lastCompletelyVisibleItemPosition == (itemCount - 1) && isSlidingUpward) {
                onLoadMore();
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向上滚动
        isSlidingUpward = dy > 0;
    }

    //加载更多回调
    public abstract void onLoadMore();
}
