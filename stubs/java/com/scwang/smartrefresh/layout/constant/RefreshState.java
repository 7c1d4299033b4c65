// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState: the states a SmartRefreshLayout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, LoadReleased, Loading
}
