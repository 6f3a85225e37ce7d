package com.scwang.smartrefresh.layout.api;

/** Replacement for the pull-to-refresh library's interface (see SmartRefreshLayout). */
public interface RefreshLayout {
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();
}
