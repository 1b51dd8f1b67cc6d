/*
 * Implements a SmartRefreshLayout footer that inflates the wheel_footer layout and fills its image
 * with a WheelDrawable tied to that ImageView. When the layout starts the footer animation, the
 * title switches to the loading text and the wheel spins. When loading ends, the wheel stops.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout footer with the same wheel and title as WheelFooter: the wheel spins while
 * the next page loads.
 */
public class ClassFooter extends FrameLayout implements RefreshFooter {

	private TextView tvFooterTitle;
	private WheelDrawable drawable;

	public ClassFooter(Context context) {
		this(context, null);
	}

	public ClassFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.wheel_footer, this, true);
		ImageView ivWheel = (ImageView) findViewById(R.id.iv_wheel);
		tvFooterTitle = (TextView) findViewById(R.id.tv_footer_title);
		// The drawable gets the ImageView so it can post its own spin frames on it.
		drawable = new WheelDrawable(context, ivWheel);
		ivWheel.setImageDrawable(drawable);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
		tvFooterTitle.setText(R.string.cube_views_load_more_loading);
		drawable.start();
	}

	@Override
	public int onFinish(RefreshLayout layout, boolean success) {
		drawable.stop();
		// Zero asks the layout to close the footer with no extra delay once loading ends.
		return 0;
	}
}
