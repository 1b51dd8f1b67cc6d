/*
 * Implements a SmartRefreshLayout header built, like ClassFooter, from a layout (wheel_header) and
 * a WheelDrawable. The title starts as the pull prompt, changes to the loading text when the
 * refresh animation starts, and changes to the done text when the refresh finishes. The wheel
 * spins only between those two calls.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * SmartRefreshLayout header with the same wheel and title as WheelHeader: the wheel spins while
 * the refresh runs.
 */
public class ClassHeader extends FrameLayout implements RefreshHeader {

	private TextView tvHeadTitle;
	private WheelDrawable drawable;

	public ClassHeader(Context context) {
		this(context, null);
	}

	public ClassHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.wheel_header, this, true);
		ImageView ivWheel = (ImageView) findViewById(R.id.iv_wheel);
		tvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
		drawable = new WheelDrawable(context, ivWheel);
		ivWheel.setImageDrawable(drawable);
		tvHeadTitle.setText("下拉刷新");
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
		tvHeadTitle.setText("正在载入");
		drawable.start();
	}

	@Override
	public int onFinish(RefreshLayout layout, boolean success) {
		drawable.stop();
		tvHeadTitle.setText("刷新完成");
		// 完成提示停留的毫秒数
		return 500;
	}
}
