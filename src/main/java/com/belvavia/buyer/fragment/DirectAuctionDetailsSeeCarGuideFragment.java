/*
 * Shows where a car can be inspected and whom to contact, and opens a map or the phone dialer from
 * there. The parent activity calls initSetData with the location name, the coordinates as strings,
 * the contact name and the phone number. initSetData makes the section visible, fills the text
 * views and stores the values in fields. onClick later reads those fields: the map button passes
 * longitude, latitude and name in a Bundle to AuctionDetailsBaiduMapActivity, and the phone link
 * starts an ACTION_DIAL intent.
 */
package com.belvavia.buyer.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AuctionDetailsBaiduMapActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;

public class DirectAuctionDetailsSeeCarGuideFragment extends BuyerFragment implements View.OnClickListener {
    @Bind(R.id.mLlSeeCarGuide)
    public LinearLayout mLlSeeCarGuide;
    @Bind(R.id.mBtMap)
    public Button mBtMap;
    @Bind(R.id.mTvLocationName)
    public TextView mTvLocationName;
    @Bind(R.id.mTvContactInformation)
    public TextView mTvContactInformation;
    @Bind(R.id.mTvContactInformationName)
    public TextView mTvContactInformationName;
    @Bind(R.id.mTvArbitrationTips)
    public TextView mTvArbitrationTips;
    public String locationName;
    /**
     * The coordinates stay 0 until initSetData receives non-empty strings, so before that the map
     * button sends 0 and 0.
     */
    public float locationLng;
    public float locationLat;
    public String phoneNumber;


    @Override
    protected int getLayoutResId() {
        return R.layout.direct_fgm_auction_details_see_car_guide;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both click targets read fields that only initSetData fills.
        mBtMap.setOnClickListener(this);
        mTvContactInformation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtMap: {
                Bundle bundle = new Bundle();
                bundle.putFloat("Lng",locationLng);
                bundle.putFloat("Lat",locationLat);
                bundle.putString("Name",locationName);
                forward(getContext(),AuctionDetailsBaiduMapActivity.class,false,bundle);
            }
            break;
            case R.id.mTvContactInformation: {
                //指定开启系统拨号器的Action
                Intent intent = new Intent(Intent.ACTION_DIAL);   //跳转界面
                // Before initSetData runs, phoneNumber is null and the dialer receives "tel:null".
                Uri data = Uri.parse("tel:" + phoneNumber);      //传数据
                intent.setData(data);
                startActivity(intent);  //开启Activity
            }
            break;
        }


    }

    /**
     * This writes straight to the bound views, so it must run after the view is bound.
     */
    public void initSetData(String locationName, String locationLng, String locationLat, String linkManName, String phoneNumber) {
        mLlSeeCarGuide.setVisibility(View.VISIBLE);
        this.locationName = locationName;
        this.phoneNumber = phoneNumber;
        mTvLocationName.setText(locationName);
        mTvContactInformation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvContactInformationName.setText(linkManName + "  ");
        mTvContactInformation.setText("" + phoneNumber);
        // Null or empty strings leave the previous coordinates in place. "120.15" becomes 120.15f,
        // while a non-numeric string makes Float.parseFloat throw NumberFormatException.
        if (locationLng != null && locationLat != null && (!locationLng.equals("")) && (!locationLat.equals(""))) {
            this.locationLng = Float.parseFloat(locationLng);
            this.locationLat = Float.parseFloat(locationLat);
        }
    }
}
