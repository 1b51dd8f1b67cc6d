/*
 * Fills a car-information section with one inflated row per item of a basic-info list, each
 * showing the item title followed by a colon and its value. The section is hidden when the list is
 * null or empty and shown otherwise.
 */
package com.belvavia.buyer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.fragment.base.BuyerFragment;
import com.belvavia.buyer.model.RespGetAuctionDetailCarInfo;

import java.util.List;

/**
 * 拍卖详情中车辆信息的Fragment页面，每条基本信息一行（名称：内容）
 */
public class AuctionDetailsCarInfoFragment extends BuyerFragment {

    LinearLayout mLlCarInfo;
    LinearLayout mLlCarInfoItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details_car_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mLlCarInfo = (LinearLayout) mView.findViewById(R.id.mLlCarInfo);
        mLlCarInfoItems = (LinearLayout) mView.findViewById(R.id.mLlCarInfoItems);
    }

    public void initSetData(List<RespGetAuctionDetailCarInfo> basicInfo) {
        // Returns without effect if called before initView has bound the views.
        if (mLlCarInfoItems == null) {
            return;
        }
        // 重新设置数据时先清除旧的行
        mLlCarInfoItems.removeAllViews();
        if (basicInfo == null || basicInfo.size() == 0) {
            mLlCarInfo.setVisibility(View.GONE);
            return;
        }
        mLlCarInfo.setVisibility(View.VISIBLE);
        for (int i = 0; i < basicInfo.size(); i++) {
            RespGetAuctionDetailCarInfo carInfo = basicInfo.get(i);
            // Inflated without attaching, so the parent's layout params apply, then added
            // explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_auction_details_car_info, mLlCarInfoItems, false);
            TextView mTvCarInfoTitle = (TextView) view.findViewById(R.id.mTvCarInfoTitle);
            TextView mTvCarInfoValue = (TextView) view.findViewById(R.id.mTvCarInfoValue);
            // A full-width colon is appended to each title, so a title Mileage shows as Mileage：.
            mTvCarInfoTitle.setText(carInfo.getItemTitle() + "：");
            mTvCarInfoValue.setText(carInfo.getItemValue());
            mLlCarInfoItems.addView(view);
        }
    }
}
