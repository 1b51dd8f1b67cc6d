/*
 * Shows two paged auction-car lists on one screen, a "liked" list and a "recommended" list, and
 * lets the user edit and upload the filter settings behind the liked list. Each list has its own
 * PagedListDataModel subclass. A pull or load-more calls its query, which posts an HTTP request.
 * The reply comes back through handleMessageImpl into a process method, then through
 * setPickCarRequestResult to the model's page handler, which refills the adapter. The settings
 * panel is filled from the server by Display, read back from the checkboxes and text views by
 * requestData4Settings, and changed through two child screens whose results arrive in
 * onActivityResult. Socket pushes patch prices in both lists in place.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.adapter.BaseCarListAdapter;
import com.belvavia.buyer.adapter.CarListAdapter;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;
import com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity;
import com.belvavia.buyer.model.BrandAndLocationTransfer;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.LikeLocation;
import com.belvavia.buyer.model.LocationTransfer;
import com.belvavia.buyer.model.RespAttentionOk;
import com.belvavia.buyer.model.RespCarListModel;
import com.belvavia.buyer.model.RespLikeCarSettings;
import com.belvavia.buyer.model.SocketProxyMessageModel;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;
import com.belvavia.buyer.utils.RemoveSelfUtils;

import in.srain.cube.views.list.ListPageInfo;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initView must run before initData. initData reads sourceType and the empty views, and it needs
 * the bound widgets before any list model is used.
 */
public class RecommendCarActivity extends BuyerActivity implements View.OnClickListener {

    @Bind(R.id.mTvSettings)
    TextView mTvSettings;

    @Bind(R.id.layout_settings)
    View layout_settings;

    @Bind(R.id.mBtRecommend)
    Button mBtRecommend;

    @Bind(R.id.mBtLike)
    Button mBtLike;

    @Bind(R.id.mLvRecommendCar)
    UltraPullToRefresh mLvRecommendCar;

    @Bind(R.id.mLvLikeCar)
    UltraPullToRefresh mLvLikeCar;

    @Bind(R.id.mTvLocations)
    TextView mTvLocations;

    @Bind(R.id.mTvBrands)
    TextView mTvBrands;

    @Bind(R.id.mCbYear1)
    CheckBox mCbYear1;
    @Bind(R.id.mCbYear2)
    CheckBox mCbYear2;
    @Bind(R.id.mCbYear3)
    CheckBox mCbYear3;
    @Bind(R.id.mCbYear4)
    CheckBox mCbYear4;

    @Bind(R.id.mCbMoney1)
    CheckBox mCbMoney1;
    @Bind(R.id.mCbMoney2)
    CheckBox mCbMoney2;
    @Bind(R.id.mCbMoney3)
    CheckBox mCbMoney3;
    @Bind(R.id.mCbMoney4)
    CheckBox mCbMoney4;

    @Bind(R.id.mCbSource1)
    CheckBox mCbSource1;
    @Bind(R.id.mCbSource2)
    CheckBox mCbSource2;

    @Bind(R.id.mCbType1)
    CheckBox mCbType1;
    @Bind(R.id.mCbType2)
    CheckBox mCbType2;
    @Bind(R.id.mCbType3)
    CheckBox mCbType3;
    @Bind(R.id.mCbType4)
    CheckBox mCbType4;

    @Bind(R.id.mBtOk)
    Button mBtOk;

    @Bind(R.id.mCbType5)
    CheckBox mCbType5;

    /**
     * Tracks whether the settings panel is open. Only the mTvSettings toggle and mBtOk flip it, so
     * showing or hiding layout_settings anywhere else leaves it unchanged.
     */
    private boolean isSettingsViewShow = false;
    /**
     * The order of boxes added to these lists in initData sets the code each box stands for. The
     * box at index i is sent, and read back, as the string i+1.
     */
    List<CheckBox> yearList = new ArrayList<>();
    List<CheckBox> moneyList = new ArrayList<>();
    List<CheckBox> sourceList = new ArrayList<>();
    List<CheckBox> typeList = new ArrayList<>();

    private View noNetView;//整个页面的默认网络异常视图

    /**
     * Paging models for the two lists. They are created in initData, and every handler that uses
     * them needs initData to have run first.
     */
    private LikeCarCtr likeCarCtr;

    private RecommendCtr recommendCtr;

    private CarListAdapter likeCarAdapter;
    private CarListAdapter recommendCarAdapter;

    private List<RespCarListModel> respLikeList;
    private List<RespCarListModel> respRecommendList;

    /**
     * Holds the last location list returned from the location picker. commonLikeLocations is the
     * copy that is shown, uploaded and passed to the child screens.
     */
    private List<LikeLocation> likeLocations;

    private ArrayList<LikeLocation> commonLikeLocations;

    private BrandTransfer brandTransfer;

    /**
     * 车源类型（ 1：喜欢的车 2：小编推荐 ）
     */
    private int sourceType;

    private View empViewRecommend;
    private View empViewLike;

    public static final String SOUCTTYPEKEY = "SOUCTTYPEKEY";

    /**
     * Made non-null in initData with all three parts set to "". Display and the brand picker
     * overwrite it. requestData4Settings always uploads it, even when all parts are empty.
     */
    private BrandSerial commonBranSerial;

    /**
     * Scratch lists that requestData4Settings clears and refills on every call, one code string
     * per checked box.
     */
    List<String> checkedTypeList = new ArrayList<>();
    List<String> checkedYearList = new ArrayList<>();
    List<String> checkedSourceList = new ArrayList<>();
    List<String> checkedMoneyList = new ArrayList<>();

    /**
     * Rebuilt by Display whenever the server settings contain at least one location.
     */
    private StringBuffer sbCity;

    List<RespCarListModel> mLikeCarList = new ArrayList<>();
    List<RespCarListModel> mRecommendCarList = new ArrayList<>();

    /**
     * Set when a tab button is pressed or when initView picks the start tab. showNoNet reads it to
     * choose which list gets the no-net view.
     */
    private boolean likedTabShown = true;

    /**
     * The adapter row a follow or unfollow request was sent for. It is read when the reply
     * arrives, and by then the list may have been reloaded.
     */
    private int likePosition;
    private int recommendPosition;

    /**
     * The last settings object parsed from the server. It stays null until the first successful
     * settings reply.
     */
    private RespLikeCarSettings respLikeCarSettings;

    /**
     * When true, the settings toggle only shows a toast. It becomes true when the server settings
     * are empty or when an upload had nothing selected, and false again on a non-empty upload.
     */
    boolean respNoneSettings = false;

    /**
     * Time in milliseconds of the last accepted row tap. Both lists share it, so the one-second
     * guard covers taps across the two lists.
     */
    long t = 0;

    /**
     * Sends each finished request to its process method by task code, then closes the loading
     * dialog. The process methods read the result from the inherited mCommonData.
     */
    @Override
    protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.REQUEST_LIKE_CAR:
                processLikeCar();
                closeLoadingDialog();
                break;
            case Config.Task.REQUEST_RECOMMEND_CAR:
                processRecommendCar();
                closeLoadingDialog();
                break;
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE:
                processAttentionLike();
                closeLoadingDialog();
                break;
            case Config.Task.REQUEST_CANCEL_OR_ATTENTION_RECOMMEND:
                processAttentionRecommend();
                closeLoadingDialog();
                break;
            // These five codes skip processing entirely. They only close the dialog and show the
            // no-net state on the visible tab.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                closeLoadingDialog();
                showNoNet();
                break;
            case Config.Task.REQUEST_LIKE_CAR_SETTINGS:
                processServiceSettings();
                closeLoadingDialog();
                break;
            case Config.Task.REQUEST_LIKE_CAR_SEND_SETTINGS:
                processSendLikecarSettings();
                closeLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * likedTabShown tells which tab is visible, so only that list gets the no-net view and is ended with an
     * empty page. A like request still open on the recommend tab is ended with an empty page too.
     */
    private void showNoNet() {
        if (likedTabShown) {
            mLvLikeCar.ultraRefreshComplete();
            RemoveSelfUtils.removeSelfFromParent(noNetView);
            if (noNetView != null)
                mLvLikeCar.setUltraEmptyView(noNetView);
            // Ending the like model's open request with an empty page lets its next pull start
            // again. The recommend list is also told its refresh finished, even though it is
            // hidden.
            if (likeCarCtr != null) {
                likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                mLvLikeCar.ultraRefreshComplete();
            }
            mLvRecommendCar.ultraRefreshComplete();
        } else {
            RemoveSelfUtils.removeSelfFromParent(noNetView);
            if (noNetView != null)
                mLvRecommendCar.setUltraEmptyView(noNetView);
            // tryEnterLock fails only while a like request is open; a free lock is given back.
            if (likeCarCtr != null && !likeCarCtr.getListPageInfo().tryEnterLock()) {
                likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                mLvLikeCar.ultraRefreshComplete();
            } else if (likeCarCtr != null) {
                likeCarCtr.getListPageInfo().unlock();
            }
            if (recommendCtr != null) {
                recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                mLvRecommendCar.ultraRefreshComplete();
            }
            mLvRecommendCar.ultraRefreshComplete();
        }

    }

    /**
     * 设置个性化之后的数据返回处理
     */
    private void processSendLikecarSettings() {
        // A result of 1 is handed to the session-invalid flow, and any other non-zero result shows
        // the server message. In both cases the lists and tabs stay as they are.
        if (mCommonData.getResult() != 0) {
            if (mCommonData.getResult() == 1) {
                CommonBuyerProcess.sessionInvalid(this);
            } else {
                PromptUtils.showToast(mCommonData.getMessage());
            }
            return;
        }
        // After a successful upload, the liked list is reloaded from its first page and brought to
        // the front, scrolled to the top.
        refresh();
        mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
        mBtLike.setTextColor(Color.parseColor("#ffffff"));
        mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
        mBtRecommend.setTextColor(Color.parseColor("#F34449"));
        mLvLikeCar.setVisibility(View.VISIBLE);
        mLvRecommendCar.setVisibility(View.GONE);
        mLvLikeCar.getUltraPullToRefreshListView().setSelection(0);
    }

    /**
     * 处理推荐车辆取消关注或者关注的请求行为
     */
    private void processAttentionRecommend() {
        // Uses the reply's round and auction ids to find the row to update. A row that matches
        // neither id pair is left unchanged.
        if (mCommonData != null && mCommonData.getResult() == 0) {
            RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);
            if (respAttentionOk != null && recommendPosition > -1) {
                List<RespCarListModel> dataList = recommendCtr.getListPageInfo().getDataList();
                ListPageInfo<RespCarListModel> listPageInfo = recommendCtr.getListPageInfo();
                if (dataList != null && recommendPosition < dataList.size()) {
                    // First tries the remembered position. If a refresh moved the car, the row
                    // there no longer matches, and the loop below scans the whole current page
                    // list for it.
                    if (listPageInfo.getItem(recommendPosition).getRoundId() == respAttentionOk.getRoundId()
                            && listPageInfo.getItem(recommendPosition).getAuctionId() == respAttentionOk.getAuctionId()) {
                        listPageInfo.getItem(recommendPosition).setIsAttention(respAttentionOk.getAction());//更新当前对象的关注动作属性
                        recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());//重新设置数据，刷新关注按钮
                    } else {
                        if (dataList != null && dataList.size() > 0) {
                            int size = dataList.size();
                            for (int i = 0; i < size; i++) {
                                // Every matching row is updated, not just the first. The adapter
                                // list is reset once for each match.
                                if (listPageInfo.getItem(i).getRoundId() == respAttentionOk.getRoundId()
                                        && listPageInfo.getItem(i).getAuctionId() == respAttentionOk.getAuctionId()) {
                                    listPageInfo.getItem(i).setIsAttention(respAttentionOk.getAction());//更新当前对象的关注动作属性
                                    recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());//重新设置数据，刷新关注按钮
                                }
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
     * 处理喜欢的车取消关注或者关注行为
     */
    private void processAttentionLike() {
        // Same flow as the recommend handler, but using likePosition, the like model and the like
        // adapter.
        if (mCommonData != null && mCommonData.getResult() == 0) {
            RespAttentionOk respAttentionOk = GsonUtils.toObject(mCommonData.getData(), RespAttentionOk.class);
            if (respAttentionOk != null && likePosition > -1) {
                List<RespCarListModel> dataList = likeCarCtr.getListPageInfo().getDataList();
                ListPageInfo<RespCarListModel> listPageInfo = likeCarCtr.getListPageInfo();
                if (dataList != null && likePosition < dataList.size()) {
                    if (listPageInfo.getItem(likePosition).getRoundId() == respAttentionOk.getRoundId()
                            && listPageInfo.getItem(likePosition).getAuctionId() == respAttentionOk.getAuctionId()) {
                        listPageInfo.getItem(likePosition).setIsAttention(respAttentionOk.getAction());//更新当前对象的关注动作属性
                        likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());//重新设置数据，刷新关注按钮
                    } else {
                        if (dataList != null && dataList.size() > 0) {
                            int size = dataList.size();
                            for (int i = 0; i < size; i++) {
                                if (listPageInfo.getItem(i).getRoundId() == respAttentionOk.getRoundId()
                                        && listPageInfo.getItem(i).getAuctionId() == respAttentionOk.getAuctionId()) {
                                    listPageInfo.getItem(i).setIsAttention(respAttentionOk.getAction());//更新当前对象的关注动作属性
                                    likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());//重新设置数据，刷新关注按钮
                                }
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
     * 处理推荐车辆的返回处理
     */
    private void processRecommendCar() {
        // Puts the normal empty view back in place of the no-net view that showNoNet may have
        // installed, before the new data arrives.
        RemoveSelfUtils.removeSelfFromParent(empViewRecommend);
        if (empViewRecommend != null)
            mLvRecommendCar.setUltraEmptyView(empViewRecommend);
        if (mCommonData != null && mCommonData.getResult() == 0) {
            try {
                respRecommendList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>() {
                }.getType());
                // A null parse result, a parse exception and a non-zero result each end the
                // request with an empty page. So every reply finishes the model's pending request
                // and stops the refresh spinner.
                if (respRecommendList != null && recommendCtr != null) {
                    recommendCtr.setPickCarRequestResult(respRecommendList);
                    mLvRecommendCar.ultraRefreshComplete();
                } else if (respRecommendList == null && recommendCtr != null) {
                    recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                    mLvRecommendCar.ultraRefreshComplete();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (recommendCtr != null) {
                    recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                    mLvRecommendCar.ultraRefreshComplete();
                }
            }
        } else {
            if (recommendCtr != null) {
                recommendCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                mLvRecommendCar.ultraRefreshComplete();
            }
        }

    }

    /**
     * 处理喜欢的车页面返回
     */
    private void processLikeCar() {
        // Mirrors processRecommendCar for the liked list: it restores empViewLike and always ends
        // the like model's request.
        RemoveSelfUtils.removeSelfFromParent(empViewLike);
        if (empViewLike != null)
            mLvLikeCar.setUltraEmptyView(empViewLike);
        if (mCommonData != null && mCommonData.getResult() == 0) {
            try {
                respLikeList = GsonUtils.toList(mCommonData.getData(), new TypeToken<List<RespCarListModel>>() {
                }.getType());
                if (respLikeList != null && likeCarCtr != null) {
                    likeCarCtr.setPickCarRequestResult(respLikeList);
                    mLvLikeCar.ultraRefreshComplete();
                } else if (respLikeList == null && likeCarCtr != null) {
                    likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                    mLvLikeCar.ultraRefreshComplete();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (likeCarCtr != null) {
                    likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                    mLvLikeCar.ultraRefreshComplete();
                }
            }
        } else {
            if (likeCarCtr != null) {
                likeCarCtr.setPickCarRequestResult(new ArrayList<RespCarListModel>());
                mLvLikeCar.ultraRefreshComplete();
            }
        }

    }

    /**
     * 服务端返回的偏好设置是否全部为空
     *
     * @return true 全部为空 false 有非空项或尚无设置数据
     */
    public boolean isSettingsEnable() {
        // Returns true only when all six settings groups are missing or empty: year, money,
        // source, type, locations, and the serial object. Returns false while respLikeCarSettings
        // is still null.
        boolean isSettings = false;
        if (respLikeCarSettings != null) {
            boolean sersListIsEmpty = false;
            boolean locationListIsEmpty = false;
            boolean brandIsEmpty = false;

            if ((respLikeCarSettings.getYear() == null || respLikeCarSettings.getYear().size() == 0)
                    && (respLikeCarSettings.getMoney() == null || respLikeCarSettings.getMoney().size() == 0)
                    && (respLikeCarSettings.getSource() == null || respLikeCarSettings.getSource().size() == 0)
                    && (respLikeCarSettings.getType() == null || respLikeCarSettings.getType().size() == 0)) {
                sersListIsEmpty = true;
            }
            if (respLikeCarSettings.getLocations() == null || respLikeCarSettings.getLocations().size() == 0) {
                locationListIsEmpty = true;
            }
            // The brand part counts as empty if the object is null or if its serial, name and id
            // are all null or empty.
            if (respLikeCarSettings.getSerialIds() == null
                    || (StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getSearialId())
                    && StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getBrandName())
                    && StringUtils.isNullOrEmpty(respLikeCarSettings.getSerialIds().getBrandId()))) {
                brandIsEmpty = true;
            }
            if (sersListIsEmpty && locationListIsEmpty && brandIsEmpty) {
                isSettings = true;
            } else {
                isSettings = false;
            }
        }
        return isSettings;
    }

    /**
     * 处理设置喜欢的车的动作
     */
    private void processServiceSettings() {
        // An empty data string skips both parsing and Display, so the checkboxes keep whatever
        // state they were in before.
        if (mCommonData != null && mCommonData.getResult() == 0 && !TextUtils.isEmpty(mCommonData.getData())) {
            respLikeCarSettings = GsonUtils.toObject(mCommonData.getData(), RespLikeCarSettings.class);
            if (isSettingsEnable()) {
                layout_settings.setVisibility(View.VISIBLE);
                respNoneSettings = true;
            }
            Display();
        }
    }

    /**
     * Copies the server settings into the panel widgets and into commonBranSerial and
     * commonLikeLocations. Boxes are only checked here, never cleared, so callers reset them
     * first, as the settings toggle does. Needs initData to have created the shared holders.
     */
    private void Display() {
        if (respLikeCarSettings != null) {
            if (isSettingsEnable()) {
                layout_settings.setVisibility(View.VISIBLE);
                respNoneSettings = true;
            }
            BrandSerial serialIds = respLikeCarSettings.getSerialIds();
            if (serialIds != null) {
                // Name "Audi" with serial "A4" shows "Audi/A4". Only one of them shows alone, and
                // neither shows "".
                if (!StringUtils.isNullOrEmpty(serialIds.getBrandName()) && !StringUtils.isNullOrEmpty(serialIds.getSearialId())) {
                    mTvBrands.setText(serialIds.getBrandName() + "/" + serialIds.getSearialId());
                } else if (StringUtils.isNullOrEmpty(serialIds.getBrandName()) && !StringUtils.isNullOrEmpty(serialIds.getSearialId())) {
                    mTvBrands.setText(serialIds.getSearialId());
                } else if (!StringUtils.isNullOrEmpty(serialIds.getBrandName()) && StringUtils.isNullOrEmpty(serialIds.getSearialId())) {
                    mTvBrands.setText(serialIds.getBrandName());
                } else {
                    mTvBrands.setText("");
                }

                // Null parts are stored as "" so that the uploaded serialIds JSON has all three
                // fields as strings.
                if (serialIds.getBrandId() != null) {
                    commonBranSerial.setBrandId(serialIds.getBrandId());
                } else {
                    commonBranSerial.setBrandId("");
                }
                if (serialIds.getSearialId() != null) {
                    commonBranSerial.setSearialId(serialIds.getSearialId());
                } else {
                    commonBranSerial.setSearialId("");
                }
                if (serialIds.getBrandName() != null) {
                    commonBranSerial.setBrandName(serialIds.getBrandName());
                } else {
                    commonBranSerial.setBrandName("");
                }
            }
            List<String> types = respLikeCarSettings.getType();
            List<String> sources = respLikeCarSettings.getSource();
            List<String> moneys = respLikeCarSettings.getMoney();
            List<String> years = respLikeCarSettings.getYear();
            List<LikeLocation> respLocations = respLikeCarSettings.getLocations();
            // Cleared even when the server sends no locations, so a stale list from earlier is not
            // uploaded again. In that case mTvLocations keeps its current text.
            commonLikeLocations.clear();
            if (respLocations != null && respLocations.size() > 0) {
                commonLikeLocations.addAll(respLocations);
                sbCity = new StringBuffer();
                for (int i = 0; i < respLocations.size(); i++) {
                    LikeLocation likeLocation = respLocations.get(i);
                    if (likeLocation != null) {
                        // Locations A, B and C give "A,B,C". The text view is updated after each
                        // non-null entry, so it ends showing the full joined string.
                        if (i == respLocations.size() - 1) {
                            sbCity.append(likeLocation.getLocationName());
                        } else {
                            sbCity.append(likeLocation.getLocationName() + ",");
                        }
                        mTvLocations.setText("" + sbCity);
                    }
                }
            }

            // Each code from "1" to "4" checks the box at that position in moneyList. Other codes
            // are ignored. Duplicate codes simply check the same box again.
            if (moneys != null && moneys.size() > 0) {
                for (String money : moneys) {
                    if ("1".equals(money)) {
                        mCbMoney1.setChecked(true);
                    }
                    if ("2".equals(money)) {
                        mCbMoney2.setChecked(true);
                    }
                    if ("3".equals(money)) {
                        mCbMoney3.setChecked(true);
                    }
                    if ("4".equals(money)) {
                        mCbMoney4.setChecked(true);
                    }
                }
            }

            if (years != null && years.size() > 0) {
                for (String year : years) {
                    if ("1".equals(year)) {
                        mCbYear1.setChecked(true);
                    }
                    if ("2".equals(year)) {
                        mCbYear2.setChecked(true);
                    }
                    if ("3".equals(year)) {
                        mCbYear3.setChecked(true);
                    }
                    if ("4".equals(year)) {
                        mCbYear4.setChecked(true);
                    }
                }
            }

            if (sources != null && sources.size() > 0) {
                for (String source : sources) {
                    if ("1".equals(source)) {
                        mCbSource1.setChecked(true);
                    }
                    if ("2".equals(source)) {
                        mCbSource2.setChecked(true);
                    }
                }
            }

            if (types != null && types.size() > 0) {
                for (String type : types) {
                    if ("1".equals(type)) {
                        mCbType1.setChecked(true);
                    }
                    if ("2".equals(type)) {
                        mCbType2.setChecked(true);
                    }
                    if ("3".equals(type)) {
                        mCbType3.setChecked(true);
                    }
                    if ("4".equals(type)) {
                        mCbType4.setChecked(true);
                    }
                    if ("5".equals(type)) {
                        mCbType5.setChecked(true);
                    }
                }
            }

        }
    }

    @Override
    protected void initData() {
        // Builds the two paging models and their adapters, wires each row's follow callback, fills
        // the checkbox lists, and installs the pull handlers and the row-click handlers.
        super.initData();
        commonBranSerial = new BrandSerial();
        commonBranSerial.setSearialId("");
        commonBranSerial.setBrandId("");
        commonBranSerial.setBrandName("");

        commonLikeLocations = new ArrayList<>();

        // Thirty rows per page. setPickCarRequestResult compares each reply's size against this
        // number to decide whether more pages exist.
        likeCarCtr = new LikeCarCtr(30);
        likeCarAdapter = new CarListAdapter(mLikeCarList, this, true, 23);
        mLvLikeCar.setUltraAdapter(likeCarAdapter);
        likeCarAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                // Stores the row position before posting, so processAttentionLike knows where to
                // look when the reply comes back.
                likePosition = position;
                Map<String, String> map = new HashMap<String, String>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("auctionId", String.valueOf(auctionId));
                map.put("roundId", String.valueOf(roundId));
                map.put("action", String.valueOf(action));
                // Both tabs post to the same URL. The task code alone decides which process method
                // and which list handle the reply.
                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, map, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_LIKE);
            }
        });
        recommendCtr = new RecommendCtr(30);
        recommendCarAdapter = new CarListAdapter(mRecommendCarList, this, true, 23);
        mLvRecommendCar.setUltraAdapter(recommendCarAdapter);
        recommendCarAdapter.setIAttention(new BaseCarListAdapter.IAttention() {
            @Override
            public void attention(int auctionId, int roundId, int action, int position) {
                recommendPosition = position;
                Map<String, String> map = new HashMap<String, String>();
                map.put("sessionKey", mRespLogin.getSessionKey());
                map.put("auctionId", String.valueOf(auctionId));
                map.put("roundId", String.valueOf(roundId));
                map.put("action", String.valueOf(action));
                mHttpWrapper.post(Config.Url.REQUEST_CANCEL_OR_ATTENTION_LIKE, map, mHandler, Config.Task.REQUEST_CANCEL_OR_ATTENTION_RECOMMEND);
            }
        });

        yearList.clear();
        moneyList.clear();
        sourceList.clear();
        typeList.clear();

        // Year boxes 1 to 4 take indexes 0 to 3 and are uploaded as "1" to "4". Display checks
        // them back using the same order.
        yearList.add(mCbYear1);
        yearList.add(mCbYear2);
        yearList.add(mCbYear3);
        yearList.add(mCbYear4);

        moneyList.add(mCbMoney1);
        moneyList.add(mCbMoney2);
        moneyList.add(mCbMoney3);
        moneyList.add(mCbMoney4);

        sourceList.add(mCbSource1);
        sourceList.add(mCbSource2);

        typeList.add(mCbType1);
        typeList.add(mCbType2);
        typeList.add(mCbType3);
        typeList.add(mCbType4);
        typeList.add(mCbType5);

        // queryFirstPage and queryNextPage reach doQueryData in the matching model, which posts
        // the page request.
        mLvRecommendCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
            @Override
            public void ultraRefresh() {
                recommendCtr.queryFirstPage();
            }

            @Override
            public void ultraLoadMore() {
                recommendCtr.queryNextPage();
            }
        });
        mLvLikeCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
            @Override
            public void ultraRefresh() {
                likeCarCtr.queryFirstPage();
            }

            @Override
            public void ultraLoadMore() {
                likeCarCtr.queryNextPage();
            }
        });

        // Depends on initView having already read sourceType from the intent. If the field is
        // still 0, no settings request is sent from here.
        if (sourceType == 1) {
            requestLikeCarSettings();
        }

        mLvLikeCar.getUltraPullToRefreshListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check drops taps on rows beyond the loaded data, such as a footer.
                if (likeCarCtr.getListPageInfo() != null && likeCarCtr.getListPageInfo().getDataList() != null) {
                    if (position < likeCarCtr.getListPageInfo().getDataList().size()) {
                        // A tap at 5000 ms followed by one at 5600 ms is dropped, because 600 is
                        // less than 1000. The first tap stays recorded in t.
                        long ct = System.currentTimeMillis();
                        if (ct - t < 1000)
                            return;
                        else
                            t = ct;
                        Intent intent = new Intent(RecommendCarActivity.this, AuctionDetailsFragmentActivity.class);
                        intent.putExtra(getString(R.string.hall_list_extra_roundid), likeCarCtr.getListPageInfo().getItem(position - 0).getRoundId());
                        intent.putExtra(getString(R.string.hall_list_extra_auctionid), likeCarCtr.getListPageInfo().getItem(position - 0).getAuctionId());
                        intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                        startActivity(intent);
                    }
                }
            }
        });
        mLvRecommendCar.getUltraPullToRefreshListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (recommendCtr.getListPageInfo() != null && recommendCtr.getListPageInfo().getDataList() != null) {
                    if (position < recommendCtr.getListPageInfo().getDataList().size()) {
                        long ct = System.currentTimeMillis();
                        if (ct - t < 1000)
                            return;
                        else
                            t = ct;
                        Intent intent = new Intent(RecommendCarActivity.this, AuctionDetailsFragmentActivity.class);
                        intent.putExtra(getString(R.string.hall_list_extra_roundid), recommendCtr.getListPageInfo().getItem(position - 0).getRoundId());
                        intent.putExtra(getString(R.string.hall_list_extra_auctionid), recommendCtr.getListPageInfo().getItem(position - 0).getAuctionId());
                        intent.putExtra(getString(R.string.hall_list_extra_mark), "0");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 请求喜欢的车的偏好设置
     */
    private void requestLikeCarSettings() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR_SETTINGS, params, mHandler, Config.Task.REQUEST_LIKE_CAR_SETTINGS);
    }

    /**
     * Installs the same pull handlers that initData sets, builds the no-net view and the two empty
     * views, and chooses the start tab from the intent extra SOUCTTYPEKEY, which defaults to 1.
     */
    @Override
    protected void initView() {
        super.initView();
        mLvLikeCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
            @Override
            public void ultraRefresh() {
                likeCarCtr.queryFirstPage();
            }

            @Override
            public void ultraLoadMore() {
                likeCarCtr.queryNextPage();
            }
        });
        mLvRecommendCar.setUltraPullToRefreshHandler(new UltraPullToRefresh.UltraPullToRefreshHandler() {
            @Override
            public void ultraRefresh() {
                recommendCtr.queryFirstPage();
            }

            @Override
            public void ultraLoadMore() {
                recommendCtr.queryNextPage();
            }
        });
        //断网后状态
        noNetView = getLayoutInflater().inflate(R.layout.layout_no_net, null);
        //断网后的默认点击事件
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads the liked list after 30 ms and refreshes the recommend list at
                // once, so both tabs leave the no-net state.
                refresh();
                mLvRecommendCar.ultraRefresh();
            }
        });
        //推荐列表空状态
        empViewRecommend = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
        ImageView mIvNoDataRecommend = (ImageView) empViewRecommend.findViewById(R.id.mIvNoData);
        TextView mTvPointRecommend = (TextView) empViewRecommend.findViewById(R.id.mTvPoint);
        TextView mTvReload1Recommend = (TextView) empViewRecommend.findViewById(R.id.mTvReload1);
        TextView mTvReload2Recommend = (TextView) empViewRecommend.findViewById(R.id.mTvReload2);
        // The reload links in the shared empty-view layout are made INVISIBLE, not GONE, so they
        // keep their space while not being shown.
        mTvReload1Recommend.setVisibility(View.INVISIBLE);
        mTvReload2Recommend.setVisibility(View.INVISIBLE);
        mTvPointRecommend.setText("抱歉！尚无推荐车辆");
        mIvNoDataRecommend.setBackgroundResource(R.mipmap.no_recommend_car);
        mLvRecommendCar.setUltraEmptyView(empViewRecommend);

        //喜欢列表空状态
        empViewLike = getLayoutInflater().inflate(R.layout.act_attention_car_no_data, null);
        ImageView mIvNoDataLike = (ImageView) empViewLike.findViewById(R.id.mIvNoData);
        TextView mTvPointLike = (TextView) empViewLike.findViewById(R.id.mTvPoint);
        TextView mTvReload1Like = (TextView) empViewLike.findViewById(R.id.mTvReload1);
        TextView mTvReload2Like = (TextView) empViewLike.findViewById(R.id.mTvReload2);
        mTvReload1Like.setVisibility(View.INVISIBLE);
        mTvReload2Like.setVisibility(View.INVISIBLE);
        mTvPointLike.setText("抱歉！暂无您喜欢的车辆");
        mIvNoDataLike.setBackgroundResource(R.mipmap.no_like_car);
        mLvLikeCar.setUltraEmptyView(empViewLike);

        mCommonTitle.setVisibilitySettings(true);
        mCommonTitle.setSettingsDrawableRightDown();

        mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
        mBtLike.setTextColor(Color.parseColor("#ffffff"));
        mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
        mBtRecommend.setTextColor(Color.parseColor("#F34449"));

        // Only 1 and 2 are handled. Any other value shows neither list and starts no refresh.
        sourceType = getIntent().getIntExtra(SOUCTTYPEKEY, 1);
        if (sourceType == 1) {
            mLvLikeCar.setVisibility(View.VISIBLE);
            mLvRecommendCar.setVisibility(View.GONE);
            mCommonTitle.setTitle("喜欢的车");
            likedTabShown = true;
            mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
            mBtLike.setTextColor(Color.parseColor("#ffffff"));
            mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
            mBtRecommend.setTextColor(Color.parseColor("#F34449"));
            mLvLikeCar.setVisibility(View.VISIBLE);
            mLvRecommendCar.setVisibility(View.GONE);
            // The first pull is posted with a 10 ms delay rather than run directly within
            // initView.
            mLvLikeCar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLvLikeCar.ultraRefresh();
                }
            }, 10);
        } else if (sourceType == 2) {
            // From the recommend entry the settings control is hidden, so the filter panel cannot
            // be opened.
            mCommonTitle.setVisibilitySettings(false);
            mLvLikeCar.setVisibility(View.GONE);
            mLvRecommendCar.setVisibility(View.VISIBLE);
            mCommonTitle.setTitle("小编推荐");
            likedTabShown = false;
            mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left);
            mBtLike.setTextColor(Color.parseColor("#F34449"));
            mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right_checked);
            mBtRecommend.setTextColor(Color.parseColor("#ffffff"));
            mLvLikeCar.setVisibility(View.GONE);
            mLvRecommendCar.setVisibility(View.VISIBLE);
            mLvRecommendCar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLvRecommendCar.ultraRefresh();
                }
            }, 10);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_like_car;
    }

    @Override
    protected void initListener() {
        // Sets this activity as the click listener for the two tab buttons, the settings control,
        // both picker text views and the OK button. The onClick switch tells them apart by view
        // id.
        super.initListener();
        mBtLike.setOnClickListener(this);
        mBtRecommend.setOnClickListener(this);
        mTvSettings.setOnClickListener(this);
        mTvLocations.setOnClickListener(this);
        mTvBrands.setOnClickListener(this);
        mBtOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both pickers get the current brand and locations in one transfer object. The
            // locations are added only when there are some.
            case R.id.mTvLocations://跳往地区列表页面
                Bundle locationBundle = new Bundle();
                BrandAndLocationTransfer locationTransfer = new BrandAndLocationTransfer();
                if (commonBranSerial != null)
                    locationTransfer.setBrandSerialTransfer(commonBranSerial);
                if (commonLikeLocations != null && commonLikeLocations.size() > 0)
                    locationTransfer.setLikeLocationsTransfer(commonLikeLocations);
                locationBundle.putSerializable("brandAndLocationTransfer", locationTransfer);
                // Request code 20 is the one onActivityResult handles as the location result. The
                // brand picker below uses 21.
                forward(this, LikeCarLocationActivity.class, false, locationBundle, true, 20);
                break;
            case R.id.mTvBrands://跳往品牌选择页面
                Bundle brandBundle = new Bundle();
                BrandAndLocationTransfer brandLocationTransfer = new BrandAndLocationTransfer();
                if (commonBranSerial != null)
                    brandLocationTransfer.setBrandSerialTransfer(commonBranSerial);
                if (commonLikeLocations != null && commonLikeLocations.size() > 0)
                    brandLocationTransfer.setLikeLocationsTransfer(commonLikeLocations);
                brandBundle.putSerializable("brandAndLocationTransfer", brandLocationTransfer);
                forward(this, SelectBrandActivity.class, false, brandBundle, true, 21);
                break;
            case R.id.mBtOk://确认按钮
                // Flips isSettingsViewShow even when nothing was selected and the panel stays
                // open. The next settings click then reads that flipped state.
                requestData4Settings();
                isSettingsViewShow = !isSettingsViewShow;
                mCommonTitle.setSettingsDrawableRightDown();
                break;
            case R.id.mBtLike:
                // Switching tabs reloads the shown list from its first page each time, 10 ms after
                // the visibility change.
                likedTabShown = true;
                mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left_checked);
                mBtLike.setTextColor(Color.parseColor("#ffffff"));
                mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right);
                mBtRecommend.setTextColor(Color.parseColor("#F34449"));
                mLvLikeCar.setVisibility(View.VISIBLE);
                mLvRecommendCar.setVisibility(View.GONE);
                mLvLikeCar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvLikeCar.ultraRefresh();
                    }
                }, 10);
                break;
            case R.id.mBtRecommend:
                likedTabShown = false;
                mBtLike.setBackgroundResource(R.drawable.xml_like_car_bt_shape_left);
                mBtLike.setTextColor(Color.parseColor("#F34449"));
                mBtRecommend.setBackgroundResource(R.drawable.xml_like_car_bt_shape_right_checked);
                mBtRecommend.setTextColor(Color.parseColor("#ffffff"));
                mLvLikeCar.setVisibility(View.GONE);
                mLvRecommendCar.setVisibility(View.VISIBLE);
                mLvRecommendCar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvRecommendCar.ultraRefresh();
                    }
                }, 10);
                break;
            case R.id.mTvSettings://设置按钮
                // When the panel is closed, this resets the boxes and asks the server again, so
                // the panel reopens showing the stored settings rather than unsaved edits.
                if (!respNoneSettings) {
                    if (!isSettingsViewShow) {
                        resetAllSettingsShow();
                        requestLikeCarSettings();
                    }
                    if (!isSettingsViewShow) {
                        layout_settings.setVisibility(View.VISIBLE);
                        mCommonTitle.setSettingsDrawableRightUp();
                    } else {
                        layout_settings.setVisibility(View.GONE);
                        mCommonTitle.setSettingsDrawableRightDown();
                    }
                    isSettingsViewShow = !isSettingsViewShow;
                } else {
                    PromptUtils.showToast("您尚未设置喜欢的车的筛选条件");
                }
                break;
        }
    }

    /**
     * 重置所有选项
     */
    private void resetAllSettingsShow() {
        // Clears every checkbox and both text views. It does not touch commonBranSerial or
        // commonLikeLocations, which keep their last values until Display or a picker result
        // replaces them.
        for (CheckBox yearItem : yearList) {
            yearItem.setChecked(false);
        }
        for (CheckBox sourceItem : sourceList) {
            sourceItem.setChecked(false);
        }
        for (CheckBox typeItem : typeList) {
            typeItem.setChecked(false);
        }
        for (CheckBox moneyItem : moneyList) {
            moneyItem.setChecked(false);
        }
        mTvBrands.setText("");
        mTvLocations.setText("");
    }

    /**
     * Builds the upload from the current widget state. Each group is sent as a JSON array of codes
     * and is left out entirely when nothing in it is checked.
     */
    private void requestData4Settings() {
        HashMap<String, String> params = new HashMap<String, String>();
        checkedTypeList.clear();
        checkedYearList.clear();
        checkedSourceList.clear();
        checkedMoneyList.clear();
        // With boxes 2 and 4 checked, checkedYearList becomes ["2","4"], and "year" is sent as the
        // JSON text ["2","4"].
        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).isChecked()) {
                checkedYearList.add("" + (i + 1));
            }
        }
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChecked()) {
                checkedTypeList.add("" + (i + 1));
            }
        }

        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).isChecked()) {
                checkedSourceList.add("" + (i + 1));
            }
        }

        for (int i = 0; i < moneyList.size(); i++) {
            if (moneyList.get(i).isChecked()) {
                checkedMoneyList.add("" + (i + 1));
            }
        }

        if (checkedMoneyList != null && checkedMoneyList.size() > 0) {
            params.put("money", new Gson().toJson(checkedMoneyList));
        }

        if (checkedYearList != null && checkedYearList.size() > 0) {
            params.put("year", new Gson().toJson(checkedYearList));
        }
        if (checkedSourceList != null && checkedSourceList.size() > 0) {
            params.put("source", new Gson().toJson(checkedSourceList));
        }
        if (checkedTypeList != null && checkedTypeList.size() > 0) {
            params.put("type", new Gson().toJson(checkedTypeList));
        }

        // Locations are taken from commonLikeLocations rather than from the text view, so the
        // view's text never affects the upload except through isNoneIsSelected.
        if (commonLikeLocations != null && commonLikeLocations.size() > 0) {
            params.put("locations", new Gson().toJson(commonLikeLocations));
        }

        if (commonBranSerial != null) {
            params.put("serialIds", new Gson().toJson(commonBranSerial));
        }
        params.put("sessionKey", mRespLogin.getSessionKey());
        // Nothing is sent when all groups are empty. The panel stays visible and respNoneSettings
        // then blocks the settings toggle.
        if (isNoneIsSelected()) {
            PromptUtils.showToast("您尚未设置喜欢的车的筛选条件");
            respNoneSettings = true;
        } else {
            respNoneSettings = false;
            mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR_SEND_SETTINGS, params, mHandler, Config.Task.REQUEST_LIKE_CAR_SEND_SETTINGS);//上传喜欢的车偏好设置
            showCommonProgressDialog(true);
            layout_settings.setVisibility(View.GONE);
        }
    }

    /**
     * 判断所有的字段是否为空
     *
     * @return true 都为空 false 有非空
     */
    public boolean isNoneIsSelected() {
        // Counts the checked boxes in each group, and treats the brand and location text as empty
        // when it is "" or only the separator. Returns true only if all six groups are empty.
        boolean yearIsEmpty = false;
        boolean typeIsEmpty = false;
        boolean sourceIsEmpty = false;
        boolean moneyIsEmpty = false;
        boolean brandIsEmpty = false;
        boolean locationIsEmpty = false;
        int ysn = 0;
        for (int i = 0; i < yearList.size(); i++) {//年限
            if (yearList.get(i).isChecked()) {
                ysn = ysn + 1;
            }
        }
        if (ysn == 0) {
            yearIsEmpty = true;
        } else {
            yearIsEmpty = false;
        }
        int ssn = 0;
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).isChecked()) {
                ssn = ssn + 1;
            }
        }
        if (ssn == 0) {
            sourceIsEmpty = true;
        } else {
            sourceIsEmpty = false;
        }
        int tsn = 0;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isChecked()) {
                tsn = tsn + 1;
            }
        }
        if (tsn == 0) {
            typeIsEmpty = true;
        } else {
            typeIsEmpty = false;
        }
        int msn = 0;
        for (int i = 0; i < moneyList.size(); i++) {
            if (moneyList.get(i).isChecked()) {
                msn = msn + 1;
            }
        }
        if (msn == 0) {
            moneyIsEmpty = true;
        } else {
            moneyIsEmpty = false;
        }

        if (mTvBrands.getText().toString().equals("") || mTvBrands.getText().toString().equals("/")) {
            brandIsEmpty = true;
        } else {
            brandIsEmpty = false;
        }
        if (mTvLocations.getText().toString().equals("") || mTvLocations.getText().toString().equals(",")) {
            locationIsEmpty = true;
        } else {
            locationIsEmpty = false;
        }
        // One checked box in any group, or any brand or location text, makes this false, and the
        // settings are uploaded.
        if (yearIsEmpty && sourceIsEmpty && typeIsEmpty && moneyIsEmpty && brandIsEmpty && locationIsEmpty) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the request code alone and does not check resultCode, so a cancelled picker
        // that returns no data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20://地区的回调
                StringBuffer sb = new StringBuffer();
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A result without the "lf" key leaves the locations as they were. A non-null
                    // empty list clears both the list and its text, and a null list changes
                    // neither.
                    if (bundle != null && bundle.containsKey("lf")) {
                        LocationTransfer locationTransfer = (LocationTransfer) bundle.getSerializable("lf");
                        likeLocations = locationTransfer.getLikeLocations();
                        if (likeLocations != null && likeLocations.size() > 0) {
                            commonLikeLocations.clear();
                            commonLikeLocations.addAll(likeLocations);
                            for (int i = 0; i < likeLocations.size(); i++) {
                                LikeLocation likeLocation = likeLocations.get(i);
                                if (i == likeLocations.size() - 1) {
                                    sb.append("" + likeLocation.getLocationName());
                                } else {
                                    sb.append(likeLocation.getLocationName() + ",");
                                }
                            }
                            mTvLocations.setText(sb);
                        } else if (likeLocations != null && likeLocations.size() == 0) {
                            commonLikeLocations.clear();
                            mTvLocations.setText("");
                        }
                    }
                }
                //继续检查返回数据中的品牌信息
            case 21://品牌的回调
                // This also runs for request code 20, so a location result that carries
                // "brandTransfer" updates the brand as well.
                if (data != null) {
                    Bundle dataBundle = data.getExtras();
                    if (dataBundle != null && dataBundle.containsKey("brandTransfer")) {
                        brandTransfer = (BrandTransfer) dataBundle.getSerializable("brandTransfer");
                        // The serial name is stored through setSearialId. Display reads that same
                        // field back as the text shown after the slash.
                        commonBranSerial.setBrandId(brandTransfer.getBrandId());
                        commonBranSerial.setBrandName(brandTransfer.getBrandName());
                        commonBranSerial.setSearialId(brandTransfer.getSerialName());
                        if (!StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && !StringUtils.isNullOrEmpty(brandTransfer.getSerialName())) {
                            mTvBrands.setText(brandTransfer.getBrandName() + "/" + brandTransfer.getSerialName());
                        } else if (StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && !StringUtils.isNullOrEmpty(brandTransfer.getSerialName())) {
                            mTvBrands.setText(brandTransfer.getSerialName());
                        } else if (!StringUtils.isNullOrEmpty(brandTransfer.getBrandName()) && StringUtils.isNullOrEmpty(brandTransfer.getSerialName())) {
                            mTvBrands.setText(brandTransfer.getBrandName());
                        } else {
                            mTvBrands.setText("");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从第一页刷新
     */
    private void refresh() {
        // Always reloads the liked list, whichever tab is showing.
        mLvLikeCar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvLikeCar.ultraRefresh();
            }
        }, 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only while the liked model reports its first page, so a list paged
        // further down is kept when returning from a detail screen.
        if (likeCarCtr.getListPageInfo().isFirstPage()) {
            refresh();
        }
    }

    /**
     * 推荐车源的请求处理
     */
    private void recommendDoRequest(int currentPage, final int pageSize, final int start) {
        // The recommend request differs from likeDoRequest only in its type value, URL and task
        // code. The pageSize and start arguments are also passed in, but only pageSize is sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", "4");
        // The page index from the model is sent plus one, so an index of 2 goes out as currentPage
        // 3.
        params.put("currentPage", String.valueOf(currentPage + 1));
        params.put("pageSize", String.valueOf(pageSize));
        mHttpWrapper.post(Config.Url.REQUEST_RECOMMEND_CAR, params, mHandler, Config.Task.REQUEST_RECOMMEND_CAR);
    }

    /**
     * 喜欢车源的请求处理
     */
    private void likeDoRequest(int currentPage, final int pageSize, final int start) {
        // Called from LikeCarCtr.doQueryData. The reply returns as REQUEST_LIKE_CAR and reaches
        // processLikeCar.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionKey", mRespLogin.getSessionKey());
        params.put("type", "1");
        params.put("currentPage", String.valueOf(currentPage + 1));
        params.put("pageSize", String.valueOf(pageSize));
        mHttpWrapper.post(Config.Url.REQUEST_LIKE_CAR, params, mHandler, Config.Task.REQUEST_LIKE_CAR);
    }

    /**
     * 喜欢车辆数据处理
     */
    class LikeCarCtr extends PagedListDataModel<RespCarListModel> {
        /**
         * Wraps the liked list's page state. Once a reply is accepted, the handler below pushes
         * the whole accumulated data list to likeCarAdapter and ends both spinners.
         */
        public LikeCarCtr(int numPerPage) {
            mListPageInfo = new ListPageInfo<RespCarListModel>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    likeCarAdapter.setList(mListPageInfo.getDataList());
                    mLvLikeCar.ultraRefreshComplete();
                    // The two flags passed here are whether the accumulated list is empty and
                    // whether another page may follow.
                    mLvLikeCar.ultraLoadMoreComplete(mListPageInfo.getDataList().isEmpty(), mListPageInfo.hasMore());
                }
            });
        }

        public void setPickCarRequestResult(List<RespCarListModel> respCarListModel) {
            // With 30 per page, a reply of 30 rows sets hasMore, so load-more stays enabled. A
            // reply of 12 rows, or an empty list, ends paging.
            setRequestResult(respCarListModel, respCarListModel.size() >= getListPageInfo().getNumPerPage());
        }

        @Override
        protected void doQueryData() {
            likeDoRequest(mListPageInfo.getPage(), mListPageInfo.getNumPerPage(), mListPageInfo.getStart());
        }
    }

    /**
     * 推荐车辆数据处理
     */
    class RecommendCtr extends PagedListDataModel<RespCarListModel> {
        /**
         * Same structure as LikeCarCtr, bound to the recommend list and adapter.
         */
        public RecommendCtr(int numPerPage) {
            mListPageInfo = new ListPageInfo<RespCarListModel>(numPerPage);
            setPageListDataHandler(new PagedListDataHandler() {
                @Override
                public void onPageDataLoaded(ListPageInfo<?> listPageInfo) {
                    recommendCarAdapter.setList(mListPageInfo.getDataList());
                    mLvRecommendCar.ultraRefreshComplete();
                    mLvRecommendCar.ultraLoadMoreComplete(mListPageInfo.getDataList().isEmpty(), mListPageInfo.hasMore());
                }
            });
        }

        public void setPickCarRequestResult(List<RespCarListModel> respCarListModel) {
            setRequestResult(respCarListModel, respCarListModel.size() >= getListPageInfo().getNumPerPage());
        }

        @Override
        protected void doQueryData() {
            // Posts through recommendDoRequest, and the reply reaches processRecommendCar.
            recommendDoRequest(mListPageInfo.getPage(), mListPageInfo.getNumPerPage(), mListPageInfo.getStart());
        }
    }

    /**
     * 处理接收后台的socket推送消息
     */
    @Override
    protected void processCommonSocket(CommonData mCommonData) {
        // Only results 13 and 15 trigger an in-place price update. A null result is ignored.
        super.processCommonSocket(mCommonData);
        if (mCommonData != null) {
            Integer result = mCommonData.getResult();
            if (result != null) {
                if (result == 13 || result == 15) {
                    handleProxy();
                }
            }
        }
    }

    /**
     * 处理代理后台的出价消息推送
     */
    private void handleProxy() {
        // Reads the activity's mCommonData field, not the parameter given to processCommonSocket,
        // and updates at most the first row with that auction id in each list. Parse or list
        // errors are caught and printed.
        try {
            SocketProxyMessageModel socketProxyMessageModel = GsonUtils.toObject(mCommonData.getData(), SocketProxyMessageModel.class);
            if (socketProxyMessageModel != null && mRespLogin != null) {
                if (recommendCtr.getListPageInfo().getDataList() != null && recommendCtr.getListPageInfo().getDataList().size() >0) {
                    for (int i = 0; i < recommendCtr.getListPageInfo().getDataList().size(); i++) {
                        if (recommendCtr.getListPageInfo().getDataList().get(i).getAuctionId() == socketProxyMessageModel.getAuctionId()) {
                            // The start price only goes up. With a start of 50000 and an agent
                            // price of 52000 it becomes 52000 and the agent flags are set. An
                            // agent price of 48000 leaves the price and flags as they are.
                            if (socketProxyMessageModel.getAgentPrice() > recommendCtr.getListPageInfo().getDataList().get(i).getPriceStart()) {
                                recommendCtr.getListPageInfo().getDataList().get(i).setPriceStart(socketProxyMessageModel.getAgentPrice());
                                recommendCtr.getListPageInfo().getDataList().get(i).setIsHaveAgentPrice(1);
                                recommendCtr.getListPageInfo().getDataList().get(i).setIsOverReservePrice(socketProxyMessageModel.getIsOverReservePrice());
                            }
                            // The message flag is set on every matching row, whether or not the
                            // price changed.
                            recommendCtr.getListPageInfo().getDataList().get(i).setIsHaveMessage(1);
                            recommendCarAdapter.setList(recommendCtr.getListPageInfo().getDataList());
                            break;
                        }
                    }
                }
                // The liked list is checked on its own, so a car shown in both lists is updated in
                // both.
                if (likeCarCtr.getListPageInfo().getDataList() != null && likeCarCtr.getListPageInfo().getDataList().size() > 0) {
                    for (int i = 0; i < likeCarCtr.getListPageInfo().getDataList().size(); i++) {
                        if (likeCarCtr.getListPageInfo().getDataList().get(i).getAuctionId() == socketProxyMessageModel.getAuctionId()) {
                            if (socketProxyMessageModel.getAgentPrice() > likeCarCtr.getListPageInfo().getDataList().get(i).getPriceStart()) {
                                likeCarCtr.getListPageInfo().getDataList().get(i).setPriceStart(socketProxyMessageModel.getAgentPrice());
                                likeCarCtr.getListPageInfo().getDataList().get(i).setIsHaveAgentPrice(1);
                                likeCarCtr.getListPageInfo().getDataList().get(i).setIsOverReservePrice(socketProxyMessageModel.getIsOverReservePrice());
                            }
                            likeCarCtr.getListPageInfo().getDataList().get(i).setIsHaveMessage(1);
                            likeCarAdapter.setList(likeCarCtr.getListPageInfo().getDataList());
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
