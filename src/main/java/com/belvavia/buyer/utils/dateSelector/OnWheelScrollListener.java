/*
 * Pair of callbacks for the start and the end of a wheel's scroll.
 */
package com.belvavia.buyer.utils.dateSelector;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
