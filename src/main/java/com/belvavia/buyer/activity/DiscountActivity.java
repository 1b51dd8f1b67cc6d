/*
 * Lists the commission discount tickets that can be used for one auction round and sends the
 * chosen ticket back to the calling screen. The BuyerListActivity base drives it through getList,
 * getParsedList, initListAdapter, getListView, updateListAdapter and handleEmpty. getList posts
 * the session, roundId and auctionId, and handleMessageImpl replaces mList with the parsed reply
 * before refreshing the adapter. When the list is empty, or the network fails, the shared error
 * view is reconfigured to show a message and an image.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerListActivity;
import com.belvavia.buyer.adapter.DiscountAdapter;
import com.belvavia.buyer.model.RespDiscountTicket;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
public class DiscountActivity extends BuyerListActivity<RespDiscountTicket> {


    @Bind(R.id.mListView)
    PullToRefreshListView mListView;

    /**
     * Holds the base class's mList as its data, so changes to mList appear after
     * notifyDataSetChanged.
     */
    DiscountAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommonTitle.setTitle("优惠券");
    }

    @Override
    public void getList() {
        // getExtras() returns null when the intent has no extras, so the caller must supply both
        // ids.
        String roundId = getIntent().getExtras().getString("roundId");
        String auctionId = getIntent().getExtras().getString("auctionId");
        Map<String, String> params = new HashMap<>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("roundId", roundId);
        params.put("auctionId", auctionId);
        // No paging parameters are sent: one reply carries the whole ticket list.
        mHttpWrapper.post(Config.Url.GET_COUPONS_TICKETS, params, mHandler, Config.Task.GET_COUPONS_TICKETS);
    }

    @Override
    protected List getParsedList() {
        // The reply data is parsed as a JSON array of RespDiscountTicket.
        List model = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespDiscountTicket>>() {
        }.getType());
        return model;
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new DiscountAdapter(mList, this);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnBtnUseClickListener(new DiscountAdapter.OnBtnUseClickListener() {
            @Override
            public void onBtnUseClicked(View v, int position) {
                Bundle bundle = new Bundle();
                // The chosen ticket is added to this activity's own intent and returned with
                // result code 17; the caller reads it under the key "discount".
                bundle.putSerializable("discount", mList.get(position));
                getIntent().putExtras(bundle);
                setResult(17, getIntent());
                finish();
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
        // The base handler runs first, before this switch reads mCommonData.
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // request error responses
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                handleNetError();

                break;
            // coupon ticket list response
            case Config.Task.GET_COUPONS_TICKETS:
                if (mCommonData.getResult() == 0) {
                    // Clearing before addAll makes each successful reply replace the list rather
                    // than append to it.
                    mList.clear();
                    mListView.onRefreshComplete();
                    mList.addAll(getParsedList());
                    // An empty result reuses the error view as the empty view, with a no-coupon
                    // image.
                    if (mList.isEmpty()) {
                        handleEmpty();
                    }

                    updateListAdapter();
                } else {
                    PromptUtils.showToast(mCommonData.getMessage());

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        // Unlike handleNetError, which enables mLlNetWorkError, this disables the error view
        // itself while it shows the no-coupon message.
        mViewNeterror.setEnabled(false);
        mTvListText.setText("您没有佣金抵用券");
        mTvReload1.setVisibility(View.GONE);
        mIvNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_coupon);
    }

    private void handleNetError() {
        // The reload text view is hidden, and the tap-to-reload prompt goes into mTvListText with
        // the network-error image.
        mListView.setEmptyView(mViewNeterror);
        mViewNeterror.setVisibility(View.VISIBLE);
        mLlNetWorkError.setEnabled(true);
        mTvReload1.setVisibility(View.GONE);
        mTvListText.setText("网络不给力,请点击屏幕重新加载");
        mIvNoData.setImageResource(R.mipmap.network_error);
    }

}
