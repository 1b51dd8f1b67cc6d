/*
 * ButterKnife binder: bind finds the required R.id.mMvBaiduMap view in source, casts it to MapView
 * and stores it in target.mMvBaiduMap. unbind clears that reference.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.belvavia.buyer.R;

public class AuctionDetailsBaiduMapActivity$$ViewBinder<T extends AuctionDetailsBaiduMapActivity>
	implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.mMvBaiduMap, "field 'mMvBaiduMap'");
		target.mMvBaiduMap = finder.castView(view, R.id.mMvBaiduMap, "field 'mMvBaiduMap'");
	}

	@Override
	public void unbind(T target) {
		target.mMvBaiduMap = null;
	}
}
