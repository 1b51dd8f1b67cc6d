/*
 * Lets the user build or edit a favorite-car search condition made of area, brand and series, up
 * to eight car types, a price range and a vehicle-age range. initData reads "mark" and "carItemId"
 * from the intent, and when mark is 1 it posts GETFAVCONDITION; handleMessageImpl then echoes the
 * returned condition into the widgets. Area and brand are picked in other activities started with
 * request codes 20 and 21, and their results return through onActivityResult. The range bars write
 * the JiaGe and Cheling index fields through the listener callbacks. Tapping OK turns this shared
 * state into JSON request fields and posts SETFAVCONDITION, and a result of 0 finishes the screen.
 */
package com.belvavia.buyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.UxinRangeBarNoDesc;
import com.belvavia.buyer.model.FavoriteCarCondition;
import com.belvavia.buyer.model.FavoriteSearial;
import com.belvavia.buyer.model.FilterSeriesModel;
import com.belvavia.buyer.model.LocationSort;
import com.belvavia.buyer.utils.CharacterParser;
import com.belvavia.buyer.utils.FilterUtils;
import com.belvavia.buyer.utils.GsonUtils;
import com.belvavia.buyer.utils.PromptUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the listener of both range bars, so every bar callback lands in onActionUpListener
 * or onActionMoveListener and is dispatched by view id.
 */
public class AddFavoriteCarActivity extends BuyerActivity implements UxinRangeBarNoDesc.OnUxinRangeBarActionUpListener, View.OnClickListener {
    @Bind(R.id.mTvLocations)
    TextView mTvLocations;
    @Bind(R.id.mTvBrands)
    TextView mTvBrands;
    @Bind(R.id.mCbType1)
    CheckBox mCbType1;
    @Bind(R.id.mCbType2)
    CheckBox mCbType2;
    @Bind(R.id.mCbType3)
    CheckBox mCbType3;
    @Bind(R.id.mCbType4)
    CheckBox mCbType4;
    @Bind(R.id.mCbType5)
    CheckBox mCbType5;
    @Bind(R.id.mCbType6)
    CheckBox mCbType6;
    @Bind(R.id.mCbType7)
    CheckBox mCbType7;
    @Bind(R.id.mCbType8)
    CheckBox mCbType8;
    @Bind(R.id.rsbJiaGe)
    public UxinRangeBarNoDesc rsbJiaGe;
    @Bind(R.id.mTvPrice)
    public TextView mTvPrice;
    @Bind(R.id.rsbCheling)
    public UxinRangeBarNoDesc rsbCheling;
    @Bind(R.id.mTvYear)
    public TextView mTvYear;
    @Bind(R.id.mBtOk)
    public Button mBtOk;

    /**
     * Filled in initView in mCbType1..mCbType8 order. Position i stands for type code i+1 both
     * when onClick sends types and when setEchotype restores them.
     */
    List<CheckBox> carTypeList = new ArrayList<>();
    /**
     * Read from the intent extras in initData; a value of 1 loads the existing condition for
     * carItemId.
     */
    public int mark = 0;
    /**
     * Sent with both the GETFAVCONDITION and SETFAVCONDITION requests.
     */
    public String carItemId = "";
    /**
     * Starts empty. It is replaced by the brand picker's result or filled from a loaded condition,
     * and its brand and serial ids feed the serialIds field on submit.
     */
    FilterSeriesModel filterSeriesModel = new FilterSeriesModel();
    FavoriteCarCondition favoriteCarCondition;
    /**
     * Holds a JSON array of locations. onClick treats "" or "[]" as no area chosen.
     */
    String filterAreaString = "";// 搜索地区
    /**
     * Static, so every instance shares the arrays loaded last in initData. refreshPriceDesc and
     * refreshVehicleAgeDesc map bar indices to display values through them.
     */
    public static String[] valArr_JiaGe;
    public static String[] valArr_Cheling;

    // 价格
    public int JiaGeLeft = 0;
    /**
     * The default 20 matches the initial thumb position set in initView. onClick encodes 20 as
     * "max", and setEchomoney maps "max" back to 20.
     */
    public int JiaGeRight = 20;
    // 车龄
    public int ChelingLeft = 0;
    /**
     * The default 10 matches rsbCheling's initial thumbs. The value 10 is encoded as "max" on
     * submit and decoded back to 10 in setEchoyear.
     */
    public int ChelingRight = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.act_add_favorite_car;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any refresh*Desc call, because those methods index into these arrays.
        valArr_JiaGe = getResources().getStringArray(R.array.filte_JiaGe_value);
        valArr_Cheling = getResources().getStringArray(R.array.filte_Cheling_value);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so without "mark" the screen opens with no
        // preload.
        mark = bundle.getInt("mark");
        carItemId = bundle.getString("carItemId");
        if (mark == 1)
            getCarItemTag();
    }

    @Override
    protected void initView() {
        super.initView();
        // The insertion order fixes the index-to-code mapping used by onClick and setEchotype.
        carTypeList.add(mCbType1);
        carTypeList.add(mCbType2);
        carTypeList.add(mCbType3);
        carTypeList.add(mCbType4);
        carTypeList.add(mCbType5);
        carTypeList.add(mCbType6);
        carTypeList.add(mCbType7);
        carTypeList.add(mCbType8);
        rsbJiaGe.setOnUxinRangeBarActionUpListener(this);
        // The initial thumbs span the whole bar, which onClick encodes as "0_max".
        rsbJiaGe.setThumbIndices(0, 20);
        rsbCheling.setOnUxinRangeBarActionUpListener(this);
        rsbCheling.setThumbIndices(0, 10);
        mCommonTitle.setTitle("添加喜欢");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvLocations.setOnClickListener(this);
        mTvBrands.setOnClickListener(this);
        mBtOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvLocations:
                // Passes the current area JSON to the picker. Its answer comes back in
                // onActivityResult under request code 20.
                Bundle bundle = new Bundle();
                bundle.putString("FILTERAREA", filterAreaString);
                forward(this, SelectAreaActicity.class, bundle, 20);
                break;
            case R.id.mTvBrands:
                Bundle bundle1 = new Bundle();
                // The brand picker gets the current model and replies under request code 21.
                bundle1.putParcelable("FILTERBRAND", filterSeriesModel);
                forward(this, SelectBrandForLikeActivity.class, bundle1, 21);
                break;
            case R.id.mBtOk:
                FavoriteSearial favoriteSearial = new FavoriteSearial();
                favoriteSearial.setBrandId(filterSeriesModel.getBrandId());
                favoriteSearial.setBrandName(filterSeriesModel.getBrandName());
                favoriteSearial.setSearialId(filterSeriesModel.getSerialId());
                List<String> listS = new ArrayList<>();
                // Collects one-based codes of the checked boxes. For example, with boxes 2 and 5
                // checked, listS is ["2","5"].
                for (int i = 0; i < carTypeList.size(); i++) {
                    if (carTypeList.get(i).isChecked())
                        listS.add("" + (i + 1));
                }
                List<String> jiageS = new ArrayList<>();
                // Encodes the price range as "left_right", with the top index 20 written as "max".
                // For example, 0..20 gives "0_max", 3..20 gives "3_max" and 3..8 gives "3_8". The
                // age range below follows the same rule with 10 as the top.
                if (JiaGeLeft == 0 && JiaGeRight == 20)
                    jiageS.add("0" + "_" + "max");
                else if (JiaGeRight == 20)
                    jiageS.add(JiaGeLeft + "_" + "max");
                else
                    jiageS.add(JiaGeLeft + "_" + JiaGeRight);
                List<String> chelingS = new ArrayList<>();
                if (ChelingLeft == 0 && ChelingRight == 10)
                    chelingS.add("0" + "_" + "max");
                else if (ChelingRight == 10)
                    chelingS.add(ChelingLeft + "_" + "max");
                else
                    chelingS.add(ChelingLeft + "_" + ChelingRight);
                // Refuses to submit when everything is still at its default: no area, an empty
                // brand id, no type checked, and both ranges at "0_max". In that case only a toast
                // is shown.
                if (("".equals(filterAreaString) || "[]".equals(filterAreaString))
                        && "".equals(favoriteSearial.getBrandId())
                        && !(listS.size() > 0)
                        && "0_max".equals(jiageS.get(0))
                        && "0_max".equals(chelingS.get(0))) PromptUtils.showToast("您还未选择任何条件");
                else {
                    // This dialog is closed by closeLoadingDialog at the end of handleMessageImpl.
                    showCommonProgressDialog(true);
                    Map<String, String> map = new HashMap<>();
                    map.put("sessionKey", mRespLogin.getSessionKey());
                    map.put("carItemId", carItemId);
                    // locations is sent as the stored JSON string as is. The other condition
                    // fields are serialized here with GsonUtils.
                    map.put("locations", filterAreaString);
                    map.put("serialIds", GsonUtils.toJson(favoriteSearial));
                    map.put("type", GsonUtils.toJson(listS));
                    map.put("money", GsonUtils.toJson(jiageS));
                    map.put("year", GsonUtils.toJson(chelingS));
                    // The reply arrives in handleMessageImpl with what set to SETFAVCONDITION.
                    mHttpWrapper.post(Config.Url.SETFAVCONDITION, map, mHandler, Config.Task.SETFAVCONDITION);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMessageImpl(Message message) {
        super.handleMessageImpl(message);
        switch (message.what) {
            case Config.Task.SETFAVCONDITION:
                // A result of 0 counts as success and closes the screen. Any other result shows
                // the server message and keeps the user's input.
                if (mCommonData.getResult() == 0)
                    this.finish();
                else PromptUtils.showToast(mCommonData.getMessage());
                break;
            case Config.Task.GETFAVCONDITION:
                if (mCommonData.getResult() == 0) {
                    favoriteCarCondition = GsonUtils.toObject(mCommonData.getData(), FavoriteCarCondition.class);
                    // Re-serializes the locations so filterAreaString keeps the same JSON-array
                    // form that onClick sends and setEchofilterAreaString parses.
                    filterAreaString = GsonUtils.toJson(favoriteCarCondition.getLocations());
                    if (!(filterAreaString == null || "".equals(filterAreaString)))
                        setEchofilterAreaString(filterAreaString);
                    if (favoriteCarCondition.getSerialIds() != null) {
                        // serialIds is read as a map with the keys "brandId", "brandName" and
                        // "searialId".
                        filterSeriesModel.setBrandId(favoriteCarCondition.getSerialIds().get("brandId").toString());
                        filterSeriesModel.setBrandName(favoriteCarCondition.getSerialIds().get("brandName").toString());
                        filterSeriesModel.setSerialId(favoriteCarCondition.getSerialIds().get("searialId").toString());
                        filterSeriesModel.setSerialName(favoriteCarCondition.getSerialIds().get("searialId").toString());
                        setEchofilterSeriesModel(filterSeriesModel);
                    }
                    setEchotype(favoriteCarCondition.getType());
                    // Only the first element of the money and year lists is used, which matches
                    // onClick sending single-element lists.
                    setEchomoney(favoriteCarCondition.getMoney().get(0).toString());
                    setEchoyear(favoriteCarCondition.getYear().get(0).toString());
                } else PromptUtils.showToast(mCommonData.getMessage());
                break;
        }
        // Runs for every message this override receives, including what values not handled above.
        closeLoadingDialog();
    }

    /**
     * Parses the location JSON and joins each locationName with commas. For example, two entries
     * named A and B display "A,B", and an empty array displays the unlimited-area label.
     */
    public void setEchofilterAreaString(String filterAreaStr) {
        if (!(filterAreaStr == null)) {
            List<Map<String, String>> list = (List<Map<String, String>>) GsonUtils.toObject(filterAreaStr, new TypeToken<List<Map<String, String>>>() {
            }.getType());
            String string = "";
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    string += list.get(j).get("locationName").toString();
                    if (list.size() != j + 1)
                        string += ",";
                }
            } else string = "不限地区";
            mTvLocations.setText(string);
        }
    }

    public void setEchofilterSeriesModel(FilterSeriesModel brand) {
        // An empty brand id shows the unlimited-brand label. Otherwise the text is brand name, a
        // dash, then series name.
        if (!brand.getBrandId().equals("")) mTvBrands.setText(brand.getBrandName() + "-" + brand.getSerialName());
        else mTvBrands.setText("不限品牌");
    }

    /**
     * Maps codes "1".."8" to checkbox positions 0..7 and ignores other values. It only checks
     * boxes and never unchecks them.
     */
    public void setEchotype(List<String> type) {
        for (int i = 0; i < type.size(); i++) {
            if (!"".equals(type.get(i))) {
                if ("1".equals(type.get(i))) carTypeList.get(0).setChecked(true);
                else if ("2".equals(type.get(i))) carTypeList.get(1).setChecked(true);
                else if ("3".equals(type.get(i))) carTypeList.get(2).setChecked(true);
                else if ("4".equals(type.get(i))) carTypeList.get(3).setChecked(true);
                else if ("5".equals(type.get(i))) carTypeList.get(4).setChecked(true);
                else if ("6".equals(type.get(i))) carTypeList.get(5).setChecked(true);
                else if ("7".equals(type.get(i))) carTypeList.get(6).setChecked(true);
                else if ("8".equals(type.get(i))) carTypeList.get(7).setChecked(true);
            }
        }
    }

    /**
     * Splits "left_right" and replaces "max" with 20, so "5_max" sets the thumbs to 5 and 20. The
     * input must contain an underscore, or spStr[1] throws ArrayIndexOutOfBoundsException.
     */
    public void setEchomoney(String money) {
        if (!"".equals(money)) {
            String[] spStr = money.split("_");
            if ("max".equals(spStr[1])) spStr[1] = "20";
            rsbJiaGe.setOnUxinRangeBarActionUpListener(this);
            JiaGeLeft = StringUtils.toInteger(spStr[0]);
            JiaGeRight = StringUtils.toInteger(spStr[1]);
            rsbJiaGe.setThumbIndices(JiaGeLeft, JiaGeRight);
            refreshPriceDesc(JiaGeLeft, JiaGeRight);
        }
    }

    /**
     * Mirrors setEchomoney for vehicle age, with "max" mapped to 10. For example, "2_max" sets the
     * thumbs to 2 and 10.
     */
    public void setEchoyear(String year) {
        if (!"".equals(year)) {
            String[] spStr = year.split("_");
            if ("max".equals(spStr[1])) spStr[1] = "10";
            rsbCheling.setOnUxinRangeBarActionUpListener(this);
            ChelingLeft = StringUtils.toInteger(spStr[0]);
            ChelingRight = StringUtils.toInteger(spStr[1]);
            rsbCheling.setThumbIndices(ChelingLeft, ChelingRight);
            refreshVehicleAgeDesc(ChelingLeft, ChelingRight);
        }
    }

    public void getCarItemTag() {
        // Shows a progress dialog, then posts the session key and carItemId. handleMessageImpl
        // handles the reply under GETFAVCONDITION.
        showCommonProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("carItemId", carItemId);
        mHttpWrapper.post(Config.Url.GETFAVCONDITION, map, mHandler, Config.Task.GETFAVCONDITION);
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("FILTERAREA") != null) {
                    filterAreaString = data.getStringExtra("FILTERAREA");
                    if (!(filterAreaString == null)) {
                        CharacterParser.getInstance();
                        List<LocationSort> filterAreaSortModelList = (List<LocationSort>) GsonUtils.toObject(filterAreaString, new TypeToken<List<LocationSort>>() {
                        }.getType());
                        // Sorts with LocationSort's natural ordering before re-serializing, so the
                        // stored and sent JSON follow that order.
                        Collections.sort(filterAreaSortModelList);
                        filterAreaString = GsonUtils.toJson(filterAreaSortModelList);
                        setEchofilterAreaString(filterAreaString);
                    }
                }
                break;
            case 21:
                if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("FILTERBRAND") != null) {
                    // Replaces the whole model with the picker's result and echoes it into the
                    // brand text.
                    filterSeriesModel = data.getParcelableExtra("FILTERBRAND");
                    if (!(filterSeriesModel == null)) setEchofilterSeriesModel(filterSeriesModel);
                }
                break;
        }
    }

    /**
     * Fires when a thumb is released. It stores the bar's indices in the matching fields so
     * onClick submits them, then refreshes the label.
     */
    public void onActionUpListener(UxinRangeBarNoDesc rangeBar) {
        switch (rangeBar.getId()) {
            case R.id.rsbJiaGe:
                JiaGeLeft = rangeBar.getLeftIndex();
                JiaGeRight = rangeBar.getRightIndex();
                refreshPriceDesc(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
                break;
            case R.id.rsbCheling:
                ChelingLeft = rangeBar.getLeftIndex();
                ChelingRight = rangeBar.getRightIndex();
                refreshVehicleAgeDesc(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
                break;
        }
    }

    /**
     * Does the same work while a thumb is dragged. It reads the indices from the bar itself rather
     * than from the left and right parameters.
     */
    public void onActionMoveListener(UxinRangeBarNoDesc rangeBar, int left, int right) {
        switch (rangeBar.getId()) {
            case R.id.rsbJiaGe:
                JiaGeLeft = rangeBar.getLeftIndex();
                JiaGeRight = rangeBar.getRightIndex();
                refreshPriceDesc(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
                break;
            case R.id.rsbCheling:
                ChelingLeft = rangeBar.getLeftIndex();
                ChelingRight = rangeBar.getRightIndex();
                refreshVehicleAgeDesc(rangeBar.getLeftIndex(), rangeBar.getRightIndex());
                break;
        }
    }

    /**
     * Chooses the label in this order: full range gives the unlimited label; 0 to an index above 1
     * gives "under X"; a start above 0 to the last index gives "over X"; 0..0 gives the starting
     * label; different ends give "A-B"; otherwise a single value. For example, (0,1) skips the
     * "under" branch because 1 is not above 1 and ends in the "A-B" branch.
     */
    private void refreshPriceDesc(int minIndex, int maxIndex) {
        if (minIndex == 0 && valArr_JiaGe.length - 1 == maxIndex) mTvPrice.setText("不限价格");
        else if (minIndex == 0 && maxIndex > 1)
            mTvPrice.setText(FilterUtils.getVal(valArr_JiaGe, maxIndex) + "万以内");
        else if (minIndex > 0 && valArr_JiaGe.length - 1 == maxIndex)
            mTvPrice.setText(FilterUtils.getVal(valArr_JiaGe, minIndex) + "万以上");
        else if (minIndex == 0 && maxIndex == 0) mTvPrice.setText("0元起拍");
        else if (minIndex != maxIndex)
            mTvPrice.setText(FilterUtils.getVal(valArr_JiaGe, minIndex) + "万-" + FilterUtils.getVal(valArr_JiaGe, maxIndex) + "万");
        else mTvPrice.setText(FilterUtils.getVal(valArr_JiaGe, minIndex) + "万");
    }

    /**
     * Uses the same branch order as refreshPriceDesc, over valArr_Cheling with year units. Here
     * 0..0 shows the new-car label.
     */
    private void refreshVehicleAgeDesc(int minIndex, int maxIndex) {
        if (minIndex == 0 && valArr_Cheling.length - 1 == maxIndex) mTvYear.setText("不限车龄");
        else if (minIndex == 0 && maxIndex > 1)
            mTvYear.setText(FilterUtils.getVal(valArr_Cheling, maxIndex) + "年以内");
        else if (minIndex > 0 && valArr_Cheling.length - 1 == maxIndex)
            mTvYear.setText(FilterUtils.getVal(valArr_Cheling, minIndex) + "年以上");
        else if (minIndex == 0 && maxIndex == 0) mTvYear.setText("新车");
        else if (minIndex != maxIndex)
            mTvYear.setText(FilterUtils.getVal(valArr_Cheling, minIndex) + "年-" + FilterUtils.getVal(valArr_Cheling, maxIndex) + "年");
        else mTvYear.setText(FilterUtils.getVal(valArr_Cheling, minIndex) + "年");
    }
}
