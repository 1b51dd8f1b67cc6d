/*
 * Shows a paged list of integral entries on top of a list base class. getList posts the session
 * key, page size and current page, and the reply comes back through mHandler tagged with its task
 * code. handleMessageImpl passes that reply to the base handler, which uses getParsedList to parse
 * it into RespExchangeIntegral items in mList. The adapter built in initListAdapter reads mList
 * and is refreshed after each load. A network error code switches the list to the shared error
 * view, and handleEmpty switches it to a no-data view.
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
import com.belvavia.buyer.adapter.ExchangeIntegralAdapter;
import com.belvavia.buyer.model.RespExchangeIntegral;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeIntegralFragment  extends BuyerListFragment {
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;

    ExchangeIntegralAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    @Override
    public void getList() {
        // The dialog opened here is dismissed by closeLoadingDialog at the top of
        // handleMessageImpl, once any reply or error arrives.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("pageSize", pageSize + "");
        map.put("currentPage", currentPage + "");
        mHttpWrapper.post(Config.Url.GET_DXCHANGE_INTEGRAL, map, mHandler, Config.Task.GET_DXCHANGE_INTEGRAL);
    }

    @Override
    protected List getParsedList() {


        // Gson needs the anonymous TypeToken to keep the element type, so each element is parsed
        // as RespExchangeIntegral and not as a generic map.
        List parsedList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespExchangeIntegral>>() {
        }.getType());

        return parsedList;

    }

    @Override
    protected void initListAdapter() {
        // The adapter wraps mList itself, so the later notifyDataSetChanged calls only redraw what
        // the base class has already put into that list.
        mAdapter = new ExchangeIntegralAdapter(mList, getActivity());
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
        // The dialog is closed before any case is handled, so both a failed reply and a good one
        // dismiss it.
        closeLoadingDialog();
        super.handleMessageImpl(msg);

        switch (msg.what) {
            // network and server error codes
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError();
                break;
            case Config.Task.GET_DXCHANGE_INTEGRAL: {
                // handCommonData is the base-class step that handles the parsed page; the notify
                // after it redraws the adapter from mList.
                handCommonData();
                mAdapter.notifyDataSetChanged();
                Log.e("tag",String.valueOf(mCommonData.getData()));
                break;
            }
        }


    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();

        // The error view also serves as the empty view, disabled here so that a tap on "no
        // records" does not reload; handleNetError enables mLlNetWorkError again for the retry
        // case.
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mViewNeterror.setEnabled(false);
        mTvListText.setText("暂无积分明细");
        mTvReload1.setVisibility(View.GONE);
        mIvNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_coupon);
    }

    /**
     * It only changes the views: the error view becomes the list's empty view, its container is
     * enabled so it can be tapped, and the text and image are set for a failed connection.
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
