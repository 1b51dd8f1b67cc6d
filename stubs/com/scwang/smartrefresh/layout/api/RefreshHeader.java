// Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which can't be had here: the view
// shown above the content while a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Lacks the library's getSpinnerStyle, setPrimaryColors and pull callbacks.
 */
public interface RefreshHeader {

    View getView();

    /**
     * Called when a refresh starts; height is the header's height in pixels.
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * Called when the refresh is finished; returns how long (ms) the header stays before it is hidden.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
