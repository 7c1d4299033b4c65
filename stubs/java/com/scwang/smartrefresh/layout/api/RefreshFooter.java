// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter: the view a SmartRefreshLayout shows while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
