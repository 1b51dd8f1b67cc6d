/*
 * Composite list widget that inflates a layout holding an UltraRefreshView, a ListView inside an
 * UltraLoadMoreView, and a frame for an empty view. It wires pull-down refresh and automatic
 * load-more to the caller's UltraPullToRefreshHandler. The constructor inflates the children and
 * onFinishInflate looks them up and installs the listeners, so methods that use these fields work
 * only after inflation finishes. A refresh clears the empty view, calls the handler and restores
 * the load-more footer. Callers then report back through ultraRefreshComplete or
 * ultraLoadMoreComplete, which attach the empty frame when the list has no data rows.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvavia.buyer.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新、上拉加载更多的基类封装widget
 */

public class UltraPullToRefresh extends LinearLayout {

    private ListView mPullToRefreshListView;
    private UltraLoadMoreView mLoadMoreListViewContainer;
    private BaseAdapter mAdapter;
    private UltraPullToRefreshHandler mUltraPullToRefreshHandler;
    /**
     * Holds the caller's empty view; the frame becomes the ListView's empty view only once a
     * completion call finds no data rows.
     */
    private FrameLayout mFlEmpty;

    private UltraRefreshView mPtrFrameLayout;

    public UltraPullToRefresh(Context context) {
        super(context);
    }

    public UltraPullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraPullToRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_ultra_pull_to_refresh, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initData();
    }

    private void initViews() {
        mFlEmpty = (FrameLayout) findViewById(R.id.mFlEmpty);

        mPtrFrameLayout = (UltraRefreshView) findViewById(R.id.mPtrClassicFrame);

        mPullToRefreshListView = (ListView) findViewById(R.id.mPullToRefreshListView);

        mLoadMoreListViewContainer = (UltraLoadMoreView) findViewById(R.id.mLoadMoreListViewContainer);

        // auto load more
        mLoadMoreListViewContainer.setAutoLoadMore(true);
    }

    private void initData() {
        // PullToRefresh listener
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the ListView itself, not the generic content view,
                // is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mPullToRefreshListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ultraHandleRefresh();
            }
        });

        // load more
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                ultraHandleLoadMore();
            }
        });

    }

    public ListView getUltraPullToRefreshListView() {
        return mPullToRefreshListView;
    }

    /**
     * 设置数据列表的 adapter
     *
     * @param adapter 列表 adapter
     *
     */
    public void setUltraAdapter(BaseAdapter adapter) {
        // mAdapter is stored only when the list exists, so ultraRefreshComplete later notifies the
        // same adapter the list displays.
        if (getUltraPullToRefreshListView() != null) {
            mAdapter = adapter;
            getUltraPullToRefreshListView().setAdapter(adapter);
        }
    }

    public void setUltraEmptyView(View view) {
        if (mFlEmpty != null) {
            // Only child 0 is removed, so each call swaps the previous empty view for the new one.
            if (mFlEmpty.getChildCount() > 0) {
                mFlEmpty.removeViewAt(0);
            }
            mFlEmpty.addView(view);
        }
    }

    /**
     * 手动刷新
     *
     */
    public void ultraRefresh() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.autoRefresh();
        }
    }

    /**
     * 刷新完毕
     *
     */
    public void ultraRefreshComplete() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
        // 列表为空时显示空视图，否则通知数据刷新
        if (mPullToRefreshListView.getAdapter()!= null && mPullToRefreshListView.getAdapter().getCount()
                - mPullToRefreshListView.getHeaderViewsCount() - mPullToRefreshListView.getFooterViewsCount() <= 0) {
            // Once headers or footers are attached, getAdapter returns a wrapping adapter whose
            // count includes them, which is why they are subtracted; one footer and no data rows
            // gives 1 - 0 - 1 = 0, so the empty frame is installed unless an empty view is already
            // set.
            if (mPullToRefreshListView.getEmptyView() == null) {
                mPullToRefreshListView.setEmptyView(mFlEmpty);
            }
        } else if (mAdapter!= null && mAdapter.getCount() > 0) {
            // When data rows exist, the adapter is notified only if mAdapter itself reports rows.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param result 本次加载结果是否为空
     * @param hasMore 是否还有更多数据
     *
     */
    public void ultraLoadMoreComplete(boolean result, boolean hasMore) {
        // The container updates its footer state first; with hasMore false UltraLoadMoreView also
        // detaches its footer, so the count below is taken afterwards.
        mLoadMoreListViewContainer.loadMoreFinish(result, hasMore);

        // 去掉 header/footer 后的真实条目数
        int trueChildCount = mPullToRefreshListView.getAdapter().getCount();
        trueChildCount -= mPullToRefreshListView.getHeaderViewsCount();
        trueChildCount -= mPullToRefreshListView.getFooterViewsCount();
        if (mPullToRefreshListView.getAdapter()!= null && trueChildCount <= 0) {
            if (mPullToRefreshListView.getEmptyView() == null) {
                mPullToRefreshListView.setEmptyView(mFlEmpty);
            }
        }
    }

    public void setUltraPullToRefreshHandler(UltraPullToRefreshHandler ultraPullToRefreshHandler) {
        mUltraPullToRefreshHandler = ultraPullToRefreshHandler;
    }

    private void ultraHandleRefresh() {
        // The empty view is detached only when a handler will reload data, and it stays hidden
        // until a completion call decides again whether rows exist.
        if (mUltraPullToRefreshHandler != null) {
            // 刷新前先清除空视图
            mPullToRefreshListView.setEmptyView(null);

            mUltraPullToRefreshHandler.ultraRefresh();
        }

        // 刷新时恢复 loadMore 的 footer
        if (mLoadMoreListViewContainer!= null) {
            // Runs whether or not a handler is set, so a footer removed after the last page is
            // back in place before the next load-more.
            mLoadMoreListViewContainer.refreshFooterWhenRefresh();
        }
    }

    private void ultraHandleLoadMore() {
        if (mUltraPullToRefreshHandler != null) {
            mUltraPullToRefreshHandler.ultraLoadMore();
        }
    }

    /**
     * 暴露給外部UltraLoadMoreView，设置 notice No More 内容
     *
     * @param msg 没有更多数据时，弹出的消息
     */
    public void setNoticeNoMoreMessage(String msg) {
        // mLoadMoreListViewContainer is only assigned in onFinishInflate, so this must be called
        // after inflation finishes.
        mLoadMoreListViewContainer.setNoticeNoMoreMessage(msg);
    }

    /**
     * Callbacks the caller implements: ultraRefresh runs on a pull or after ultraRefresh(), and
     * ultraLoadMore runs when the container asks for the next page.
     */
    public interface UltraPullToRefreshHandler {
        /**
         * 刷新
         */
        public void ultraRefresh();

        /**
         * 加载更多
         */
        public void ultraLoadMore();
    }

}
