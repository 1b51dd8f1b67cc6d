/*
 * Shows a pull-to-refresh list of HallModel items whose pages are fetched by the host, not by this
 * class. A refresh or load-more from the base view asks HallDataModel for the first or next page,
 * and its doQueryData passes the page number, page size and start offset to the
 * IHallRefreshHandler. The host answers by calling setHallResponse, which feeds the result back
 * into the paged model. The model's handler then puts the accumulated list into the adapter and
 * ends the refresh and load-more states. Tapping an item opens AuctionHallActivity with that
 * item's round id.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AuctionHallActivity;
import com.belvavia.buyer.adapter.HallAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefreshView;
import com.belvavia.buyer.model.HallModel;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.List;

public class HallPullToRefreshView extends UltraPullToRefreshView<HallAdapter> {

    HallDataModel mHallDataModel;
    HallAdapter mHallAdapter;
    List<HallModel> mHallModelList;

    private IHallRefreshHandler iHallCarRefreshHandler;

    public HallPullToRefreshView(Context context) {
        super(context);
        init();
    }

    public HallPullToRefreshView(Context context,AttributeSet attrs){
        this(context, attrs,0);
    }

    public HallPullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from the one- and three-argument constructors.
     */
    private void init(){
        mHallModelList = new ArrayList<HallModel>();
        mHallAdapter = new HallAdapter(mHallModelList,getContext());
        // Pages hold 10 items, and this page size is also what doQueryData reports to the handler.
        mHallDataModel = new HallDataModel(10);
    }

    @Override
    protected void refreshData() {
        mHallDataModel.queryFirstPage();// 重新加载第一页
    }

    @Override
    protected void loadMoreData() {
        mHallDataModel.queryNextPage();// 加载下一页
    }

    @NonNull
    @Override
    protected HallAdapter getAdapter() {
        return mHallAdapter;
    }

    @Override
    protected boolean autoLoadMore() {
        return false;
    }

    @Override
    protected void overrideOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.overrideOnItemClick(parent, view, position, id);
        Intent bundle = new Intent(getContext(), AuctionHallActivity.class);
        // Reads the item from the model's page info at the clicked position; the extra key comes
        // from a string resource, so the receiving activity must read the same key.
        bundle.putExtra(getResources().getString(R.string.hall_list_extra_roundid),mHallDataModel.getListPageInfo().getItem(position).getRoundId());
        getContext().startActivity(bundle);
    }

    /**
     * Call this once for each doRequest, with that page's items and whether another page exists.
     */
    public void setHallResponse(List<HallModel> hallModelList, boolean hasMore){
        mHallDataModel.setHallRequestResult(hallModelList, hasMore);
    }

    class HallDataModel extends PagedListDataModel<HallModel>{

        public HallDataModel(int numPerPage) {
            mListPageInfo = new ListPageInfo<HallModel>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    // Replaces the adapter's list with the full data list held in mListPageInfo,
                    // then reports whether that list is empty and whether more pages remain.
                    mHallAdapter.setList(mListPageInfo.getDataList());
                    refreshComplete();
                    loadMoreComplete(mListPageInfo.getDataList().isEmpty(), mListPageInfo.hasMore());
                }
            });
        }

        @Override
        protected void doQueryData() {
            // With no handler set, no request goes out and no result comes back, so nothing here
            // ends the refresh.
            if (iHallCarRefreshHandler!=null)
                iHallCarRefreshHandler.doRequest(mListPageInfo.getPage(),mListPageInfo.getNumPerPage(),mListPageInfo.getStart());
        }

        public void setHallRequestResult(List<HallModel> hallModelList, boolean hasMore){
            setRequestResult(hallModelList, hasMore);
        }
    }

    public interface IHallRefreshHandler{
        public void doRequest(int page,int pageNamePerPage,int start);
    }

    public void setHallRefreshHandler(IHallRefreshHandler hallRefreshHandler){
        iHallCarRefreshHandler = hallRefreshHandler;
    }
}
