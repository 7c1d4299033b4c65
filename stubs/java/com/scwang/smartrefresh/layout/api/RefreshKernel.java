// Stand-in for com.scwang.smartrefresh.layout.api.RefreshKernel: what a header or footer is handed when the layout takes it on.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
