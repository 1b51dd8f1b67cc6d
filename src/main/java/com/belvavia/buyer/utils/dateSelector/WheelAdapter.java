package com.belvavia.buyer.utils.dateSelector;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
	/**
	 * Unlike WheelViewAdapter, this interface serves items as strings, not views.
	 */
	int getMaximumLength();

	/** Items count */
	int getItemsCount();

	/**
	 * Get a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text
	 */
	String getItem(int index);
}
