/*
 * Brand and series picker limited to the buyer's liked locations, returning the choice as a
 * BrandTransfer. initData reads the previous brand and series ids and the location ids from the
 * brandAndLocationTransfer extra. requestBrands then posts them and shows a progress dialog.
 * handleMessageImpl either shows a tappable empty view that repeats the request, or splits the
 * reply into lettered and hot brand lists for the filter view and marks the previous choice.
 * Picking a series in the view finishes the activity with result code 1.
 */
package com.belvavia.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.google.gson.Gson;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.brandfilterlike.FilterBrandViewForLike;
import com.belvavia.buyer.model.BrandAndLocationTransfer;
import com.belvavia.buyer.model.BrandSerial;
import com.belvavia.buyer.model.BrandTransfer;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.belvavia.buyer.model.FilterBrandResponseItemForLike;
import com.belvavia.buyer.model.FilterSeriesModelForLike;
import com.belvavia.buyer.model.LikeLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择品牌
 */
public class SelectBrandActivity extends BuyerActivity {
    @Bind(R.id.mFbvSelectBrand) FilterBrandViewForLike mFbvSelectBrand;
    /**
     * Empty-state view found by id in initView; after a failed request it is shown in place of the
     * filter view and acts as a retry button.
     */
    private View                                       mEmptyView;
    private String                                     respondBrandId;
    private String                                     respondSearialId;


    List<FilterBrandItemForLike>  filterBrandItemList;
    List<FilterBrandItemForLike>  filterHotBrandItemList;
    /**
     * Location ids sent with every brand request, retries included; filled once in initData.
     */
    private ArrayList<String>     locationIdsforBrand = new ArrayList<>();
    @Override protected int getLayoutResId() {
        return R.layout.act_select_brand;
    }

    @Override protected void initView() {
        super.initView();
        mEmptyView = findViewById(R.id.mVsEmpty);
        mCommonTitle.setTitle("选择品牌");
        mFbvSelectBrand.setIFilterBrandCallback(new FilterBrandViewForLike.IFilterBrandHandler() {
            @Override public void callback(FilterSeriesModelForLike filterSeriesModel) {
                Intent intent = new Intent();
                // A null series leaves the activity open with no result set.
                if(filterSeriesModel != null) {
                    BrandTransfer brandTransfer = new BrandTransfer(filterSeriesModel.getBrandId(), filterSeriesModel.getSerialId(), filterSeriesModel.getBrandName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("brandTransfer", brandTransfer);
                    intent.putExtras(bundle);
                    // The caller gets result code 1 rather than RESULT_OK and reads the choice
                    // from the brandTransfer extra.
                    SelectBrandActivity.this.setResult(1, intent);
                    finish();
                }
            }
        });
    }

    @Override protected void initData() {
        super.initData();
        BrandAndLocationTransfer brandAndLocationTransfer = (BrandAndLocationTransfer) getIntent().getExtras().getSerializable("brandAndLocationTransfer");
        BrandSerial brandSerialTransfer = brandAndLocationTransfer.getBrandSerialTransfer();
        respondBrandId = brandSerialTransfer.getBrandId();
        respondSearialId = brandSerialTransfer.getSearialId();
        ArrayList<LikeLocation> likeLocationsTransfer = brandAndLocationTransfer.getLikeLocationsTransfer();
        if (likeLocationsTransfer != null && likeLocationsTransfer.size()>0){
            for (LikeLocation likeLocations :likeLocationsTransfer){
                // Each location id is sent in its string form.
                locationIdsforBrand.add(likeLocations.getLocationId().toString());
            }
        }
        requestBrands();
    }

    @Override protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            // All of these message codes end the same way: the empty view is shown, the filter is
            // hidden and the progress dialog is closed.
            case 90000:
            case 90002:
            case 90004:
            case 90006:
            case 90007:
                showEmptyView();
                closeLoadingDialog();
                break;
            case Config.Task.LIKECARGETPICKCARBRAND:
                mEmptyView.setVisibility(View.GONE);
                mFbvSelectBrand.setVisibility(View.VISIBLE);
                setBrandAfterResponsed();
                closeLoadingDialog();
                break;
        }
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mFbvSelectBrand.setVisibility(View.GONE);
        // Tapping the empty view calls requestBrands again, which shows the progress dialog and
        // sends the same locations.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                    requestBrands();
            }
        });
    }


    private void setBrandAfterResponsed() {
        filterBrandItemList = new ArrayList<>();
        filterHotBrandItemList = new ArrayList<>();
        // The lists are replaced before this check, so a reply with a non-zero result leaves the
        // filter view untouched but still drops the earlier lists from the fields.
        if(mCommonData != null && mCommonData.getResult() == 0) {
            List<FilterBrandResponseItemForLike> filterBrandResponseItem = JSON.parseObject(mCommonData.getData()
                , new TypeReference<List<FilterBrandResponseItemForLike>>() {});
            if(filterBrandResponseItem != null && filterBrandResponseItem.size() > 0) {
                int count = filterBrandResponseItem.size();
                for (int i = 0; i < count; i++) {
                    // Groups with no brands or no index are skipped. A group indexed "Hot" goes
                    // whole into the hot list; any other group has its index stamped on its first
                    // brand, and its brands are appended in reply order. Example: group "A" with
                    // two brands and a "Hot" group with one give a two-item brand list whose first
                    // item carries "A", plus a one-item hot list.
                    if(filterBrandResponseItem.get(i).getBrandArray() != null
                        && filterBrandResponseItem.get(i).getBrandArray().size() > 0) {
                        if(!StringUtils.isNullOrEmpty(filterBrandResponseItem.get(i).getIndex())) {
                            if(!filterBrandResponseItem.get(i).getIndex().equals("Hot")) {
                                filterBrandResponseItem.get(i).getBrandArray().get(0).setIndex(filterBrandResponseItem.get(i).getIndex());
                                filterBrandItemList.addAll(filterBrandResponseItem.get(i).getBrandArray());
                            } else {
                                filterHotBrandItemList.addAll(filterBrandResponseItem.get(i).getBrandArray());
                            }
                        }
                    }
                }
            }
            mFbvSelectBrand.setBrandList(filterBrandItemList);
            mFbvSelectBrand.setHotBrandList(filterHotBrandItemList);
            // Passes the ids from the launch extras so the view can mark the brand and series that
            // were picked before.
            mFbvSelectBrand.setRespondBrand(respondBrandId, respondSearialId);
        }
    }

    private void requestBrands() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type", "1");
        map.put("condition", "all");
        if (locationIdsforBrand !=null && locationIdsforBrand.size() >0){
            map.put("locationIds", new Gson().toJson(locationIdsforBrand));
        }else{
            map.put("locationIds", new Gson().toJson("[]"));
        }
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND, map, mHandler, Config.Task.LIKECARGETPICKCARBRAND);
        showCommonProgressDialog(true);
    }
}
