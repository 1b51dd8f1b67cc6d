/*
 * Brand and series picker that returns a FilterSeriesModel to the caller. initData keeps the model
 * passed in the FILTERBRAND extra and posts a brand request. The reply reaches handleMessageImpl,
 * is parsed in setBrandAfterResponsed and sorted by responseBrand into a lettered list and a hot
 * list. updateBrandFilter then hands the list to the view and preselects the incoming model.
 * Picking a series returns it under the same extra key.
 */
package com.belvavia.buyer.activity;

import android.os.Message;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.utils.StringUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;
import com.belvavia.buyer.custom.filter.FilterBrandView;
import com.belvavia.buyer.model.FilterBrandItem;
import com.belvavia.buyer.model.FilterBrandResponseItem;
import com.belvavia.buyer.model.FilterSeriesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBrandForLikeActivity extends BuyerActivity {
    @Bind(R.id.mFilterBrand) FilterBrandView mFilterBrand;
    List<FilterBrandItem> filterBrandItemList;
    List<FilterBrandItem> filterHotBrandItemList;
    /**
     * Selection passed in by the caller; it is null when the extra is absent, and it is only
     * handed on to initSelect.
     */
    FilterSeriesModel filterSeriesModel;


    @Override protected int getLayoutResId() {
        return R.layout.act_select_brand1;
    }

    @Override protected void initView() {
        super.initView();
        mFilterBrand.setIFilterBrandCallback(new FilterBrandView.IFilterBrandHandler() {
            @Override public void callback(FilterSeriesModel filterSeriesModel) {
                // The result is the launch intent with FILTERBRAND replaced by the new pick,
                // returned as RESULT_OK.
                setResult(RESULT_OK, getIntent().putExtra("FILTERBRAND", filterSeriesModel));
                finish();
            }
        });
    }

    @Override protected void initData() {
        super.initData();
        filterSeriesModel = getIntent().getParcelableExtra("FILTERBRAND");
        requestBrands();
    }

    private void requestBrands() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionKey", mRespLogin.getSessionKey());
        map.put("type", "1");
        map.put("condition", "all");
        // Unlike SelectBrandActivity, this request sends no location ids and shows no progress
        // dialog.
        mHttpWrapper.post(Config.Url.GETPICKCARBRAND, map, mHandler, Config.Task.LIKECARGETPICKCARBRAND);
    }

    @Override protected void handleMessageImpl(Message msg) {
        super.handleMessageImpl(msg);
        switch (msg.what) {
            case Config.Task.LIKECARGETPICKCARBRAND:
                setBrandAfterResponsed();
                break;
        }
    }

    private void setBrandAfterResponsed() {
        // A missing or empty data string leaves the view as it was, and a parse error is logged
        // and likewise changes nothing.
        if(mCommonData != null && !StringUtils.isNullOrEmpty(mCommonData.getData())) {
            try {
                List<FilterBrandResponseItem> filterBrandResponseItem = JSON.parseObject(mCommonData.getData()
                    , new TypeReference<List<FilterBrandResponseItem>>() {});
                responseBrand(filterBrandResponseItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void responseBrand(List<FilterBrandResponseItem> filterBrandResponseItem) {
        filterBrandItemList = new ArrayList<>();
        filterHotBrandItemList = new ArrayList<>();
        if(filterBrandResponseItem != null && filterBrandResponseItem.size() > 0) {
            int count = filterBrandResponseItem.size();
            for (int i = 0; i < count; i++) {
                // Groups lacking brands or an index are dropped. The "Hot" group fills the hot
                // list, and every other group marks its first brand with its index before all its
                // brands are appended.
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
        updateBrandFilter(filterBrandItemList);
        setHotBrands(filterHotBrandItemList);
    }

    private void setHotBrands(List<FilterBrandItem> filterHotBrandItemList) {
        mFilterBrand.setHotBrandList(filterHotBrandItemList);
    }

    private void updateBrandFilter(List<FilterBrandItem> filterBrandItemList) {
        mFilterBrand.setBrandList(filterBrandItemList);
        // initSelect is called only after the new brand list has been set, and it receives the
        // caller's earlier pick.
        mFilterBrand.initSelect(filterSeriesModel);
    }
}
