/*
 * Abstract base for list screens that inflates the same pull-to-refresh layout but drives the
 * library's plain PtrFrameLayout and LoadMoreListViewContainer. Subclasses supply the adapter, the
 * refresh and load-more work, and whether more is loaded automatically. onFinishInflate looks up
 * the views, adds a 20dp spacer header, sets the adapter and installs the listeners; the subclass
 * then reports back through refreshComplete and loadMoreComplete. A LoadingDialog is created on
 * demand for subclasses to show and close around their requests.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.LoadingDialog;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class UltraPullToRefreshView<TAdapter extends BaseAdapter> extends LinearLayout {

    /**
     * Public so subclasses and callers can reach the list; it always carries one spacer header
     * before any data rows.
     */
    public ListView mPullToRefreshListView;
    private LoadMoreListViewContainer mLoadMoreListViewContainer;

    private PtrFrameLayout mPtrFrameLayout;
    private LoadingDialog mLoadingDialog;

    public UltraPullToRefreshView(Context context) {
        super(context);
    }

    public UltraPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraPullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.mPtrClassicFrame);

        // A minimum loading time of zero lets refreshComplete close the header at once instead of
        // holding it for a set time.
        mPtrFrameLayout.setLoadingMinTime(0);

        mPullToRefreshListView = (ListView) findViewById(R.id.mPullToRefreshListView);
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Positions count the spacer header, so the first data row arrives as 1 and is passed
            // on as 0, and a tap on the spacer itself is passed on as -1.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 由于加了一个Header，所以-1
                overrideOnItemClick(parent, view, position - 1, id);
            }
        });

        // 添加 20dp 的头部
        View headerMarginView = new View(getContext());
        headerMarginView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        // The header is added here, before setAdapter runs in initData; ListView before Android
        // 4.4 rejects headers added after an adapter is set.
        mPullToRefreshListView.addHeaderView(headerMarginView);

        // autoLoadMore() is a subclass hook called during onFinishInflate, so its answer must not
        // depend on state the subclass sets later.
        mLoadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.mLoadMoreListViewContainer);

        // auto load more, decided by subclass
        mLoadMoreListViewContainer.setAutoLoadMore(autoLoadMore());

        // use default footer
        mLoadMoreListViewContainer.useDefaultHeader();
    }

    protected void overrideOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 供子类重写
    }

    private void initData() {
        // PullToRefresh listener
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mPullToRefreshListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

        // getAdapter is called once, here, and the list keeps that instance; the result must not
        // be null.
        mPullToRefreshListView.setAdapter(getAdapter());

        // load more
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreData();
            }
        });
    }

    public void showCommonProgressDialog(boolean isCancelable) {
        try {
            // The dialog is built on the first call only, so later isCancelable values are
            // ignored; for example, a first call with false keeps the dialog non-cancelable for
            // good.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getContext(), isCancelable);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void closeLoadingDialog() {
        try {
            // Exceptions are swallowed here, so calling this before any dialog was shown has no
            // visible effect.
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void refresh() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.autoRefresh();
        }
    }

    public void refreshComplete() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    public void loadMoreComplete(boolean result, boolean hasMore) {
        // Passes both flags unchanged to the library container.
        mLoadMoreListViewContainer.loadMoreFinish(result, hasMore);
    }

    @NonNull
    protected abstract TAdapter getAdapter();

    protected abstract void refreshData();

    protected abstract void loadMoreData();

    protected abstract boolean autoLoadMore();
}
