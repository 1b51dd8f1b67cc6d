/*
 * Caches an item's TextView so that reused wheel item views skip the lookup.
 */
package com.belvavia.buyer.utils.dateSelector;

import android.widget.TextView;

class TimeHolder {
	TextView tv;
}
