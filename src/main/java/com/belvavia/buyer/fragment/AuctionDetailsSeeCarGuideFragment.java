/*
 * Displays the car viewing location, the contact person and phone number, and an arbitration tip
 * for an auction. initSetData fills the views and stores the place name, coordinates and phone
 * number in fields. onClick later reads those fields, either sending the coordinates and name to
 * the map activity or placing the number in the phone dialer. Clicks are wired only in
 * initListener, and the stored values are whatever the last initSetData call left.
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

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.AuctionDetailsBaiduMapActivity;
import com.belvavia.buyer.fragment.base.BuyerFragment;

public class AuctionDetailsSeeCarGuideFragment extends BuyerFragment implements View.OnClickListener {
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
    /**
     * Kept for onClick; until initSetData runs, the coordinates are 0.0 and the name and phone are
     * null.
     */
    public String locationName;
    public float locationLng;
    public float locationLat;
    public String phoneNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgm_auction_details_see_car_guide;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtMap.setOnClickListener(this);
        mTvContactInformation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mBtMap:
                // The coordinates and name are passed in a bundle under the keys Lng, Lat and
                // Name.
                Bundle bundle = new Bundle();
                bundle.putFloat("Lng", locationLng);
                bundle.putFloat("Lat", locationLat);
                bundle.putString("Name", locationName);
                forward(getContext(), AuctionDetailsBaiduMapActivity.class, false, bundle);
                break;
            case R.id.mTvContactInformation:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; a null phoneNumber gives tel:null.
                Intent it = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                it.setData(data);
                startActivity(it);
                break;
        }
    }

    public void initSetData(String locationName, String locationLng,String locationLat,String linkManName,String phoneNumber,String roundType) {
        // The section is made visible on every call, whatever data arrives.
        mLlSeeCarGuide.setVisibility(View.VISIBLE);
        this.locationName = locationName;
        this.phoneNumber = phoneNumber;
        mTvLocationName.setText(locationName);
        mTvContactInformation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Prefixing with an empty string shows a null name or phone as the text null.
        mTvContactInformationName.setText(""+linkManName);
        mTvContactInformation.setText(""+phoneNumber);
        // Coordinates are parsed only when both strings are non-null and non-empty; otherwise the
        // stored values are kept, which are 0.0 on the first call.
        if (locationLng != null && locationLat != null && !locationLng.equals("") && !locationLat.equals("")){
            this.locationLng = Float.parseFloat(locationLng);
            this.locationLat = Float.parseFloat(locationLat);
        }
        // A roundType of 1 hides the arbitration tip and any other number shows it; a null or
        // empty roundType leaves its visibility unchanged.
        if(!StringUtils.isNullOrEmpty(roundType)){
            if (Integer.parseInt(roundType) == 1){
                mTvArbitrationTips.setVisibility(View.GONE);
            }else{
                mTvArbitrationTips.setVisibility(View.VISIBLE);
            }
        }
    }

}
