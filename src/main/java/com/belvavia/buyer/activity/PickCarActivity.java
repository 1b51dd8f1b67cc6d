/*
 * Shows the pick-car list in one of two PickCarListFragment layouts, big or small, and reloads it
 * from page 1 on every resume and after each confirmed filter. A FilterView with three tabs opens
 * brand, condition and area popups through a shared FilterManager; confirming a popup stores the
 * choice there, updates the tab's label or count and reloads the current list. Popups ask for
 * fresh data through refresh handlers that post requests with mHttpWrapper, and the replies are
 * handled by task code in handleMessageImpl, which parses mCommonData as JSON and hands the lists
 * back to FilterManager. Brand requests send the chosen areas and area requests send the chosen
 * series, so each list narrows the other. The big/small choice is kept in SharedPreferences and
 * restored in initView.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.belvavia.buyer.fragment.BuyerListFragment;
import com.belvavia.buyer.fragment.PickCarListFragment;
import com.belvavia.buyer.fragment.base.BuyerFragmentActivity;
import com.belvavia.buyer.model.AuctionListItem;
import com.belvavia.buyer.model.FilterAreaListModel;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickCarActivity extends BuyerFragmentActivity {

    @Bind(R.id.mFilterPickCar)
    FilterView mFilterPickCar;

    /**
     * SharedPreferences key for the last chosen layout; initView reads it and btnSettingsOnClick
     * writes it.
     */
    private static final String PICK_ISBIG = "pickIsBig";
    /**
     * The list now on screen; refresh and every filter callback act on it, so it must be set
     * before the first refresh runs.
     */
    private BuyerListFragment<RespCarListModel> currFragment;
    /**
     * Two instances of the same fragment class, told apart only by the boolean argument isBig set
     * in initView.
     */
    private PickCarListFragment bigListFragment;
    private PickCarListFragment smallListFragment;
    private boolean isBig = false;

    public FilterManager filterManager;
    /**
     * Last area list parsed from an area reply and passed to the area popup; null until the first
     * area reply parses.
     */
    List<FilterAreaListModel> mFilterAreaListModelList;

    Intent intent;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_pick_car_ultra;
    }

    private boolean refreshed = false;

    @Override
    protected void initView() {
        super.initView();

        mCommonTitle.setTitle(getString(R.string.pickCar));
        mCommonTitle.setVisibilitySettings(true);
        mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
        mCommonTitle.setTextSettings("");
        switchContent(currFragment, smallListFragment);

        filterManager = FilterManager.getInstace(this);

        // 筛选
        initFilter();

        // The arguments are set before switchContent adds either fragment.
        Bundle smallBundle = new Bundle();
        smallBundle.putBoolean("isBig", false);
        Bundle bigBundle = new Bundle();
        bigBundle.putBoolean("isBig", true);
        bigListFragment = new PickCarListFragment();
        smallListFragment = new PickCarListFragment();
        smallListFragment.setArguments(smallBundle);
        bigListFragment.setArguments(bigBundle);
        // With currFragment still null this is the first real switch: restored fragments are
        // removed and the small list is added at once. If the saved choice is big, the next switch
        // hides the small list and adds the big one; if it is small, the next call finds the small
        // list already current and does nothing.
        switchContent(currFragment, smallListFragment);

        isBig = SharedPreferencesUtil.getInstance(this).getBoolean(PICK_ISBIG, false);
        if (isBig) {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
            switchContent(currFragment, bigListFragment);
        } else {
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
            switchContent(currFragment, smallListFragment);
        }

    }

    /**
     * Resets paging to page 1, marks more pages as available, and empties and redraws the list
     * before getList, so rows loaded under the previous filters are dropped before the first page
     * is fetched again.
     */
    private void refresh() {
        currFragment.currentPage = 1;
        currFragment.hasMore = true;
        currFragment.mList.clear();
        currFragment.updateListAdapter();
        currFragment.getList();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after initView.
        super.onResume();
        refreshed = false;
        refresh();
        refreshed = true;
    }

    /**
     * Used by the popup callbacks: it hides every filter popup and returns the FilterView tabs to
     * their normal look before the new choice is applied.
     */
    private void closePopup() {
        filterManager.dismissPopupWindows();
        mFilterPickCar.resetNomalTheme();
    }

    /**
     * 筛选
     */
    private void initFilter() {
        // Tags CARFILTER_FIRST, CARFILTER_SECOND and CARFILTER_THIRED are the brand, condition and area tabs. Any open popup is
        // dismissed first, so at most one is visible. A tab event with isShowing false only closes
        // popups.
        mFilterPickCar.setmOnFilterEvent(new FilterView.OnFilterEvent() {
            @Override
            public void onFilterComplete(int tag, String data, boolean isShowing) {
                filterManager.dismissPopupWindows();

                // 品牌
                if (tag == FilterView.CARFILTER_FIRST && isShowing) {
                    filterManager.showBrandFilter(mFilterPickCar, new FilterBrandView.IFilterBrandHandler() {
                        @Override
                        public void callback(FilterSeriesModel filterSeriesModel) {
                            // Runs when a brand or series is picked. A null model leaves the tab
                            // label as it is but is still stored in filterManager, and the list
                            // still reloads. An empty series name calls the one-argument
                            // setFilterText instead of showing a name.
                            closePopup();

                            if (filterSeriesModel != null) {
                                if (!StringUtils.isNullOrEmpty(filterSeriesModel.getSerialName())) {
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST, filterSeriesModel.getSerialName());
                                } else {
                                    mFilterPickCar.setFilterText(FilterView.CARFILTER_FIRST);
                                }
                            }

                            filterManager.setFilterBrandSeries(filterSeriesModel);
                            refresh();
                        }
                    });

                    // Lets the brand popup reload its list through requestBrands, which sends the
                    // chosen areas.
                    filterManager.setBrandRefreshHandler(iFilterBrandRefreshHandler);
                }

                // 筛选条件
                if (tag == FilterView.CARFILTER_SECOND && isShowing) {
                    // The round list is fetched each time this tab opens. The reply reaches
                    // filterManager.setAuctionList through responseAuctionList, and it may arrive
                    // after the popup is already shown.
                    requestAuctionList();
                    filterManager.showConditionFilter(mFilterPickCar, new IFilterConditionHandler() {
                        @Override
                        public void conditionsCallback() {
                            closePopup();

                            // The choice is confirmed before the count is read for the second
                            // tab's badge, then the list reloads.
                            filterManager.confirmCondition();

                            mFilterPickCar.setFilterNum(FilterView.CARFILTER_SECOND, filterManager.getFilterConditionCount());
                            refresh();
                        }
                    });
                }

                // 区域
                if (tag == FilterView.CARFILTER_THIRED && isShowing) {
                    // Passes the list from the last area reply; after confirmArea, updateAreaNum
                    // sets the badge.
                    filterManager.showAreaFilter(mFilterPickCar, mFilterAreaListModelList, new FilterAreaView.IFilterAreaHandler() {
                        @Override
                        public void callback() {
                            closePopup();
                            filterManager.confirmArea();
                            updateAreaNum();
                            refresh();
                        }
                    });

                    // Lets the area popup reload its list through requestAreas, which sends the
                    // chosen series.
                    filterManager.setAreaRefreshHandler(iFilterAreaRefreshHandler);
                }
            }
        });
    }

    private void requestAuctionList() {
        Map<String, String> map = new HashMap<String, String>();
        // Only the session key is sent; responseAuctionList parses the reply.
        map.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.GetAuctionList, map, mHandler, Config.Task.GetAuctionList);
    }

    private void updateAreaNum() {
        // The badge is the number of entries in the area filter; for example, three chosen areas
        // show 3. It is also recomputed after each area reply.
        mFilterPickCar.setFilterNum(FilterView.CARFILTER_THIRED, filterManager.getAreaFilter().size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the condition popup is closed when the screen leaves the foreground.
        filterManager.dismissFilterConditionPopupWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first closes an open filter popup, keeps the screen and returns false. Only when no
        // popup is open does it finish the activity and pass the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (FilterManager.getInstace(PickCarActivity.this).isPopupWindowShowing()) {
                mFilterPickCar.resetNomalTheme();
                filterManager.dismissPopupWindows();
            } else {
                finish();
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void btnBackOnClick() {
        // Follows the same rule as the hardware back key: an open popup is closed instead of
        // leaving the screen.
        if (FilterManager.getInstace(this).isPopupWindowShowing()) {
            mFilterPickCar.resetNomalTheme();
            filterManager.dismissPopupWindows();
        } else {
            super.btnBackOnClick();
            finish();
        }
    }

    /**
     * Only brand (1100000), area (1100002) and round list (1110001) replies are handled here;
     * other codes go to the superclass only.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        // super runs first; the task cases below read the reply from mCommonData.
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.GETPICKCARBRAND: {
                setBrandAfterResponsed();
                break;
            }
            case Config.Task.GETPICKCARAREA: {
                setAreaAfterResponsed();
                break;
            }
            case Config.Task.GetAuctionList: {
                // the rounds offered in the condition popup (requestAuctionList)
                responseAuctionList();
                break;
            }
            default:
                break;
        }
    }

    private void responseAuctionList() {
        // Only a result of 0 is parsed, and a null parse leaves filterManager's rounds unchanged.
        if (mCommonData != null && mCommonData.getResult() == 0) {
            List<AuctionListItem> auctionListItemList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<AuctionListItem>>() {
            });
            if (auctionListItemList != null) {
                filterManager.setAuctionList(auctionListItemList);
            }
        }
    }

    private void setBrandAfterResponsed() {
        // The progress dialog shown by refreshBrand is closed only while a filter popup is open.
        if (FilterManager.getInstace(this).isPopupWindowShowing()) {
            closeLoadingDialog();
        }
        // Null or empty data is ignored. A parse error is printed and responseBrand is not called.
        if (mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                List<FilterBrandResponseItem> filterBrandResponseItemList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterBrandResponseItem>>() {
                });

                // 更新品牌的响应
                filterManager.responseBrand(filterBrandResponseItemList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setAreaAfterResponsed() {
        // As with brands, the dialog is closed only while a popup is open, and null or empty data
        // is ignored.
        if (FilterManager.getInstace(this).isPopupWindowShowing()) {
            closeLoadingDialog();
        }
        if (mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                // Assigned only when parsing succeeds, so a failed reply keeps the previous list
                // for the area popup.
                mFilterAreaListModelList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterAreaListModel>>() {
                });
                filterManager.putOriginalArea(mFilterAreaListModelList);
                updateAreaNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the brand popup to reload: it shows a progress dialog, then posts the request.
     * When the reply arrives while a popup is open, setBrandAfterResponsed closes the dialog.
     */
    final FilterBrandPopupWindow.IFilterBrandRefreshHandler iFilterBrandRefreshHandler = new FilterBrandPopupWindow.IFilterBrandRefreshHandler() {
        @Override
        public void refreshBrand() {
            showCommonProgressDialog(true);
            requestBrands();
        }
    };

    private void requestBrands() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type", "0");
        // Brands are requested only for the currently chosen areas, sent as a parameter string
        // built by filterManager.
        map.put("locationIds", filterManager.getAreaFilterToPramString());
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND, map, mHandler, Config.Task.GETPICKCARBRAND);
    }

    /**
     * Called by the area popup to reload: it shows a progress dialog, then posts requestAreas.
     * setAreaAfterResponsed handles the reply.
     */
    final FilterAreaPopupWindow.IFilterAreaRefreshHandler iFilterAreaRefreshHandler = new FilterAreaPopupWindow.IFilterAreaRefreshHandler() {
        @Override
        public void refreshArea() {
            showCommonProgressDialog(true);
            requestAreas();
        }
    };

    private void requestAreas() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        // Areas are requested for the chosen series, and roundId is sent empty.
        map.put("serialIds", filterManager.getBrandParamString());
        map.put("roundId", "");
        map.put("type", "0");
        mHttpWrapper.post(Config.Url.GETPICKCARAREA, map, mHandler, Config.Task.GETPICKCARAREA);
    }

    /**
     * Does nothing when to is already current. Otherwise from is hidden, and to is added on first
     * use or shown if it was already added. Every commit allows state loss, so a switch after the
     * state is saved is not rejected.
     */
    public void switchContent(Fragment from, BuyerListFragment to) {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currFragment != to) {
            currFragment = to;
            if (from == null) {
                // Drops fragments restored by the system so only the current instances remain.
                // The first switch commits at once, so they go before they make views or requests.
                removeRestoredFragments(transaction, to, R.id.mRlContainer);
            }
            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from)
                            .add(R.id.mRlContainer, to).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.mRlContainer, to).commitNowAllowingStateLoss();
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Flips isBig first, as in BidCarActivity, so each press switches the list, and saves the
     * chosen layout under PICK_ISBIG so initView restores it.
     */
    @Override
    public void btnSettingsOnClick() {
        super.btnSettingsOnClick();
        // For example, starting small (false), one press sets true, shows the big list, saves true
        // and sets the big icon; a second press reverses each step.
        isBig = !isBig;
        if (!isBig) {
            switchContent(currFragment, smallListFragment);
            SharedPreferencesUtil.getInstance(this).saveBoolean(PICK_ISBIG, false);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_small);
        } else {
            switchContent(currFragment, bigListFragment);
            SharedPreferencesUtil.getInstance(this).saveBoolean(PICK_ISBIG, true);
            mCommonTitle.setSettingsDrawable(R.mipmap.lv_list_big);
        }
    }
}
