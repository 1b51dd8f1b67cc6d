/*
 * Lists deal red bags one page at a time. getList posts the session key, page size and current
 * page to the deal red bag URL, and the reply comes back to handleMessageImpl through mHandler,
 * tagged with the task id. After the base handler, network-error codes show a reload prompt in the
 * list's empty view, and a matching reply goes to handCommonData. getParsedList turns
 * mCommonData's data into RespRedBag items. Unlike the coupon list, neither empty nor error state
 * sets a white background.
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
import com.belvavia.buyer.adapter.DealRedBagListAdapter;
import com.belvavia.buyer.model.RespRedBag;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ------------------------------------------------------------------
 * 类描述：    成交红包列表
 * ------------------------------------------------------------------
 */
public class DealRedBagListFragment extends BuyerListFragment<RespRedBag> {
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;
    /**
     * Built in initListAdapter over the shared mList and refreshed through updateListAdapter.
     */
    DealRedBagListAdapter mAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    @Override
    public void getList() {
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        // The reply code equals Config.Task.GET_DEAL_REDBAG_LIST, which is the case in
        // handleMessageImpl that parses the list.
        mHttpWrapper.post(Config.Url.GET_DEAL_REDBAG_LIST, map, mHandler, Config.Task.GET_DEAL_REDBAG_LIST);
    }
    @Override
    protected List getParsedList() {
        // The TypeToken keeps the RespRedBag element type through erasure, so Gson builds typed
        // items.
        List<RespRedBag> model= GsonUtils.toList(mCommonData.getData(),
                new TypeToken<List<RespRedBag>>(){}.getType());
        return model;
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new DealRedBagListAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);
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
        // Runs before any code check, so every reply, error or not, closes the dialog opened in
        // getList.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // All five of these codes get the same network-error view.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError();
                break;
            case Config.Task.GET_DEAL_REDBAG_LIST:
                handCommonData();
                mAdapter.notifyDataSetChanged();
                Log.e("tag", String.valueOf(mCommonData.getData()));
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        // Disabled here, while handleNetError enables mLlNetWorkError instead.
        mViewNeterror.setEnabled(false);
        mTvListText.setText("您没有成交红包");
        mTvReload1.setVisibility(View.GONE);
        mIvNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_coupon);
    }
    /**
     * Sets the network-error text and image but leaves mIvNoData's visibility as it was.
     */
    private void handleNetError() {
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mLlNetWorkError.setEnabled(true);
        mTvReload1.setVisibility(View.GONE);
        mTvListText.setText("网络不给力,请点击屏幕重新加载");
        mIvNoData.setImageResource(R.mipmap.network_error);
    }
}
