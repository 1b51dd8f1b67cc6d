/*
 * Shows one auction round's car list in one of two AuctionHallFragment layouts and narrows it with
 * brand, condition and area filters whose state lives in the FilterManager singleton. initView
 * reads the round from the intent, builds both fragments and shows the saved layout. initData
 * requests brand and area options, whose replies return through handleMessageImpl to
 * FilterManager. Filter callbacks commit the choice and call refresh. Socket proxy prices,
 * attention replies and returning results patch single items of currFragment.mList in place and
 * redraw its adapter.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.FilterView;
import com.belvavia.buyer.custom.filter.FilterAreaPopupWindow;
import com.belvavia.buyer.custom.filter.FilterAreaView;
import com.belvavia.buyer.custom.filter.FilterBrandPopupWindow;
import com.belvavia.buyer.custom.filter.FilterBrandView;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.custom.filter.IFilterConditionHandler;
import com.belvavia.buyer.fragment.AuctionHallFragment;
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.AttentionResponseModel;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.FilterAreaListModel;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Auction hall list for one round. Two AuctionHallFragment instances (small and big layout) share
 * one container and only one is shown at a time. The filter bar has a brand tab (CARFILTER_FIRST), a
 * condition tab (CARFILTER_SECOND) and an area tab (CARFILTER_THIRED).
 */
public class AuctionHallActivity extends BuyerFragmentActivity {
    /**
     * Fragment that refresh, handleProxy and the attention handlers read and modify; it is null
     * until the first switchContent call in initView and is reassigned only inside switchContent.
     */
    private BuyerListFragment<RespCarListModel> currFragment;
    private AuctionHallFragment smallListFragment;
    private AuctionHallFragment bigListFragment;
    /**
     * Preference key for the chosen layout; initView reads it with a default of false, so the
     * small list shows until the user toggles once.
     */
    private final static String HALL_ISBIG = "hallIsBig";
    private boolean isBig;
    @Bind(R.id.mFilterPickCar)
    FilterView mFilterPickCar;
    Intent intent;
    String roundName;
    public int roundId;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_auction_hall_ultra;
    }

    private void closePopup() {
        FilterManager.getInstace(this).dismissPopupWindows();
        mFilterPickCar.resetNomalTheme();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extra keys come from string resources, so the caller must use the same strings; a
        // missing round id falls back to 1.
        roundId = getIntent().getIntExtra(getResources().getString(R.string.hall_list_extra_roundid), 1);
        roundName = getIntent().getStringExtra(getResources().getString(R.string.hall_list_extra_roundname));

        resetTitle();
        mCommonTitle.setVisibilitySettings(true);
        mCommonTitle.setTextSettings("");

        // Both fragments are built once and differ only in the isBig argument; switchContent adds
        // each the first time it is shown and afterwards only hides and shows them.
        smallListFragment = new AuctionHallFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBig", false);
        smallListFragment.setArguments(bundle);

        bigListFragment = new AuctionHallFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isBig", true);
        bigListFragment.setArguments(bundle2);

        isBig = SharedPreferencesUtil.getInstance(this).getBoolean(HALL_ISBIG, false);
        if (isBig) {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
            switchContent(currFragment, bigListFragment);
        } else {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
            switchContent(currFragment, smallListFragment);
        }

        // Every tab event first dismisses all popups; a popup is then opened only for the tapped
        // flag and only when isPopupWindowShowing is true, so a false event leaves every popup
        // closed.
        mFilterPickCar.setmOnFilterEvent(new FilterView.OnFilterEvent() {
            @Override
            public void onFilterComplete(int flag, String name, boolean isPopupWindowShowing) {
                FilterManager.getInstace(AuctionHallActivity.this).dismissPopupWindows();

                if (flag == FilterView.CARFILTER_FIRST && isPopupWindowShowing) {
                    FilterManager.getInstace(AuctionHallActivity.this).showBrandFilter(mFilterPickCar, new FilterBrandView.IFilterBrandHandler() {
                        @Override
                        public void callback(FilterSeriesModel filterSeriesModel) {
                            closePopup();

                            // A non-empty series name becomes the brand tab text, an empty one
                            // calls the one-argument setFilterText, and a null model leaves the
                            // text as is; the model, null included, is still stored in
                            // FilterManager before the reload.
                            if (filterSeriesModel != null) {
                                if (!StringUtils.isNullOrEmpty(filterSeriesModel.getSerialName())) {
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, filterSeriesModel.getSerialName());
                                } else {
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST);
                                }
                            }
                            FilterManager.getInstace(AuctionHallActivity.this).setFilterBrandSeries(filterSeriesModel);
                            refresh();
                        }
                    });
                    FilterManager.getInstace(AuctionHallActivity.this).setBrandRefreshHandler(iFilterBrandRefreshHandler);
                }

                if (flag == FilterView.CARFILTER_SECOND && isPopupWindowShowing) {
                    FilterManager.getInstace(AuctionHallActivity.this).showConditionFilter(mFilterPickCar, new IFilterConditionHandler() {
                        @Override
                        public void conditionsCallback() {
                            closePopup();
                            // confirmCondition is called before the count is read, so the number
                            // put on the condition tab reflects the confirmed state.
                            FilterManager.getInstace(AuctionHallActivity.this).confirmCondition();
                            mFilterPickCar.setFilterNum(FilterView.CARFILTER_SECOND, FilterManager.getInstace(AuctionHallActivity.this).getFilterConditionCount());
                            refresh();
                        }
                    });
                }

                if (flag == FilterView.CARFILTER_THIRED && isPopupWindowShowing) {
                    // The area popup is built from mFilterAreaListModelList, which stays null
                    // until the first area reply has been parsed in setAreaAfterResponsed.
                    FilterManager.getInstace(AuctionHallActivity.this).showAreaFilter(mFilterPickCar, mFilterAreaListModelList, new FilterAreaView.IFilterAreaHandler() {
                        @Override
                        public void callback() {
                            closePopup();
                            // Confirm first, then count: with three areas confirmed, updateAreaNum
                            // sets 3 on the area tab before the list reloads.
                            FilterManager.getInstace(AuctionHallActivity.this).confirmArea();
                            updateAreaNum();
                            refresh();
                        }
                    });
                    FilterManager.getInstace(AuctionHallActivity.this).setAreaRefreshHandler(iFilterAreaRefreshHandler);
                }
            }
        });
    }

    /**
     * Resets the current fragment to page 1 with an empty list and hasMore true before getList,
     * then scrolls the list view back to the first row.
     */
    private void refresh() {
        currFragment.currentPage = 1;//重新LoadingData;
        currFragment.mList.clear();//清除数据
        currFragment.hasMore = true;

        currFragment.getList();
        currFragment.mListView.getRefreshableView().setSelection(0);
    }

    /**
     * roundName is used only when roundId is positive; since the id defaults to 1, the fixed title
     * appears only when the caller passes zero or a negative id.
     */
    private void resetTitle() {
        if (mCommonTitle != null) {
            if (roundId > 0)
                mCommonTitle.setTitle(roundName);
            else
                mCommonTitle.setTitle("拍卖会");
        }
    }

    /**
     * Shows the size of FilterManager's area selection on the area tab; called after an area
     * confirmation and after every parsed area reply.
     */
    private void updateAreaNum() {
        mFilterPickCar.setFilterNum(FilterView.CARFILTER_THIRED, FilterManager.getInstace(AuctionHallActivity.this).getAreaFilter().size());
    }

    /**
     * Handed to FilterManager when the brand popup opens; refetches brands behind a progress
     * dialog, which setBrandAfterResponsed closes while a popup is still showing.
     */
    final FilterBrandPopupWindow.IFilterBrandRefreshHandler iFilterBrandRefreshHandler = new FilterBrandPopupWindow.IFilterBrandRefreshHandler() {
        @Override
        public void refreshBrand() {
            showCommonProgressDialog(true);
            requestBrands();
        }
    };

    final FilterAreaPopupWindow.IFilterAreaRefreshHandler iFilterAreaRefreshHandler = new FilterAreaPopupWindow.IFilterAreaRefreshHandler() {
        @Override
        public void refreshArea() {
            showCommonProgressDialog(true);
            requestAreas();
        }
    };

    /**
     * Public flag checked in onActivityResult: while it is true, every return from another
     * activity reloads the list through refresh.
     */
    public boolean refreshed = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 17 replaces this screen with CertificationFragmentActivity; any other result
        // is checked for an ISATTENTION extra.
        if (resultCode == 17) {
            forward(this, CertificationFragmentActivity.class);
            finish();
        } else {
            if (data != null) {
                // -1, also the default when the extra is missing, means no change; any other value
                // is written to the item at currentPosition, only when that index lies inside the
                // list.
                int isAttention = data.getIntExtra("ISATTENTION", -1);

                if (isAttention > -1) {
                    if (currFragment != null
                            && currFragment.mList != null
                            && currFragment.mList.size() > 0
                            && currentPosition < currFragment.mList.size()
                            && currentPosition > -1) {
                        currFragment.mList.get(currentPosition).setIsAttention(isAttention);
                        currFragment.updateListAdapter();
                    }
                }
            }

            if (refreshed) {
                refresh();
            }
        }
    }

    /**
     * currentPosition marks the item updated when a result returns with ISATTENTION,
     * attentionPosition the item tried first for an attention reply; both start at -1, which the
     * bounds checks treat as unset.
     */
    public int currentPosition = -1;
    public int attentionPosition = -1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a popup open only closes the popup. Back without one runs finish() before the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && FilterManager.getInstace(this).isPopupWindowShowing()) {
            mFilterPickCar.resetNomalTheme();
            FilterManager.getInstace(this).dismissPopupWindows();

            return false;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void btnBackOnClick() {
        // Same rule as onKeyDown for the title's back button: with a filter popup open it only
        // closes the popup, otherwise the base handler runs and the activity finishes.
        if (FilterManager.getInstace(AuctionHallActivity.this).isPopupWindowShowing()) {
            mFilterPickCar.resetNomalTheme();
            FilterManager.getInstace(AuctionHallActivity.this).dismissPopupWindows();
        } else {
            super.btnBackOnClick();
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The brand request sends the current area selection and the area request the current
        // brand selection, so each option list is fetched against the other filter.
        requestBrands();
        requestAreas();
        refreshApi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the condition popup is dismissed on pause; brand and area popups are left to the
        // back handlers.
        FilterManager.getInstace(this).dismissFilterConditionPopupWindow();
    }

    @Override
    protected void processCommonSocket(CommonData mCommonData) {
        super.processCommonSocket(mCommonData);

        if (mCommonData != null) {
            // Results 13 and 15 are both handled as proxy-price messages; handleProxy parses the
            // inherited mCommonData field rather than this parameter.
            Integer result = mCommonData.getResult();

            if (result != null && (result == 13 || result == 15)) {
                handleProxy();
            }
        }
    }

    /**
     * Updates the first item whose auction id matches. The agent price replaces priceStart only
     * when it is at least the current value, also setting the agent-price flag and copying
     * isOverReservePrice; e.g. 52000 against a start of 50000 is applied, 48000 is not. Any
     * exception is printed and dropped.
     */
    private void handleProxy() {
        try {
            //代理价格通知消息
            SocketProxyMessageModel mSocketProxyMessageModel = GsonUtils.toObject(mCommonData.getData(), SocketProxyMessageModel.class);

            if (mSocketProxyMessageModel != null &&
                    mRespLogin != null &&
                    currFragment.mList != null &&
                    currFragment.mList.size() > 0) {

                //按拍品id更新代理价格
                for (int i = 0; i < currFragment.mList.size(); i++) {
                    if (currFragment.mList.get(i).getAuctionId() == mSocketProxyMessageModel.getAuctionId()) {

                        if (mSocketProxyMessageModel.getAgentPrice() >= currFragment.mList.get(i).getPriceStart()) {
                            //代理价格生效
                            currFragment.mList.get(i).setPriceStart(mSocketProxyMessageModel.getAgentPrice());
                            currFragment.mList.get(i).setIsHaveAgentPrice(1);
                            currFragment.mList.get(i).setIsOverReservePrice(mSocketProxyMessageModel.getIsOverReservePrice());
                        }

                        currFragment.updateListAdapter();
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //1.获取竞拍品牌
    private void requestBrands() {
        Map<String, String> parameters = new HashMap<>();
        // Needs mRespLogin for the session key; the task id routes the reply to
        // setBrandAfterResponsed via mHandler.
        parameters.put("sessionKey", mRespLogin.getSessionKey());
        parameters.put("type", "2");
        parameters.put("locationIds", FilterManager.getInstace(this).getAreaFilterToPramString());
        parameters.put("roundId", String.valueOf(roundId));
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND, parameters, mHandler, Config.Task.GETPICKCARBRAND);
    }

    //2.获取竞拍区域
    private void requestAreas() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("sessionKey", mRespLogin.getSessionKey());
        parameters.put("serialIds", FilterManager.getInstace(this).getBrandParamString());
        parameters.put("type", "2");
        parameters.put("roundId", String.valueOf(roundId));
        mHttpWrapper.post(Config.Url.GETPICKCARAREA, parameters, mHandler, Config.Task.GETPICKCARAREA);
    }

    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
                responseAttention();
                break;
            case Config.Task.GETPICKCARBRAND:
                setBrandAfterResponsed();
                break;
            case Config.Task.GETPICKCARAREA:
                setAreaAfterResponsed();
                break;
        }
    }

    /**
     * On result 0 the item at attentionPosition is updated when its roundId and auctionId match
     * the reply, otherwise the list is scanned; nothing changes when attentionPosition is -1 or
     * past the list end. Result 1 goes to CommonBuyerProcess.sessionInvalid, any other result
     * shows the server message.
     */
    private void responseAttention() {
        if (mCommonData != null && mCommonData.getResult() == 0) {
            AttentionResponseModel mModel = JSON.parseObject(mCommonData.getData(), new TypeReference<AttentionResponseModel>() {
            });
            if (mModel != null) {
                if (attentionPosition > -1 && currFragment != null && attentionPosition < currFragment.mList.size()) {
                    if (currFragment.mList.get(attentionPosition).getRoundId() == mModel.getRoundId() &&
                            currFragment.mList.get(attentionPosition).getAuctionId() == mModel.getAuctionId()) {
                        currFragment.mList.get(attentionPosition).setIsAttention(mModel.getAction());
                        currFragment.updateListAdapter();
                    } else {
                        int len = currFragment.mList.size();

                        // The scan does not stop at a match, so every item with the same ids is
                        // updated and the adapter is redrawn once per match.
                        for (int i = 0; i < len; i++) {

                            if (currFragment.mList.get(i).getRoundId() == mModel.getRoundId() &&
                                    currFragment.mList.get(i).getAuctionId() == mModel.getAuctionId()) {
                                currFragment.mList.get(i).setIsAttention(mModel.getAction());
                                currFragment.updateListAdapter();
                            }
                        }
                    }
                }
            }
        } else if (mCommonData.getResult() == 1) {
            CommonBuyerProcess.sessionInvalid(this);
        } else {
            PromptUtils.showToast(mCommonData.getMessage());
        }
    }

    /**
     * The dialog is closed only while a popup shows, matching refreshBrand which opens it from the
     * popup; an empty or unparsable reply never reaches responseBrand.
     */
    private void setBrandAfterResponsed() {
        if (FilterManager.getInstace(AuctionHallActivity.this).isPopupWindowShowing()) {
            closeLoadingDialog();
        }

        if (mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                List<FilterBrandResponseItem> mModels = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterBrandResponseItem>>() {
                });
                FilterManager.getInstace(AuctionHallActivity.this).responseBrand(mModels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Latest area list from the server; kept on the activity because showAreaFilter takes it as an
     * argument.
     */
    List<FilterAreaListModel> mFilterAreaListModelList;

    /**
     * Same dialog rule as setBrandAfterResponsed; parsed areas are stored both here and via
     * putOriginalArea, then the area tab count is refreshed.
     */
    private void setAreaAfterResponsed() {
        if (FilterManager.getInstace(AuctionHallActivity.this).isPopupWindowShowing()) {
            closeLoadingDialog();
        }

        if (mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                mFilterAreaListModelList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterAreaListModel>>() {
                });
                FilterManager.getInstace(this).putOriginalArea(mFilterAreaListModelList);
                //更新区域选择个数!
                updateAreaNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when to is already current. Otherwise currFragment points at to before the
     * commit; a fragment never added is added to mRlContainer, hiding from if present, and an
     * added one is shown while from is hidden. Later switches are queued by
     * commitAllowingStateLoss rather than applied at once.
     */
    public void switchContent(Fragment from, BuyerListFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                // The first switch commits at once, so they go before they make views or requests.
                removeRestoredFragments(transaction, to, R.id.mRlContainer);
            }
            if (!to.isAdded()) { // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from).add(R.id.mRlContainer, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中

                } else {
                    transaction.add(R.id.mRlContainer, to).commitNowAllowingStateLoss();
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个

            }
        }
    }

    /**
     * Flips isBig first, as in BidCarActivity, so each press switches the list: the small list
     * while isBig is false and the big list while it is true, and saves that same value.
     */
    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();
        isBig = !isBig;
        if (!isBig) {
            switchContent(currFragment, smallListFragment);
            // This saved value is what initView reads on the next launch to pick the layout.
            SharedPreferencesUtil.getInstance(this).saveBoolean(HALL_ISBIG, false);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
        } else {
            switchContent(currFragment, bigListFragment);
            SharedPreferencesUtil.getInstance(this).saveBoolean(HALL_ISBIG, true);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
        }
    }


}
