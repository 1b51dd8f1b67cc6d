/*
 * Combines a pull-to-refresh frame, a sticky-header list and a load-more container, all inflated
 * from one layout, and forwards their refresh and load-more events to a single external handler.
 * The child views are looked up in onFinishInflate, and the listeners are installed only after
 * that. Starting a refresh restores the list and hides the empty container before the handler
 * runs. Finishing a refresh or a load-more swaps in the empty container when the adapter holds no
 * rows beyond headers and footers.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvavia.buyer.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UltraStickyPullToRefresh extends LinearLayout {

	private FrameLayout mFlEmpty;

	private UltraRefreshView mPtrFrameLayout;
	private UltraStickyLoadMoreView mLoadMoreListViewContainer;

	private ListView mPullToRefreshListView;// 绑定listView
	private StickyListHeadersListView mSticky;// 悬停部分

	private UltraStickyPullToRefreshHandler mUltraPullToRefreshHandler;

	public UltraStickyPullToRefresh(Context context) {
		super(context);
	}

	public UltraStickyPullToRefresh(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UltraStickyPullToRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is attached to this LinearLayout, so its child ids are later found with
		// findViewById on this view.
		LayoutInflater.from(context).inflate(R.layout.view_ultra_sticky_pull_to_refresh, this, true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// initViews must run before initData because the listeners installed there read the fields
		// it fills.
		initViews();
		initData();
	}

	private void initViews() {
		mFlEmpty = (FrameLayout) findViewById(R.id.mFlEmpty);

		mPtrFrameLayout = (UltraRefreshView) findViewById(R.id.mPtrClassicFrame);
		mSticky = (StickyListHeadersListView) findViewById(R.id.mPullToRefreshListView);
		// The inner ListView wrapped by the sticky view is kept separately: header and footer
		// counts and the empty view are read from it, while the adapter is set on the sticky
		// wrapper.
		mPullToRefreshListView = mSticky.getWrappedList();
		mLoadMoreListViewContainer = (UltraStickyLoadMoreView) findViewById(R.id.mLoadMoreListViewContainer);
		mLoadMoreListViewContainer.setAutoLoadMore(true);
	}

	private void initData() {
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-down is checked against the inner list rather than the content view the
				// frame passes in, so a refresh can start only when that list cannot scroll
				// further up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mPullToRefreshListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				ultraHandleRefresh();
			}
		});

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
	 * 通过 外部 设置数据的更新
	 * 
	 * @param adapter
	 */
	public void setUltraAdapter(StickyListHeadersAdapter adapter) {
		// The wrapped list exists only after onFinishInflate, so an adapter set earlier is
		// ignored.
		if (getUltraPullToRefreshListView() != null) {
			mSticky.setAdapter(adapter);
		}
	}

	public void setUltraEmptyView(View emptyView) {
		if (mFlEmpty != null) {
			// Only the first child is removed before adding, so the container holds one empty view
			// as long as views reach it only through this method.
			if (mFlEmpty.getChildCount() > 0) {
				mFlEmpty.removeViewAt(0);
			}
			mFlEmpty.addView(emptyView);
		}
	}

	public void ultraRefresh() {
		if (mPtrFrameLayout != null) {
			mPtrFrameLayout.autoRefresh();
		}
	}

	public void ultraRefreshComplete() {
		if (mPtrFrameLayout != null) {
			mPtrFrameLayout.refreshComplete();
		}
		// Real rows are the adapter count minus header and footer views. For example, a count of 2
		// with 1 header and 1 footer gives 0, so the list is hidden and the empty container is
		// shown, provided no empty view is set yet.
		if (mPullToRefreshListView.getAdapter() != null && mPullToRefreshListView.getAdapter().getCount()
				- mPullToRefreshListView.getHeaderViewsCount() - mPullToRefreshListView.getFooterViewsCount() <= 0 && mPullToRefreshListView.getEmptyView() == null) {
			mSticky.setEmptyView(mFlEmpty);
			mSticky.setVisibility(GONE);
			mFlEmpty.setVisibility(VISIBLE);
		}
	}

	public void ultraLoadMoreComplete(boolean isEmptyListAfterRequest, boolean hasMore) {
		mLoadMoreListViewContainer.loadMoreFinish(isEmptyListAfterRequest, hasMore);
		// This is the same empty-state check, applied after the load-more footer has been told the
		// result.
		if (mPullToRefreshListView.getAdapter() != null && mPullToRefreshListView.getAdapter().getCount()
				- mPullToRefreshListView.getHeaderViewsCount() - mPullToRefreshListView.getFooterViewsCount() <= 0 && mPullToRefreshListView.getEmptyView() == null) {
			mSticky.setEmptyView(mFlEmpty);
			mSticky.setVisibility(GONE);
			mFlEmpty.setVisibility(VISIBLE);
		}
	}

	public void setUltraPullToRefreshHandler(UltraStickyPullToRefreshHandler ultraPullToRefreshHandler) {
		mUltraPullToRefreshHandler = ultraPullToRefreshHandler;
	}

	private void ultraHandleRefresh() {
		if (mUltraPullToRefreshHandler != null) {
			// The empty state is cleared only when a handler is set, so the check in the
			// completion methods can switch to the empty container again after this refresh.
			mPullToRefreshListView.setEmptyView(null);
			mSticky.setVisibility(VISIBLE);
			mFlEmpty.setVisibility(GONE);
			mUltraPullToRefreshHandler.ultraRefresh();
		}
		if (mLoadMoreListViewContainer != null) {
			// The footer is reset on every refresh, whether or not a handler is set.
			mLoadMoreListViewContainer.refreshFooterWhenRefresh();
		}
	}

	private void ultraHandleLoadMore() {
		if (mUltraPullToRefreshHandler != null) {
			mUltraPullToRefreshHandler.ultraLoadMore();
		}
	}

	public void setNoticeNoMoreMessage(String message) {
		mLoadMoreListViewContainer.setNoticeNoMoreMessage(message);
	}

	/********************************************** inner interface&class **********************************************/

	public interface UltraStickyPullToRefreshHandler {
		/**
		 * Called when a refresh begins; the caller is expected to finish with
		 * ultraRefreshComplete.
		 */
		void ultraRefresh();

		/**
		 * Called when the container asks for more rows; the caller is expected to finish with
		 * ultraLoadMoreComplete.
		 */
		void ultraLoadMore();
	}
}
