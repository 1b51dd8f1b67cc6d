/*
 * Pull-to-refresh list of pick-car auction items that pages through a PagedListDataModel but
 * leaves the fetching to an outside handler. Refresh and load-more map to querying the first or
 * next page; the model then calls doQueryData, which forwards page, page size and start offset to
 * the registered IPickCarRefreshHandler. That handler must hand results back through
 * setPickCarRequestResult, after which the page-loaded callback pushes the model's data list into
 * the adapter and ends the refresh and load-more indicators. Tapping an item opens the auction
 * details screen, at most once per second.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.belvavia.buyer.adapter.PickCarListAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefreshView;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.PickCarListItem;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.List;

public class PickCarPullToRefreshView extends UltraPullToRefreshView<PickCarListAdapter> {
    private PickCarDataModel pickCarDataModel;
    private PickCarListAdapter pickCarListAdapter = null;
    /**
     * Overwritten by every createPickCarListItem call, so it holds only the most recently built
     * item.
     */
    PickCarListItem pickCarListItem = null;
    private List<PickCarListItem> pickCarList;
    private IPickCarRefreshHandler iPickCarRefreshHandler;
    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first click through.
     */
    long lastClickTime = 0;
    public PickCarPullToRefreshView(Context context) {
        super(context);
    }

    public PickCarPullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickCarPullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Android calls onFinishInflate only for views inflated from a layout, so refreshData and
        // loadMoreData depend on this view coming from XML.
        init();
    }

    private void init() {
        pickCarList = new ArrayList<>();

        // Pages hold 5 items each.
        pickCarDataModel = new PickCarDataModel(5);
    }


    class PickCarDataModel extends PagedListDataModel<PickCarListItem> {
        public PickCarDataModel(int numPerPage) {
            mListPageInfo = new ListPageInfo<>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    // Relies on getAdapter having already created pickCarListAdapter.
                    pickCarListAdapter.setList(mListPageInfo.getDataList());
                    refreshComplete();
                    // Reports whether the list is empty and whether more pages exist, so the
                    // footer can show the end state.
                    loadMoreComplete(mListPageInfo.getDataList().isEmpty(), mListPageInfo.hasMore());
                }
            });
        }

        @Override
        protected void doQueryData() {
            // With no handler registered, no request is sent for the page.
            if(iPickCarRefreshHandler != null){
                iPickCarRefreshHandler.doRequest(mListPageInfo.getPage(),mListPageInfo.getNumPerPage(),mListPageInfo.getStart());
            }
        }

        public void setPickCarRequestResult(List<PickCarListItem> pickCarListItemList,boolean hasMore){
            setRequestResult(pickCarListItemList, hasMore);
        }
    }

    private List<PickCarListItem> getPickCarListFromServer(int size,int start) {
        List<PickCarListItem> resultList = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            int auctionId = i+start;
            resultList.add(createPickCarListItem(auctionId));
        }
        return resultList;
    }

    private PickCarListItem createPickCarListItem(int auctionId) {
        pickCarListItem = new PickCarListItem();

        pickCarListItem.setAuctionId(auctionId);
        pickCarListItem.setAuctionNo("NO."+auctionId);
        pickCarListItem.setAuctionTitle("Auction."+auctionId);
        pickCarListItem.setThumbUrl("http://img1.3lian.com/img2011/w1/107/80/d/11.jpg");
        pickCarListItem.setLocation("Location."+auctionId);
        pickCarListItem.setAuctionNo(String.valueOf(auctionId));

        return pickCarListItem;
    }

    @Override
    protected void overrideOnItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        super.overrideOnItemClick(adapterView, view, i, l);
        long currentTime = System.currentTimeMillis();
        // ignore clicks within one second of the previous one
        if(currentTime - lastClickTime >=1000){
            // Updated only on accepted clicks, so the one-second window counts from the last click
            // that opened the details screen.
            lastClickTime = currentTime;
            Intent pickCarDetailsIntent = new Intent(getContext(), AuctionDetailsFragmentActivity.class);
            getContext().startActivity(pickCarDetailsIntent);
        }
    }

    @Override
    protected void refreshData() {
        pickCarDataModel.queryFirstPage();
    }

    @Override
    protected void loadMoreData() {
        pickCarDataModel.queryNextPage();
    }

    @NonNull
    @Override
    protected PickCarListAdapter getAdapter() {
        // Created once and reused; it wraps pickCarList.
        if (pickCarListAdapter == null) {
            pickCarListAdapter = new PickCarListAdapter(pickCarList, getContext());
        }
        return pickCarListAdapter;
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }


    public void setPickCarRefreshHandler(IPickCarRefreshHandler pickCarRefreshHolder){
        iPickCarRefreshHandler = pickCarRefreshHolder;
    }

    public void setPickCarRequestResult(List<PickCarListItem> pickCarListItemList){
        // A full page means more may follow: 5 items at a page size of 5 sets hasMore, while 3
        // items ends paging; a last page of exactly 5 therefore costs one extra request that comes
        // back empty.
        pickCarDataModel.setPickCarRequestResult(pickCarListItemList
                , (pickCarListItemList.size() >= pickCarDataModel.getListPageInfo().getNumPerPage()));
    }

    public interface IPickCarRefreshHandler {
        /**
         * Values come from the model's ListPageInfo for the page being requested.
         */
        void doRequest(int page,int numPerPage ,int start);
    }
}
