// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which can't be had here: the view
// shown below the content while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /**
     * Called when a load-more starts; height is the footer's height in pixels.
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * Called when the load-more is finished; returns how long (ms) the footer stays before it is hidden.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
