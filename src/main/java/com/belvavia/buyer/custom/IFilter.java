/*
 * Contract for a three-slot filter bar: slot labels, per-slot count badges, and resetting every
 * slot to its normal look.
 */
package com.belvavia.buyer.custom;

import android.support.annotation.NonNull;

interface IFilter {
	/** 设置Filter的文字说明*/
	void setFilterText(int position, @NonNull CharSequence charSequence);
	void setFilterText(int position);
	/** 设置Filter的新消息的数量，如果小于等于0，则不显示*/
	void setFilterNum(int position,int num);
	void resetNomalTheme();
}
