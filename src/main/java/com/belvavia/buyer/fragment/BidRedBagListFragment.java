/*
 * Shows pages of the user's red bags and lets each row claim its bag. getList posts a page
 * request, and handleMessageImpl passes the reply to the base class's handCommonData. A claim from
 * the adapter's row callback posts that bag's ticket ID. On success the list is cleared and
 * reloaded from page 1; otherwise the server message is shown as a toast.
 */
package com.belvavia.buyer.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.BidRedBagListAdapter;
import com.belvavia.buyer.model.RespRedBag;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidRedBagListFragment extends BuyerListFragment<RespRedBag> {
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;
    BidRedBagListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    @Override
    public void getList() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        // Page values are sent as strings; currentPage starts at 1 and is moved by the base
        // class's pull listeners.
        map.put("pageSize", ""+pageSize);
        map.put("currentPage", ""+currentPage);
        mHttpWrapper.post(Config.Url.GET_LUBAO_REDBAG_LIST, map, mHandler, Config.Task.GET_LUBAO_REDBAG_LIST);
    }

    @Override
    protected List getParsedList() {
        List<RespRedBag> mTempList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespRedBag>>() {}.getType());
        return mTempList;
    }

    @Override
    protected void initListAdapter() {
        // Builds a new adapter over the shared mList on every call, unlike the bid car list, which
        // reuses its adapter.
        mAdapter = new BidRedBagListAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);
        mAdapter.setOnGetRedBagClickListener(new BidRedBagListAdapter.OnGetRedBagClickListener() {
            @Override
            public void onGetRedBagClicked(View view, int position) {
                showCommonProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("ticketId", ""+mList.get(position).getTicketId());
                mHttpWrapper.post(Config.Url.GET_BID_REDBAG,map, mHandler, Config.Task.GET_BID_REDBAG);
            }
        });
    }

    @Override
    protected PullToRefreshListView getListView() {
        return mListView;
    }

    @Override
    public void updateListAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessageImpl(Message msg) {
        closeLoadingDialog();
        super.handleMessageImpl(msg); // 先调用父类的，做基本的网络错误处理
        // 判断接口来更新视图
        switch (msg.what) {
            case Config.Task.GET_BID_REDBAG:
                // Result 0 means the claim went through; the rows and paging state are reset
                // before reloading, so the page-1 reply fills an empty list.
                if (mCommonData != null && mCommonData.getResult() == 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    hasMore = true;
                    getList();
                }else{
                    PromptUtils.showToast(mCommonData.getMessage());
                }
                break;
            case Config.Task.GET_LUBAO_REDBAG_LIST:
                handCommonData();
                mAdapter.notifyDataSetChanged();
                Log.e("tag",String.valueOf(mCommonData.getData()));
                break;
            // The base handleMessageImpl has already run its own network-error handling for these
            // codes; this class's handleNetError then runs after it, hiding the reload label and
            // setting a white background.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError();
                break;
        }
    }

    @Override
    public void handleEmpty() {
        // Replaces the base empty state: the view is disabled so a tap does not reload, the reload
        // label is hidden and the no-coupon image is shown.
        super.handleEmpty();
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mViewNeterror.setEnabled(false);
        mTvListText.setText("您没有路宝红包");
        mTvReload1.setVisibility(View.GONE);
        mIvNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_coupon);
        mLlNetWorkError.setBackgroundResource(R.color.white);
    }

    /**
     * Private, so it does not override the base class's method of the same name; both run for the
     * same error codes.
     */
    private  void handleNetError() {
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mLlNetWorkError.setEnabled(true);
        mTvReload1.setVisibility(View.GONE);
        mTvListText.setText("网络不给力,请点击屏幕重新加载");
        mIvNoData.setImageResource(R.mipmap.network_error);
        mLlNetWorkError.setBackgroundResource(R.color.white);
    }

}
