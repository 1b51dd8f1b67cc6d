/*
 * Shows a single car-viewing location on a Baidu map. initData reads Lng, Lat and Name from the
 * intent extras, centres the map there at zoom 14, and adds a marker and a text label at the same
 * point. The lifecycle overrides pass onResume, onPause and onDestroy on to the MapView, which the
 * Baidu SDK needs to manage its rendering. mMvBaiduMap is filled from the layout by the
 * ButterKnife binder before these calls.
 */
package com.belvavia.buyer.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.belvavia.buyer.R;
import com.belvavia.buyer.activity.base.BuyerActivity;

public class AuctionDetailsBaiduMapActivity extends BuyerActivity {

    @Bind(R.id.mMvBaiduMap)
    public MapView mMvBaiduMap;

    private BaiduMap mBMap = null;

    @Override
    protected void onResume() {
        super.onResume();
        mMvBaiduMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the superclass call, while the activity is still
        // fully alive.
        mMvBaiduMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMvBaiduMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cat_auction_details_baidu_map;
    }

    @Override
    protected void initView() {
        super.initView();

    }
    @Override
    protected void initListener() {
        super.initListener();

    }
    @Override
    protected void initData() {
        super.initData();
        mCommonTitle.setTitle("看车地点");
        Bundle bundle = getIntent().getExtras();
        // Bundle.getFloat returns 0 for a missing key, so absent extras place the map at latitude
        // 0, longitude 0.
        Float Lng = bundle.getFloat("Lng");
        Float Lat = bundle.getFloat("Lat");
        String Name = bundle.getString("Name");
        try {
            mBMap = mMvBaiduMap.getMap();
            // LatLng takes latitude first, which is why Lat precedes Lng here and in the two
            // overlay positions below.
            LatLng cenpt = new LatLng(Lat, Lng);
            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(14f)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBMap.setMapStatus(mMapStatusUpdate);
            mBMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            // add marker overlay
            LatLng point = new LatLng(Lat, Lng);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.auctiondetails_location_bg);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBMap.addOverlay(option);

            // add text overlay
            LatLng llText = new LatLng(Lat, Lng);
            // The label sits at the same point as the marker, drawn in black on a semi-transparent
            // grey background. A null Name reaches TextOptions unchanged.
            OverlayOptions ooText = new TextOptions().bgColor(0xAACCCCCC).fontSize(30).fontColor(0xFF000000)
                    .text(Name).rotate(0).position(llText);
            mBMap.addOverlay(ooText);
        } catch (Exception e) {
        }
    }
}
