/*
 * Shows a paged list of recommended cars on top of BuyerListFragment and keeps its rows current
 * from three kinds of message on the shared handler. Page replies go through handCommonData into
 * the adapter. Follow replies update the follow state of the matching row. Socket messages with
 * result 13 or 15 can raise a row's start price to a proxy price. onResume points SocketUtils at
 * this fragment's handler and refreshes the list, and onDestroy closes the socket.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespAttentionOk;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SocketUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListFragment extends BuyerListFragment<RespCarListModel> {

    @Bind(R.id.lv_recommend)
    PullToRefreshListView lvRecommend;

    CarListAdapter adapter;

    long t = 0;

    boolean showDialog = false;

    /**
     * Creates the fragment with showDialog in its arguments, which initData reads to decide
     * whether a progress dialog shows on the first load.
     */
    public static RecommendListFragment getInstance(boolean showDialog) {
        RecommendListFragment recommendListFragment = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDialog", showDialog);
        recommendListFragment.setArguments(bundle);
        return recommendListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_recommend_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created over mList itself, and initListener and initListAdapter both use
        // this one instance.
        adapter = new CarListAdapter(mList, getActivity(),
                true, 23);
    }

    @Override
    protected void initData() {
        super.initData();
        showDialog = getArguments().getBoolean("showDialog");
        // When true, the dialog stays up until the recommend list reply closes it in
        // handleMessageImpl.
        if (showDialog) {
            showCommonProgressDialog(true);
        }
    }

    @Override
    public void getList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type","4");
        // The paging values come from BuyerListFragment's pageSize and currentPage fields.
        map.put("pageSize",pageSize+"");
        map.put("currentPage",currentPage+"");
        mHttpWrapper.post(Config.Url.REQUEST_RECOMMEND_CAR, map, mHandler,
                Config.Task.REQUEST_RECOMMEND_CAR);

    }

    @Override
    protected List getParsedList() {
        // Gson reads the reply data as a JSON array of RespCarListModel, and the TypeToken keeps
        // the element type.
        List<RespCarListModel> list = GsonUtils.toList(mCommonData.getData(),
                new TypeToken<List<RespCarListModel>>() {
                }.getType());
        return list;
    }

    @Override
    protected void initListAdapter() {
        lvRecommend.setAdapter(adapter);
    }

    @Override
    protected PullToRefreshListView getListView() {
        return lvRecommend;
    }

    @Override
    public void updateListAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();

        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                long now = System.currentTimeMillis();
                // 一秒内只响应一次点击
                if (now - t >= 1000) {
                    t = now;
                    // List positions here are one ahead of mList indexes, so position - 1 picks
                    // the row; for example, position 1 opens mList.get(0). Details open with
                    // startActivity, so no result comes back to this fragment.
                    Intent intent = new Intent(getActivity(),
                            AuctionDetailsFragmentActivity.class);
                    //传值 roundId,auctionId
                    intent.putExtra(getString(R.string.hall_list_extra_roundid), mList.get(position - 1).getRoundId());
                    intent.putExtra(getString(R.string.hall_list_extra_auctionid), mList.get(position - 1).getAuctionId());
                    intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                    startActivity(intent);
                }
            }
        });

        adapter.setIAttention(new BaseCarListAdapter.IAttention() {
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                // The tapped row is stored before posting so that processAttentionLike can find it
                // when the reply arrives.
                recommendPosition = position;
                showCommonProgressDialog(false);
                Map<String, String> map = new HashMap<String, String>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("auctionId", String.valueOf(auctionId));
                map.put("roundId", String.valueOf(roundId));
                map.put("action", String.valueOf(action));
                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, map, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
            }
        });

    }

    /**
     * Row index recorded by the attention callback and read by processAttentionLike.
     */
    int recommendPosition;

    @Override
    public void handleMessageImpl(Message msg) {
        // Unlike in the pick list, the loading dialog is closed per task, so COMMON_SOCKET
        // messages leave it as it is.
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.REQUEST_RECOMMEND_CAR:
                handCommonData();
                adapter.setList(mList);
                closeLoadingDialog();
                break;

            case Config.Task.COMMON_SOCKET:
                //调用socket后，处理返回的数据
                if (mCommonData.getResult()!=null&&(mCommonData.getResult() == 13 || mCommonData.getResult() == 15)) {
                    processCommonSocket(mCommonData);
                }
                break;

            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE: //取消或添加关注
                closeLoadingDialog();
                processAttentionLike();
                break;

            default:
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        setImage(R.mipmap.no_recommend_car);
        setText("\u62b1\u6b49\uff01\u5c1a\u65e0\u63a8\u8350\u8f66\u8f86");
        setReloadShow(View.INVISIBLE);
    }

    private void processCommonSocket(CommonData mCommonData) {
        if (mCommonData == null) {
            return;
        }
        Integer type = mCommonData.getResult();
        if (type == null) {
            return;
        }
        if (type == 13|| type == 15) {
            handleProxy();
        }
    }

    private void handleProxy() {
        try {
            // Any exception from parsing the proxy message or from updating the list is caught and
            // printed, so a bad socket message stops here.
            SocketProxyMessageModel socketProxyMessageModel = GsonUtils.toObject(mCommonData.getData(), SocketProxyMessageModel.class);
            if (socketProxyMessageModel == null || mRespLogin == null) {
                return;
            }

            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    // Only the first row whose auctionId matches is changed before the loop
                    // breaks. For example, a proxy price of 50000 against a start price of 48000
                    // sets the start price to 50000, sets the agent flag and copies the reserve
                    // flag. A proxy price of 47000 leaves those alone but still marks the row as
                    // having a message.
                    if (mList.get(i).getAuctionId() == socketProxyMessageModel.getAuctionId()) {
                        //auctionId匹配时，代理价高于起拍价则更新起拍价
                        if (socketProxyMessageModel.getAgentPrice() > mList.get(i).getPriceStart()) {
                            mList.get(i).setPriceStart(socketProxyMessageModel.getAgentPrice());
                            mList.get(i).setIsHaveAgentPrice(1);
                            mList.get(i).setIsOverReservePrice(socketProxyMessageModel.getIsOverReservePrice());
                        }
                        mList.get(i).setIsHaveMessage(1);//有消息时设置为1
                        adapter.setList(mList);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processAttentionLike(){
        // Result 0 updates the matching row, result 1 treats the session as invalid, and any other
        // result shows the server's message.
        if (mCommonData != null && mCommonData.getResult() != null) {
            if (mCommonData.getResult() == 0) {//返回成功
                RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);
                if (respAttentionOk != null && recommendPosition > -1) {
                    if (recommendPosition < mList.size()) {
                        // As in the pick list, the recorded row is tried first and all rows are
                        // scanned if it does not match. The reply's action becomes the row's new
                        // follow state.
                        if (mList.get(recommendPosition).getRoundId() == respAttentionOk.getRoundId() && mList.get(recommendPosition).getAuctionId() == respAttentionOk.getAuctionId()) {
                            mList.get(recommendPosition).setIsAttention(respAttentionOk.getAction());
                            adapter.setList(mList);
                        } else if (mList.size() > 0) {
                            int size = mList.size();
                            for (int i = 0; i < size; i++) {
                                if (mList.get(i).getRoundId() == respAttentionOk.getRoundId() && mList.get(i).getAuctionId() == respAttentionOk.getAuctionId()) {
                                    mList.get(i).setIsAttention(respAttentionOk.getAction());
                                    adapter.setList(mList);
                                }
                            }
                        }
                    }
                }
            } else if (mCommonData.getResult() == 1) {//登录失效
                CommonBuyerProcess.sessionInvalid(getActivity());
            } else {
                PromptUtils.showToast(mCommonData.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume points the socket at this fragment's handler with the current login before
        // refreshing the list.
        SocketUtils.setParams(mHandler,mRespLogin);
        refreshApi();
    }

    @Override
    public void onDestroy() {
        // The socket is closed before the base class's teardown runs.
        SocketUtils.onClose();
        super.onDestroy();
    }
}
