/*
 * Hides the given activity's soft keyboard on every touch event.
 */
package com.belvavia.buyer.listener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.belvavia.buyer.utils.KeyboardUtils;

/**
 * 触摸时隐藏软键盘
 *
 */
public class KeyBoardTouchListener implements View.OnTouchListener {
	private Activity act;

	public KeyBoardTouchListener(Activity act) {
		this.act = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyboardUtils.hideSoftMethod(act);
		// Returning false leaves the event unconsumed, so the view still handles it.
		return false;

	}

}
