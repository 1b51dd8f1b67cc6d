/*
 * Footer for the load-more container, showing a spinning wheel, a shadow and a title text that
 * follow the container's load states. Loading shows the footer, starts the wheel and sets the
 * loading text. Waiting shows the click-to-load text without the wheel. Finishing hides both the
 * wheel and the whole footer.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class WheelFooter extends FrameLayout implements LoadMoreUIHandler {

	private ImageView ivWheel;
	private ViewGroup footView;
	private TextView tvFooterTitle;
	private LayoutInflater inflater;

	private ImageView iv_shadow;

	private WheelDrawable drawable;

	public WheelFooter(Context context) {
		this(context, null);
	}

	public WheelFooter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelFooter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setVisibility(View.VISIBLE);
		inflater = LayoutInflater.from(context);
		footView = (ViewGroup) inflater.inflate(R.layout.wheel_footer, this, true);
		ivWheel = (ImageView) footView.findViewById(R.id.iv_wheel);
		iv_shadow = (ImageView) footView.findViewById(R.id.iv_shadow);
		tvFooterTitle = (TextView) footView.findViewById(R.id.tv_footer_title);
		// The drawable is given the ImageView it draws into, and setWheelVisibility starts or
		// stops it.
		drawable = new WheelDrawable(context, ivWheel);
		ivWheel.setImageDrawable(drawable);
	}

	/**
	 * Any value other than VISIBLE stops the animation, so both INVISIBLE and GONE halt it.
	 */
	private void setWheelVisibility(int visibility) {
		if (visibility == View.VISIBLE)
			drawable.start();
		else
			drawable.stop();

		if (iv_shadow != null)
			iv_shadow.setVisibility(visibility);

		if (ivWheel != null)
			ivWheel.setVisibility(visibility);
	}

	@Override
	public void onLoading(LoadMoreContainer loadMoreContainer) {
		// The footer is made visible again here because onLoadFinish leaves it invisible.
		setVisibility(View.VISIBLE);
		setWheelVisibility(View.VISIBLE);
		tvFooterTitle.setText(R.string.cube_views_load_more_loading);
	}

	@Override
	public void onLoadFinish(LoadMoreContainer loadMoreContainer, boolean empty, boolean hasMore) {
		setWheelVisibility(View.INVISIBLE);
		// Both branches set INVISIBLE, so the footer is hidden after every finished load whatever
		// hasMore is.
		if (!hasMore) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onWaitToLoadMore(LoadMoreContainer loadMoreContainer) {
		// The wheel is hidden while waiting, so only the prompt text shows.
		setVisibility(View.VISIBLE);
		setWheelVisibility(View.INVISIBLE);
		tvFooterTitle.setText(R.string.cube_views_load_more_click_to_load_more);
	}

}
