// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader: the view a SmartRefreshLayout shows while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
