/*
 * Lets the buyer pick areas for a filter and returns them to the caller. initData first seeds the
 * shared FilterManager with the areas passed in the FILTERAREA extra, then posts an area request.
 * The reply comes back through handleMessageImpl, is parsed into mFilterAreaListModelList and
 * shown by setAreaList; when there are no areas, an empty view with a retry tap appears instead.
 * confirm reads the chosen areas back from FilterManager, labels each with its group name from the
 * loaded list and returns them under the same FILTERAREA key.
 */
package com.belvavia.buyer.activity;

import android.os.Message;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.filter.FilterAreaView;
import com.belvavia.buyer.custom.filter.FilterManager;
import com.belvavia.buyer.model.FilterAreaListModel;
import com.belvavia.buyer.model.FilterLocationModel;
import com.belvavia.buyer.model.LocationSort;
import com.belvavia.buyer.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaActicity extends BuyerActivity {

    @Bind(R.id.mFilterArea) FilterAreaView mFilterArea;
    @Bind(R.id.mVsEmpty) ViewStub mVsEmpty;
    /**
     * Area groups from the last reply that parsed; confirm searches them for each chosen
     * location's group, and the field stays null until a reply parses.
     */
    List<FilterAreaListModel> mFilterAreaListModelList;

    @Override protected int getLayoutResId() {
        return R.layout.act_select_area;
    }

    @Override protected void initView() {
        super.initView();
    }

    @OnClick(R.id.mBtnReArea) void reArea() {
        if(mFilterArea != null) {
            mFilterArea.clear();
        }
    }

    @OnClick(R.id.mBtnConfirmArea) void confirm() {
        FilterManager.getInstace(this).confirmArea();
        // The selection string is what FilterManager holds after confirmArea; if it parses to
        // null, the raw string is returned unchanged by the else branch.
        List<LocationSort> locationSort = GsonUtils.toObject(FilterManager.getInstace(this).getAreaSearchKeyAndValueArrayString(), new TypeToken<List<LocationSort>>() {
        }.getType());
        if (locationSort != null) {
            // Each chosen location is compared with every location of every group, and a match
            // copies that group's name into charStart, so an id found in two groups ends with the
            // later group's name. Example: a chosen id listed under group "B" goes back with
            // charStart "B". If no reply has loaded yet, the labelling is skipped and the entries
            // go back unlabelled.
            for (int k = 0; mFilterAreaListModelList != null && k < locationSort.size(); k++) {
                for (int i = 0; i < mFilterAreaListModelList.size(); i++) {
                    for (int g = 0; g < mFilterAreaListModelList.get(i).getLocations().size(); g++) {
                        if (locationSort.get(k).getLocationId().equals(mFilterAreaListModelList.get(i).getLocations().get(g).getLocationId())) {
                            locationSort.get(k).setCharStart(mFilterAreaListModelList.get(i).getLocationGroupName());
                        }
                    }
                }
            }
            setResult(RESULT_OK,getIntent().putExtra("FILTERAREA", GsonUtils.toJson(locationSort)));
        } else {
            setResult(RESULT_OK,getIntent().putExtra("FILTERAREA", FilterManager.getInstace(this).getAreaSearchKeyAndValueArrayString()));
        }
        finish();
    }

    @Override protected void initData() {
        super.initData();
        String filterArea = getIntent().getStringExtra("FILTERAREA");
        if (!StringUtils.isNullOrEmpty(filterArea)) {
            try {
                // Each incoming area is put into FilterManager with the flag true before the
                // request, so the earlier choice is already in place; a malformed string is only
                // logged, and the screen starts with no preset.
                List<FilterLocationModel> filterLocationModelList = JSON.parseObject(filterArea, new TypeReference<List<FilterLocationModel>>() {});
                if (filterLocationModelList != null && filterLocationModelList.size() > 0) {
                    for (FilterLocationModel model : filterLocationModelList) {
                        FilterManager.getInstace(this).putAreaFilter(model, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestAreas();
    }

    private void requestAreas() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type", "1");
        map.put("condition", "all");
        mHttpWrapper.post(Config.Url.GETPICKCARAREA, map, mHandler, Config.Task.REQUEST_CAR_LOCATION);

    }

    @Override protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.REQUEST_CAR_LOCATION:
                setAreaAfterResponsed();
                break;
        }
    }

    private void setAreaAfterResponsed() {
        if(mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                // A parse failure is logged and leaves the old list and the views as they were.
                mFilterAreaListModelList = JSON.parseObject(mCommonData.getData(), new TypeReference<List<FilterAreaListModel>>() {});
                setAreaList(mFilterAreaListModelList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAreaList(List<FilterAreaListModel> filterAreaListModelList) {
        if(mFilterArea != null) {
            mFilterArea.setFilterAreaList(filterAreaListModelList);
        }

        if(filterAreaListModelList == null || filterAreaListModelList.size() <= 0) {
            if(mVsEmpty != null) {
                // The inflate listener must be set before the stub is made visible, because making
                // a ViewStub visible inflates it and the listener fires at that moment; the
                // inflated view then re-runs requestAreas when tapped.
                mVsEmpty.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override public void onInflate(ViewStub stub, View inflated) {
                        inflated.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                requestAreas();
                            }
                        });
                    }
                });
            }
            mVsEmpty.setVisibility(View.VISIBLE);
        } else {
            if(mVsEmpty != null) {
                mVsEmpty.setVisibility(View.GONE);
            }
        }
    }

}
