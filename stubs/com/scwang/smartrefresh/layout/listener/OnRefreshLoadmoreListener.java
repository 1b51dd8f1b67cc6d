// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which can't be had here: told when
// a refresh or a load-more starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
