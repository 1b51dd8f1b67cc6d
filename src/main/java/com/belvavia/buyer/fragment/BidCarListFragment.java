/*
 * Shows pages of cars the user has bid on, filtered by the host BidCarActivity's deal-time range,
 * deal-status checkboxes and brand/series choice. getList reads those filters from the activity,
 * builds the request and posts it. The reply comes back through handleMessageImpl, which hands it
 * to the base class's handCommonData to merge the page into mList and refresh the adapter.
 * initView must run before getList, since it stores the activity that getList reads. Tapping a row
 * opens the auction detail screen, at most once per second.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.BidCarActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarBigListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.model.BrandSerialTransfer;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidCarListFragment extends BuyerListFragment<RespCarListModel> {
    /**
     * Host activity, set in initView by a cast, so the fragment only works inside a
     * BidCarActivity; getList reads all filter state from it.
     */
    BidCarActivity mActivity;
    @Bind(R.id.mLvBidCar)
    PullToRefreshListView mListView;
    private BaseCarListAdapter mAdapter;
    /**
     * Time in milliseconds of the last row tap that opened a detail screen, used to drop repeated
     * taps.
     */
    long t = 0;
    /**
     * Picks the large or the normal row adapter; read from the fragment's arguments under "isBig".
     */
    boolean isBig;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_bid_list;
    }

    /**
     * 竞价过的车辆
     */
    @Override
    public void getList() {
        // Each flag records that one filter is unset: R for deal status, S for brand/series, T for
        // the time range.
        boolean mEmptyR = false;
        boolean mEmptyS = false;
        boolean mEmptyT = false;
        Map<String, String> map = new HashMap<String, String>();
        // The range is sent only when both ends are non-null and non-empty; with just one end set,
        // both are sent empty and the range counts as unset.
        if (mActivity.startTime!=null&&!mActivity.startTime.equals("")&&mActivity.toTime!=null&&!mActivity.toTime.equals("")) {
            map.put("DealStartTime", mActivity.startTime);
            map.put("DealEndTime", mActivity.toTime);
        } else {
            map.put("DealStartTime", "");
            map.put("DealEndTime", "");
            mEmptyT = true;
        }

        // Complete-yes wins if both boxes are checked: it maps to "0", complete-no to "1", and
        // neither box gives an empty status.
        if (mActivity.mCbCompleteY.isChecked()) {
            map.put("dealStatus", "0");
        } else if (mActivity.mCbCompleteN.isChecked()) {
            map.put("dealStatus", "1");
        }else{
            map.put("dealStatus", "");
            mEmptyR = true;
        }
        // 品牌车系
        BrandSerialTransfer serialTransfer = new BrandSerialTransfer();
        String brandId = null;
        String serialId = null;
        // Null IDs become empty strings, so the serialized filter always carries both keys and the
        // empty check below cannot hit a null.
        if (mActivity.filterSeriesModel!=null) {
            brandId = mActivity.filterSeriesModel.getBrandId();
            serialId = mActivity.filterSeriesModel.getSerialId();
            if (serialId != null) {
                serialTransfer.setSearialId(serialId);
            } else {
                serialTransfer.setSearialId("");
            }
            if (brandId != null) {
                serialTransfer.setBrandId(brandId);
            } else {
                serialTransfer.setBrandId("");
            }
        }else{
                serialTransfer.setSearialId("");
                serialTransfer.setBrandId("");
        }
        if (serialTransfer.getSearialId().equals("")&&serialTransfer.getBrandId().equals("")) {
            mEmptyS = true;
        }
        boolean mEmptyV = false;
        // Example: no dates, no box checked and no series picked set all three flags, so mEmptyV
        // is true; any one filter set makes it false.
        if (mEmptyT&&mEmptyS&&mEmptyR) {
            mEmptyV = true;
        }
        map.put("serialIds", new Gson().toJson(serialTransfer));
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        showCommonProgressDialog(true);
        // 没有任何筛选条件时使用单独的消息码
        if (mEmptyV) {
            // Both branches post the same map to the same URL; only the task code differs, and
            // handleMessageImpl treats both codes alike.
            mHttpWrapper.post(Config.Url.REQUEST_BID_CAR, map, mHandler,
                    Config.Task.REQUEST_BID_CAR_PARAMS_EMPTY);
        }else {
            mHttpWrapper.post(Config.Url.REQUEST_BID_CAR, map, mHandler,
                    Config.Task.REQUEST_BID_CAR);
        }
    }

    @Override
    protected List getParsedList() {
        List<RespCarListModel> mTempList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>() {}.getType());
        return mTempList;
    }

    @Override
    protected void initListAdapter() {
        //适配器
        isBig = getArguments().getBoolean("isBig");
        // getArguments() must be non-null here; the adapter is built only once, so later calls
        // keep the first choice and just reattach it to the list.
        if (!isBig) {
            if (mAdapter == null) {
                mAdapter = new CarListAdapter(mList, getActivity(), false, 24);
            }
        }else {
            if (mAdapter == null) {
                mAdapter = new CarBigListAdapter(mList, getActivity(), false, 24);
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
        mActivity = (BidCarActivity) getActivity();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The reload button ends this screen with result code 32; the network-error area resets to
        // page 1, clears the rows and requests again.
        setReload1Listener(new OnClickReloadListener() {
            @Override
            public void onBtnClick(View view) {
                getActivity().setResult(32);
                getActivity().finish();
            }

            @Override
            public void onNetWorkError(View view) {
                currentPage = 1;
                mList.clear();
                hasMore = true;
                getList();
            }
        });
        // Set after super.initListener(), so it replaces the base class's item listener and
        // onListItemClicked is not called for this list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // Taps less than 1000 ms after the last accepted one are ignored; for example,
                // taps at 5000, 5600 and 6000 ms open the screen at 5000 and 6000 only.
                if (currentTimeMillis-t>=1000){
                    t=currentTimeMillis;
                    Intent intent = new Intent(getActivity(), AuctionDetailsFragmentActivity.class);
                    // The position is reduced by one to index mList, so the list must report data
                    // rows starting at position 1.
                    intent.putExtra(getString(R.string.hall_list_extra_roundid), mList.get(position - 1).getRoundId());
                    intent.putExtra(getString(R.string.hall_list_extra_auctionid), mList.get(position - 1).getAuctionId());
                    intent.putExtra(getString(R.string.hall_list_extra_mark), "2");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void handleMessageImpl(Message msg) {
        closeLoadingDialog(); // 这里统一关闭，子类重写也要考虑关闭
        super.handleMessageImpl(msg); // 先调用父类的，做基本的网络错误处理
        // 判断接口来更新视图
        switch (msg.what) {
            // Both task codes from getList are handled the same way: merge the page through
            // handCommonData, then refresh the adapter.
            case Config.Task.REQUEST_BID_CAR:
                handCommonData();
                mAdapter.notifyDataSetChanged();
                Log.e("tag", String.valueOf(mCommonData.getData()));
                break;
            case Config.Task.REQUEST_BID_CAR_PARAMS_EMPTY:
                handCommonData();
                Log.e("tag", String.valueOf(mCommonData.getData()));
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
        // Keeps the base empty-state layout and swaps in this screen's reload label, message and
        // image; touches on the label go to the listener set in initListener.
        setReload1Text("去拍卖会看看");
        setText("您还没有对任何车出过价");
        setImage(R.mipmap.no_bid_car);
    }
}
