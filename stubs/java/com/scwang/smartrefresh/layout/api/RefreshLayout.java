// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout: the layout as its header, footer and listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
