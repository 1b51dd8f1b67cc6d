/*
 * Coupon list with pull-to-refresh and load-more. It owns the coupon list and its adapter, which
 * init() builds and every constructor runs, and it hands refresh and load-more gestures to a
 * CouponDataListener. The caller fetches a page and passes it to setCouponList, which appends it,
 * redraws, and ends both the load-more and refresh states. clearData empties the list. Load-more
 * never starts on its own, since autoLoadMore returns false.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.belvavia.buyer.adapter.CouponListAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefreshView;
import com.belvavia.buyer.model.RespCouponDetail;

import java.util.ArrayList;
import java.util.List;

public class CouponPullToRefreshView extends UltraPullToRefreshView<CouponListAdapter> {
    private CouponDataListener mlistenenr;

    public CouponPullToRefreshView(Context context) {
        super(context);
        init();
    }

    /**
     * Chains to the three-argument constructor, which calls init().
     */
    public CouponPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponPullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected boolean autoLoadMore() {
        return false;
    }


    List<RespCouponDetail> mCouponModelList;

    CouponListAdapter mCouponListAdapter;

    private void init() {
        // The list is later changed in place and never replaced, so the instance given to the
        // adapter here stays the one that changes.
        mCouponModelList = new ArrayList<>();
        mCouponListAdapter = new CouponListAdapter(getContext(), mCouponModelList);
    }

    public void setCouponList(List<RespCouponDetail> list, boolean hasMore, int currPage) {
        // Appends rather than replaces, so a refresh must call clearData first to show only the
        // new page.
        mCouponModelList.addAll(list);
        mCouponListAdapter.notifyDataSetChanged();
        // The first loadMoreComplete argument is true only for an empty first page. An empty page
        // 1 gives (true, hasMore); an empty page 3 gives (false, hasMore).
        if (list.isEmpty() && currPage == 1) {
            loadMoreComplete(true, hasMore);
        } else {
            loadMoreComplete(false, hasMore);
        }
        refreshComplete();
    }

    public void clearData() {
        mCouponModelList.clear();
        mCouponListAdapter.notifyDataSetChanged();
    }

    @Override
    @NonNull
    protected CouponListAdapter getAdapter() {
        return mCouponListAdapter;
    }

    @Override
    protected void refreshData() {
        // Both gestures call the listener directly, so setCouponDataListener must be called before
        // the first pull or load-more.
        mlistenenr.refreshData();
    }

    @Override
    protected void loadMoreData() {
        mlistenenr.loadMoreData();
    }

    public interface CouponDataListener {
        void refreshData();

        void loadMoreData();
    }

    public void setCouponDataListener(CouponDataListener mlistenenr) {
        this.mlistenenr = mlistenenr;
    }


}
