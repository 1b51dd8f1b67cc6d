// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which can't be had here: what a
// refresh layout offers its listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Lacks the library's setters, such as setEnableRefresh and setOnRefreshListener.
 */
public interface RefreshLayout {

    /**
     * Starts a refresh as a pull-down would; false when one is already running or refresh is off.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as a pull-up would; false when one is already running or load-more is off.
     */
    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
