// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener: both the refresh and the load-more callback.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
