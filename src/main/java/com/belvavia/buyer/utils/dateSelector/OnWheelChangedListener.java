/*
 * Callback registered on a wheel to receive its old and new item indexes.
 */
package com.belvavia.buyer.utils.dateSelector;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
