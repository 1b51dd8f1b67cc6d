/*
 * Header for the pull-to-refresh frame, showing a wheel drawable and a status title driven by the
 * frame's UI callbacks. While the user drags in the prepare state, the wheel is rotated by each
 * step of the pull. Crossing the frame's refresh offset switches the title between the pull prompt
 * and the release prompt. Refresh begin starts the wheel, and reset stops it.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class WheelHeader extends FrameLayout implements PtrUIHandler {

	private ImageView ivWheel;
	private ViewGroup headView;
	private TextView tvHeadTitle;
	private LayoutInflater inflater;

	private WheelDrawable drawable;

	public WheelHeader(Context context) {
		this(context, null);
	}

	public WheelHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		headView = (ViewGroup) inflater.inflate(R.layout.wheel_header, this, true);
		ivWheel = (ImageView) headView.findViewById(R.id.iv_wheel);
		tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
		drawable = new WheelDrawable(context, ivWheel);
		ivWheel.setImageDrawable(drawable);
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		tvHeadTitle.setText("下拉刷新");
		// Only reset stops the drawable; onUIRefreshComplete just clears view animations, so the
		// wheel keeps running until the frame resets.
		drawable.stop();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		tvHeadTitle.setText("下拉刷新");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		tvHeadTitle.setText("正在载入");
		drawable.start();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		ivWheel.clearAnimation();
		tvHeadTitle.setText("刷新完成");
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
			// The rotation step is the current minus the last header Y. Moving from 40 to 55
			// passes 15, and pulling back passes a negative value.
			drawable.postRotation(ptrIndicator.getCurrentPosY() - ptrIndicator.getLastPosY());
			invalidate();
		}

		int mOffsetToRefresh = frame.getOffsetToRefresh();
		// With an offset of 120, a move from 125 to 118 crosses back under it and restores the
		// pull prompt. A current Y exactly equal to the offset matches neither branch.
		if (ptrIndicator.getCurrentPosY() < mOffsetToRefresh && ptrIndicator.getLastPosY() >= mOffsetToRefresh) {
			if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
				tvHeadTitle.setText("下拉刷新");
			}
		} else if (ptrIndicator.getCurrentPosY() > mOffsetToRefresh && ptrIndicator.getLastPosY() <= mOffsetToRefresh) {
			if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
				tvHeadTitle.setText("松开刷新");
			}
		}
	}
}
