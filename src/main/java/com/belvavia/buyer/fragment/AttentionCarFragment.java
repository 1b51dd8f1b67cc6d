/*
 * Shows the user's followed cars in a pull-to-refresh list, loaded by one request for up to 1000
 * items. On tap, it opens an assessment, emission, violation or auction-detail screen, chosen by
 * the host AttentionCarActivity's from value. The fragment shares two fields with that activity.
 * refreshed is false only when the first item's state is 0. attentionPosition is recorded before
 * an attention toggle or a tap and read back when the toggle reply arrives, so the matching car
 * can be removed. Network replies arrive in handleMessageImpl, dispatched by task id. mActivity is
 * assigned in initView and read by every other hook that touches the activity.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AssessmentResultActivity;
import com.belvavia.buyer.activity.AttentionCarActivity;
import com.belvavia.buyer.activity.CheckEmissionResultActivity;
import com.belvavia.buyer.activity.CheckViolationResultActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarBigListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.RespAttentionOk;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionCarFragment extends BuyerListFragment<RespCarListModel> {
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;

    AttentionCarActivity mActivity;
    private BaseCarListAdapter mAdapter;

    private boolean isBig;
    /**
     * Time of the last accepted "normal" tap, used to ignore taps less than 1000 ms apart.
     */
    long lastClickTime = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty or null list counts as refreshed. Only a first item with state 0 clears the
        // flag.
        if (mList != null && mList.size() > 0 && mList.get(0).getState() == 0) {

            mActivity.refreshed = false;

        } else {

            mActivity.refreshed = true;
        }


    }

    @Override
    public void getList() {
        // Requests page currentPage with pageSize 1000 and type 2. The reply is handled under
        // Config.Task.REQUEST_ATTENTION_CAR.
        isRefresh = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "1000");
        map.put("type", "2");
        mHttpWrapper.post(Config.Url.REQUEST_ATTENTION_CAR, map, mHandler, Config.Task.REQUEST_ATTENTION_CAR);
    }

    @Override
    protected List getParsedList() {
        // Converts the reply's JSON data into car models for the base list handling.
        List<RespCarListModel> list = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>() {
        }.getType());
        return list;
    }

    @Override
    protected void initListAdapter() {

        // The fragment must have arguments, and a missing "isBig" key reads as false, which
        // selects CarListAdapter.
        isBig = getArguments().getBoolean("isBig");

        if (!isBig) {

            // The adapter is built once around mList and reused. Later changes therefore have to
            // mutate mList in place rather than replace it.
            if (mAdapter == null) {
                mAdapter = new CarListAdapter(mList, getActivity(), "normal".equals(mActivity.from), 22);
            }

        } else {
            if (mAdapter == null) {
                mAdapter = new CarBigListAdapter(mList, getActivity(), "normal".equals(mActivity.from), 22);
            }
        }

        mListView.setAdapter(mAdapter);

        // The position is stored on the activity before posting, because the reply carries only
        // round and auction ids. processAttentionCancelResp uses the position to find the row.
        mAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("auctionId", String.valueOf(auctionId));
                map.put("roundId", String.valueOf(roundId));
                map.put("action", String.valueOf(action));
                mActivity.attentionPosition = position;

                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, map, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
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
    protected void initView() {
        super.initView();
        mActivity = (AttentionCarActivity) getActivity();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The button branch returns result code 0x20 and closes the screen. The network-error
        // branch restarts from page 1 with an emptied list.
        setReload1Listener(new OnClickReloadListener() {
            @Override
            public void onBtnClick(View v) {
                getActivity().setResult(0x20);
                getActivity().finish();
            }

            @Override
            public void onNetWorkError(View v) {

                currentPage = 1;
                mList.clear();
                hasMore = true;
                getList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions are one ahead of mList indices, so position 3 reads mList.get(2).
                // Only the "normal" branch bounds-checks this index.
                mActivity.attentionPosition = position - 1;

                if (mActivity.from != null) {


                    // A from value other than the four handled cases makes a tap do nothing beyond
                    // recording attentionPosition.
                    switch (mActivity.from) {

                        case "Assessment":

                            Bundle bundle = new Bundle();

                            if (mList != null) {

                                bundle.putSerializable("car", mList.get(position - 1));

                                forward(getActivity(), AssessmentResultActivity.class, bundle);
                            }

                            break;


                        case "Emission":

                            bundle = new Bundle();

                            if (mList != null) {

                                bundle.putSerializable("car", mList.get(position - 1));

                                forward(getActivity(), CheckEmissionResultActivity.class, bundle);
                            }

                            break;

                        case "Violation":

                            bundle = new Bundle();

                            if (mList != null) {

                                bundle.putSerializable("car", mList.get(position - 1));

                                forward(getActivity(), CheckViolationResultActivity.class, bundle);
                            }

                            break;

                        case "normal":


                            if (mList != null) {

                                if (position - 1 < mList.size()) {

                                    long currentTime = System.currentTimeMillis();
                                    // Debounce check: with an accepted tap at 5000 ms, a tap at
                                    // 5600 is ignored, while one at 6100 is accepted because 1100
                                    // >= 1000.
                                    if (currentTime - lastClickTime >= 1000) {
                                        lastClickTime = currentTime;
                                        Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                                        intent.putExtra(getString(R.string.hall_list_extra_roundid), mList.get(position - 1).getRoundId());
                                        intent.putExtra(getString(R.string.hall_list_extra_auctionid), mList.get(position - 1).getAuctionId());
                                        intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                                        // Opens the detail screen with request code 0x11, passing
                                        // the item's round id, auction id and mark "0".
                                        startActivityForResult(intent, 0x11);

                                    }
                                }
                            }

                            break;
                    }

                }
            }
        });
    }

    @Override
    public void handleMessageImpl(android.os.Message msg) {
        // The dialog is closed before the base class processes the message, whatever the task id.
        closeLoadingDialog();
        super.handleMessageImpl(msg);
        switch (msg.what) {

            case Config.Task.REQUEST_ATTENTION_CAR:

                // After the base class merges the parsed page, refreshed is recomputed with the
                // same rule as onResume.
                handCommonData();

                Log.e("tag", String.valueOf(mCommonData.getData()));

                mAdapter.notifyDataSetChanged();

                if (mList != null && mList.size() > 0 && mList.get(0).getState() == 0) {

                    mActivity.refreshed = false;

                } else {

                    mActivity.refreshed = true;
                }

                break;

            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:

                // Removes the toggled car from the list, or reports a session or server error.
                processAttentionCancelResp();

                closeLoadingDialog();

                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        // Empty state: reload button label, message and image for a user with no followed items.
        setReload1Text("去拍卖会看看");
        setText("您尚未关注任何拍品");
        setImage(R.mipmap.no_attention_car);
    }


    /**
     * 关注点击返回
     */
    public void processAttentionCancelResp() {
        // Result 0 with non-empty data means success. Result 1 ends the session through
        // CommonBuyerProcess. Any other result shows the server message as a toast.
        if (mCommonData != null && mCommonData.getResult() == 0
                && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);

            if (respAttentionOk != null && mActivity.attentionPosition > -1) {

                // The removal is done on a copy, and mList is then refilled in place, so the
                // adapter built around mList sees the change.
                List<RespCarListModel> dataList = new ArrayList<>();
                dataList.addAll(mList);

                if (dataList != null && mActivity.attentionPosition < dataList.size()) {

                    // The recorded position is tried first. If that row no longer holds the
                    // replied round and auction ids, the list is scanned for the first row that
                    // does. For example, a stale position 2 whose car now sits at index 4 is found
                    // by the scan.
                    if (mList.get(mActivity.attentionPosition).getRoundId() == respAttentionOk.getRoundId() &&
                            mList.get(mActivity.attentionPosition).getAuctionId() == respAttentionOk.getAuctionId()) {

                        dataList.remove(mActivity.attentionPosition);

                        mList.clear();
                        mList.addAll(dataList);

                        updateListAdapter();

                    } else {

                        if (dataList != null && dataList.size() > 0) {

                            int size = dataList.size();

                            for (int i = 0; i < size; i++) {

                                if (mList.get(i).getRoundId() == respAttentionOk.getRoundId() &&
                                        mList.get(i).getAuctionId() == respAttentionOk.getAuctionId()) {

                                    dataList.remove(i);

                                    mList.clear();
                                    mList.addAll(dataList);

                                    updateListAdapter();

                                    break;

                                }
                            }
                        }

                    }


                }

                /**取消关注后，关注列表没有车*/
                if (mList.size() == 0) {


                    currentPage++;

                    getList();

                }

            }
        } else if (mCommonData.getResult() == 1) {

            CommonBuyerProcess.sessionInvalid(getActivity());

        } else {

            PromptUtils.showToast( mCommonData.getMessage());
        }
    }

}
