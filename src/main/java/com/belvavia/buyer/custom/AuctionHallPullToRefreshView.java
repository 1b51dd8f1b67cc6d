/*
 * Shows a pull-to-refresh list of auction-hall items, paged by an inner PagedListDataModel. A pull
 * calls queryFirstPage and reaching the end calls queryNextPage; the model then passes the page
 * number, page size and start offset to the registered IAuctionHallRefreshHandler. The caller
 * answers through setActionHallRequestResult, and the model's loaded callback puts the accumulated
 * list into the adapter and ends the refresh and load-more states. Tapping an item opens
 * AuctionDetailsFragmentActivity with that item's round and auction ids, and taps within one
 * second of the last accepted tap are ignored. init runs from onFinishInflate, so the data model
 * exists only after inflation completes.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.AuctionHallListAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefreshView;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.AuctionHallListItem;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :拍卖大厅
 */

public class AuctionHallPullToRefreshView extends UltraPullToRefreshView<AuctionHallListAdapter> {

    /**
     * Handed to the adapter when the adapter is first created; later pages arrive through setList
     * in the model's loaded callback.
     */
    private List<AuctionHallListItem> auctionHallListItemsList;
    private AuctionHallListAdapter auctionHallListAdapter;
    private IAuctionHallRefreshHandler mIAuctionHallRefreshHandler;
    private ActionHallDataModel mActionHallDataModel;

    public AuctionHallPullToRefreshView(Context context) {
        super(context);
    }

    public AuctionHallPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionHallPullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        auctionHallListItemsList = new ArrayList<AuctionHallListItem>();
        // The page size is 5. A returned page with fewer than 5 items is taken as the last page
        // (see setActionHallRequestResult).
        mActionHallDataModel = new ActionHallDataModel(5);
        View layoutNoData = LayoutInflater.from(getContext()).inflate(R.layout.layout_pickcar_nodata,
                null);

        TextView mTvSorryPickcar = (TextView) layoutNoData.findViewById(R.id.mTvSorryPickcar);

        mTvSorryPickcar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "empty",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Time of the last accepted click in milliseconds. It starts at 0, so the first click always
     * passes the one-second check.
     */
    long t = 0;

    @Override
    protected void overrideOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.overrideOnItemClick(parent, view, position, id);

        // 1 秒内的重复点击忽略
        long a = System.currentTimeMillis();
        long gap = a - t;
        // For example, with t = 10000, a click at 10800 gives a gap of 800 and is ignored. A click
        // at 11000 gives a gap of 1000, is accepted, and sets t to 11000.
        if (gap >= 1000) {
            t = a;
            Intent intent = new Intent(getContext(), AuctionDetailsFragmentActivity.class);
            // Both ids are read from the model's page info, which holds the accumulated items
            // across all loaded pages.
            intent.putExtra(getResources().getString(R.string.hall_list_extra_roundid), mActionHallDataModel.getListPageInfo().getItem(position).getRoundId());
            intent.putExtra(getResources().getString(R.string.hall_list_extra_auctionid), mActionHallDataModel.getListPageInfo().getItem(position).getAuctionId());
            getContext().startActivity(intent);
        }
    }

    @Override
    protected void refreshData() {
        mActionHallDataModel.queryFirstPage();
    }

    @Override
    protected void loadMoreData() {
        mActionHallDataModel.queryNextPage();
    }

    @NonNull
    @Override
    protected AuctionHallListAdapter getAdapter() {
        // Created lazily and then reused, so every call returns the same adapter.
        if (auctionHallListAdapter == null) {
            auctionHallListAdapter = new AuctionHallListAdapter(auctionHallListItemsList, getContext());
        }
        return auctionHallListAdapter;
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    public void setActionHallRefreshHandler(IAuctionHallRefreshHandler iAuctionHallRefreshHandler) {
        mIAuctionHallRefreshHandler = iAuctionHallRefreshHandler;
    }

    /**
     * hasMore is true only for a full page. With a page size of 5, a result of 5 items leaves
     * load-more enabled, while 3 items (or none) marks the end.
     */
    public void setActionHallRequestResult(List<AuctionHallListItem> auctionHallListItems) {
        mActionHallDataModel.setActionHallRequestResult(auctionHallListItems, auctionHallListItems
                .size() < mActionHallDataModel
                .getListPageInfo().getNumPerPage() ? false : true);
    }

    class ActionHallDataModel extends PagedListDataModel<AuctionHallListItem> {

        public ActionHallDataModel(int numPerPage) {
            // The page info tracks page number, page size, start offset and the accumulated data
            // list that the query and callback below read.
            mListPageInfo = new ListPageInfo<AuctionHallListItem>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {

                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    // Replaces the adapter's whole list with the accumulated data, so a next page
                    // shows the earlier items plus the new ones.
                    auctionHallListAdapter.setList(mListPageInfo.getDataList());
                    refreshComplete();
                    loadMoreComplete(false, mListPageInfo.hasMore());
                }
            });
        }

        @Override
        protected void doQueryData() {
            // When no handler is registered, the query makes no request and no result comes back.
            if (mIAuctionHallRefreshHandler != null) {
                mIAuctionHallRefreshHandler.doRequest(mListPageInfo.getPage(), mListPageInfo
                        .getNumPerPage(), mListPageInfo.getStart());
            }
        }

        public void setActionHallRequestResult(List<AuctionHallListItem> ActionHallListItemList,
                                               boolean hasMore) {
            setRequestResult(ActionHallListItemList, hasMore);
        }
    }

    /**
     * Implemented by the owner of this view to fetch one page. The result must be passed back
     * through setActionHallRequestResult.
     */
    public interface IAuctionHallRefreshHandler {

        void doRequest(int page, int numPerPage, int start);

    }
}
