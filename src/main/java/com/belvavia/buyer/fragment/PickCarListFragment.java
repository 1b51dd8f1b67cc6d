/*
 * Lists cars to pick from with paging, built on BuyerListFragment. getList turns the filters held
 * by the hosting PickCarActivity's filterManager into request parameters and posts them.
 * handleMessageImpl passes the page reply to the base class's handCommonData and then refreshes
 * the adapter, while getParsedList turns reply data into model objects. Item taps open auction
 * details for a result, and follow taps inside the adapter post a request whose reply is matched
 * back to a row. attentionPosition and currentPosition remember which row each pending reply
 * belongs to.
 */
package com.belvavia.buyer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.PickCarActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarBigListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选车列列表
 */
public class PickCarListFragment extends BuyerListFragment<RespCarListModel> {
    
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;
    
    /**
     * Set in initView from getActivity(); getList reads filterManager through it, so it must be
     * set before the first list request.
     */
    PickCarActivity mActivity;
    
    /**
     * Either a CarListAdapter or a CarBigListAdapter, chosen once by the isBig argument.
     */
    private BaseCarListAdapter mAdapter;
    
    /**
     * Row index of the last follow or unfollow request, or -1 when none has been sent.
     */
    private int attentionPosition = -1;
    
    /**
     * Row index of the last item opened in details, used when that screen returns; -1 means none.
     */
    private int currentPosition = -1;
    
    boolean isBig;
    
    /**
     * Time in milliseconds of the last accepted item tap, used by the one-second tap guard.
     */
    long t = 0;

    @Override
    protected int getLayoutResId() {
        
        return R.layout.fgm_bid_list;
    }

    @Override
    public void getList() {
        // 获取选车列表
        showCommonProgressDialog(true);
        Map<String,String> map = new HashMap<String,String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("serialSearch", mActivity.filterManager.getBrandParamString());
        map.put("locationSearch", mActivity.filterManager.getAreaSearchArrayString());
        map.put("moneySearch", mActivity.filterManager.getConditionSearch(FilterManager.FILTER_PRICE));
        map.put("yearSearch", mActivity.filterManager.getConditionSearch(FilterManager.FILTER_AGE));
        map.put("typeSearch", mActivity.filterManager.getConditionSearch(FilterManager.FILTER_TYPE));
        map.put("sourceSearch", mActivity.filterManager.getConditionSearch(FilterManager.FILTER_FROM));
        map.put("auctionRoundIds", mActivity.filterManager.getAuctionString());
        //第一页传0,其他页传当前列表最后一条的下标
        int rePageSize = pageSize;
        // Page 0 sends lastAuctionId "0", and later pages send the last row's index; for example,
        // a list of 20 rows sends "19". On a later page with an empty list the key is left out.
        if (currentPage == 0) {
            map.put("lastAuctionId", "0");
        } else if (mList != null && mList.size() > 0) {
            map.put("lastAuctionId", (mList.size()-1) + "");
        }
        map.put("pageSize", String.valueOf(rePageSize));
        map.put("currentPage", String.valueOf(currentPage));
        mHttpWrapper.post(Config.Url.REQUEST_PICK_CAR_LIST, map, mHandler, Config.Task.GETPICKCARLIST);
    }

    @Override
    protected List getParsedList() {
        // Gson reads the reply data as a JSON array, and the anonymous TypeToken keeps
        // RespCarListModel as the element type.
        List<RespCarListModel> list = GsonUtils.toList(mCommonData.getData(),
                new TypeToken<List<RespCarListModel>>() {

                }.getType());
        return list;
    }

    @Override
    protected void initListAdapter() {
        // The fragment must be created with arguments; a missing isBig key reads as false and
        // gives the plain CarListAdapter.
        isBig = getArguments().getBoolean("isBig");
        if (!isBig) {
            // Keeping an existing adapter preserves the attention callback set on it in
            // initListener when this method runs again.
            if (mAdapter == null) {
                mAdapter = new CarListAdapter(mList, getActivity(), false, 33);
            }
        } else {
            if (mAdapter == null) {
                mAdapter = new CarBigListAdapter(mList, getActivity(), false, 33);
            }
        }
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
    protected void initView() {
        super.initView();
        // The cast requires PickCarActivity as the host, since getList reads its filterManager.
        mActivity = (PickCarActivity) getActivity();
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        
        setReload1Listener(new OnClickReloadListener() {
            
            @Override
            public void onNetWorkError(View v) {
                // Retrying after a network error clears the rows, sets currentPage to 1 and
                // hasMore to true, and then requests the list again.
                currentPage = 1;
                mList.clear();
                hasMore = true;
                getList();
            }
            
            @Override
            public void onBtnClick(View v) {
                // The other reload button finishes the host with result code 32.
                getActivity().setResult(32);
                getActivity().finish();
            }
        });
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The tap position is used directly as the mList index, and only positions inside
                // the list are handled.
                if (mList != null) {
                    if (position<mList.size()) {
                        long now = System.currentTimeMillis();
                        // 一秒内只响应一次点击
                        if (now - t >= 1000) {
                            t = now;
                            // 进入拍卖详情
                            currentPosition = position;
                            Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                            intent.putExtra(getString(R.string.hall_list_extra_roundid), mList.get(position).getRoundId());
                            intent.putExtra(getString(R.string.hall_list_extra_auctionid), mList.get(position).getAuctionId());
                            intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                            // The reply arrives in onActivityResult under request code CODE_PICKCAR.
                            startActivityForResult(intent, Config.Request.CODE_PICKCAR);
                        }
                    }
                }
            }
        });
        
        // BuyerListFragment builds the adapter only in initData, after initListener, so it is
        // built here first; initListAdapter keeps an existing adapter.
        initListAdapter();
        // Each follow tap posts the auction, round and action, and records the row in
        // attentionPosition so responseAttention can find it when the reply arrives.
        mAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
            
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                Map<String,String> map = new HashMap<String,String>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("auctionId", String.valueOf(auctionId));
                map.put("roundId", String.valueOf(roundId));
                map.put("action", String.valueOf(action));
                attentionPosition = position;
                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, map, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
            }
        });
        
    }

    //取消或关注
    private void responseAttention() {
        if (mCommonData != null) {
            if (mCommonData.getResult() == 0) {
                // On result 0, fastjson parses the reply data into one RespCarListModel that
                // carries the round id, auction id and new follow state.
                RespCarListModel attentionResponseModel =JSON.parseObject(mCommonData.getData(), new TypeReference<RespCarListModel>() {});
                if (attentionResponseModel != null && attentionPosition > -1) {
                    //第一次尝试位置更新，如果不行就遍历查找
                    if(mList!=null && attentionPosition<mList.size()){
                        if (mList.get(attentionPosition).getRoundId()==attentionResponseModel.getRoundId() 
                                && mList.get(attentionPosition).getAuctionId()==attentionResponseModel.getAuctionId()) {
                            mList.get(attentionPosition).setIsAttention(attentionResponseModel.getIsAttention());
                            mAdapter.setList(mList);
                        } else {
                            int size = mList.size();
                            for (int i = 0; i < size; i++) {
                                if (mList.get(i).getRoundId()==attentionResponseModel.getRoundId() 
                                        && mList.get(i).getAuctionId()==attentionResponseModel.getAuctionId()) {
                                    mList.get(i).setIsAttention(attentionResponseModel.getIsAttention());
                                    mAdapter.setList(mList);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    @Override
    public void handleMessageImpl(Message msg) {
        // Every reply closes the loading dialog before the base class and the task switch run.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        
        switch (msg.what) {
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:  //取消或关注
                responseAttention();
                break;
            case Config.Task.GETPICKCARLIST: //选车列表
                // The base class's handCommonData processes the page reply, and the adapter is
                // then told to redraw.
                handCommonData();
                mAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        // Puts this list's own button text, message and image on the empty state, on top of the
        // base class's empty handling.
        setReload1Text("\u53bb\u62cd\u5356\u4f1a\u770b\u770b");
        setText("\u60a8\u8fd8\u6ca1\u6709\u5bf9\u4efb\u4f55\u8f66\u51fa\u8fc7\u4ef7");
        setImage(R.mipmap.no_recommend_car);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case Config.Request.CODE_PICKCAR:
            if (resultCode == Activity.RESULT_OK) {  //设置关注后返回的值回显关注
                // The detail screen reports the follow state under ISATTENTION. -1 is the default
                // when the extra is absent, and only values above -1 are applied to the row saved
                // in currentPosition.
                int isAttention = data.getIntExtra("ISATTENTION", -1);
                
                if (isAttention > -1) {
                    // The bounds check skips the update when currentPosition no longer points
                    // inside the list, for example after the list shrank.
                    if (mList != null && mList.size() > 0 && currentPosition < mList.size() && currentPosition > -1) {
                        mList.get(currentPosition).setIsAttention(isAttention);
                        mAdapter.setList(mList);
                    }
                    
                }
            }
            
            break;

        default:
            break;
        }
    }
}
