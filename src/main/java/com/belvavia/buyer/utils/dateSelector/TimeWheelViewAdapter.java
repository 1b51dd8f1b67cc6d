/*
 * Supplies the number labels for one wheel of the date popup: each item shows nums[index] followed
 * by a unit character chosen by its Mode. Item views are inflated from a shared layout and reused
 * through a TimeHolder tag. The item at pos gets a different text color from the rest. setChanged
 * moves pos and then calls the inherited notifyDataChangedEvent.
 */
package com.belvavia.buyer.utils.dateSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class TimeWheelViewAdapter extends AbstractWheelTextAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Index drawn in the highlight color; it stays 0 until setChanged is called.
	 */
	private int pos;
	/**
	 * Values shown on the wheel; they must be set through setNums before the wheel asks for a
	 * count or an item.
	 */
	private int[] nums;
	private Mode mode;

	public TimeWheelViewAdapter(Context context, LayoutInflater mInflater, Mode mode) {
		super(context);
		this.context = context;
		this.mode = mode;
		this.mInflater = mInflater;

	}

	@Override
	public int getItemsCount() {

		return nums.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.valueOf(nums[index]);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TimeHolder holder;
		// A reused view already carries its TimeHolder as its tag, so only a fresh view is
		// inflated and searched for its TextView.
		if (convertView != null) {
			holder = (TimeHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.pop_item_text, null);
			holder = new TimeHolder();
			convertView.setTag(holder);
			holder.tv = (TextView) convertView.findViewById(R.id.pop_text);
		}
		if (index == pos) {
			holder.tv.setTextColor(context.getResources().getColor(R.color.carBrandListItemblack));
		} else {
			holder.tv.setTextColor(context.getResources().getColor(R.color.gray_black));
		}
		switch (mode) {
		case YEAR:
			holder.tv.setText(nums[index] + "年");
			break;
		case MONTH:
			holder.tv.setText(nums[index] + "月");
			break;
		case DAY:
			holder.tv.setText(nums[index] + "日");
			break;
		case HOUR:
			holder.tv.setText(nums[index] + "时");
			break;
		case MINTUE:
			holder.tv.setText(nums[index] + "分");
			break;
		default:

			break;
		}
		return convertView;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public LayoutInflater getmInflater() {
		return mInflater;
	}

	public void setmInflater(LayoutInflater mInflater) {
		this.mInflater = mInflater;
	}

	public int[] getNums() {
		return nums;
	}

	public void setNums(int[] nums) {
		this.nums = nums;
	}

	@Override
	public void setChanged(int newValue) {
		pos = newValue;
		notifyDataChangedEvent();
	}

	public enum Mode {
		YEAR, MONTH, DAY, HOUR, MINTUE
	}
}
