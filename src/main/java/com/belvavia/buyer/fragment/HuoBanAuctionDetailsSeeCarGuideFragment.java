/*
 * Shows where a car can be viewed and who to contact. The detail activity fills it through
 * initSetData, and it reacts to two taps. Tapping the map button opens a map screen with the
 * stored coordinates and place name; tapping the phone number opens the dialer with it.
 * initSetData writes the coordinate and phone fields and onClick reads them, so a tap made before
 * data arrives sends 0 coordinates or the text tel:null.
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

public class HuoBanAuctionDetailsSeeCarGuideFragment extends BuyerFragment implements View.OnClickListener {

    //看车指南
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
     * Parsed from strings in initSetData; both stay 0 until coordinates arrive non-empty.
     */
    public float locationLat;
    public float locationLng;
    public String locationName;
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
            case R.id.mBtMap:
                // The map screen gets the coordinates under the keys Lng and Lat and the place
                // name under Name.
                Bundle bundle = new Bundle();
                bundle.putFloat("Lng", locationLng);
                bundle.putFloat("Lat", locationLat);
                bundle.putString("Name", locationName);
                forward(getContext(), AuctionDetailsBaiduMapActivity.class, false, bundle);
                break;
            case R.id.mTvContactInformation:
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    public void initSetData(String locationName, String locationLng, String locationLat, String linkManName, String phoneNumber) {
        mLlSeeCarGuide.setVisibility(View.VISIBLE);
        this.locationName = locationName;
        this.phoneNumber = phoneNumber;
        mTvLocationName.setText(locationName);
        // setFlags replaces all of the paint's flags with the underline flag alone.
        mTvContactInformation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvContactInformationName.setText(linkManName + "  ");
        mTvContactInformation.setText(phoneNumber);
        // Coordinates are parsed only when both are non-null and non-empty; for example, "116.40"
        // becomes 116.4f. Otherwise the previous values remain. A non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        if (locationLng != null && locationLat != null) {
            if (!locationLng.equals("") && !locationLat.equals("")) {
                this.locationLng = Float.parseFloat(locationLng);
                this.locationLat = Float.parseFloat(locationLat);
            }
        }
    }
}
