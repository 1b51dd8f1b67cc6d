/*
 * Wraps a list supplied by a subclass and turns scrolling to its end into paged loading. A scroll
 * listener installed at inflation marks when the end is visible. Once scrolling stops there, it
 * either starts a load through the LoadMoreHandler or tells the LoadMoreUIHandler to wait for a
 * tap. Every path shares the flags mIsLoading, mHasMore and mListEmpty, and only loadMoreFinish
 * resets them, so the handler must call it after each page or no further load starts.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * Load-more container around a list, like cube-sdk's LoadMoreContainerBase: reaching the bottom
 * asks the LoadMoreHandler for the next page, and the footer follows the state through the
 * LoadMoreUIHandler. Reaching the bottom when there is no more data calls noticeNoMore.
 */
public abstract class UltraLoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    /**
     * The caller's listener is kept here and fed every event, because the container's own listener
     * takes the list's single listener slot.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private LoadMoreHandler mLoadMoreHandler;

    private boolean mIsLoading;
    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;
    private boolean mShowLoadingForFirstPage = true;
    /**
     * Whether the last finished load was empty. It starts true, so the first load's loading UI
     * depends on mShowLoadingForFirstPage.
     */
    private boolean mListEmpty = true;

    private View mFooterView;
    private AbsListView mAbsListView;

    public UltraLoadMoreContainerBase(Context context) {
        super(context);
    }

    public UltraLoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list is looked up first because addFooterView and installScrollListener both act on
        // it; a footer set before inflation is attached now.
        mAbsListView = retrieveAbsListView();
        if (mFooterView != null) {
            addFooterView(mFooterView);
        }
        installScrollListener(new AbsListView.OnScrollListener() {
            private boolean mIsEnd;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                // Loading is triggered only when scrolling comes to rest at the end, not on every
                // scroll frame.
                if (scrollState == SCROLL_STATE_IDLE && mIsEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // True once the last visible row reaches the second-to-last item or beyond; for
                // example, first 10, visible 9 and total 20 give 19 >= 19.
                mIsEnd = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    /**
     * Puts the container's scroll listener on the list.
     */
    protected void installScrollListener(AbsListView.OnScrollListener listener) {
        mAbsListView.setOnScrollListener(listener);
    }

    private void onReachBottom() {
        if (mIsLoading) {
            return;
        }
        if (!mHasMore) {
            // The no-more notice is skipped when the last load came back empty.
            if (!mListEmpty) {
                noticeNoMore(getContext());
            }
            return;
        }
        if (mAutoLoadMore) {
            performLoadMore();
        } else if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void performLoadMore() {
        if (mIsLoading || !mHasMore) {
            return;
        }
        // Set before the handlers run, so a bottom reach or footer tap during the load returns at
        // the guard above.
        mIsLoading = true;
        // The loading UI shows for a non-empty list, and for an empty one only when
        // mShowLoadingForFirstPage is set.
        if (mLoadMoreUIHandler != null && (!mListEmpty || mShowLoadingForFirstPage)) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Before inflation ends the view is only kept; afterwards it replaces the current footer. A tap
     * on it loads the next page.
     */
    @Override
    public void setLoadMoreView(View view) {
        // Only a footer already attached is removed, which means after inflation and only when a
        // different view replaces it.
        if (mAbsListView != null && mFooterView != null && mFooterView != view) {
            removeFooterView(mFooterView);
        }
        mFooterView = view;
        // Taps go through performLoadMore, so they are ignored while loading or when no more data
        // exists.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performLoadMore();
            }
        });
        if (mAbsListView != null) {
            addFooterView(view);
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    /**
     * @param emptyResult 本次加载结果是否为空
     * @param hasMore     是否还有更多数据
     */
    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mListEmpty = emptyResult;
        mIsLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    protected abstract void addFooterView(View view);

    protected abstract void removeFooterView(View view);

    protected abstract AbsListView retrieveAbsListView();

    /**
     * 滑到底部且没有更多数据时的提示
     */
    protected abstract void noticeNoMore(Context context);
}
