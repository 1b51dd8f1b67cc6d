/*
 * Supplies a wheel with one centred TextView per item, filled from getItemText. It also keeps the
 * observers through which a wheel hears about data changes. Indices out of range give null, and a
 * passed convertView is reused only when it is already a TextView.
 */
package com.belvavia.buyer.utils.dateSelector;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Base of the wheel adapters that show text. Subclasses give the text of each item; the default
 * item view is a centred TextView.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	private List<DataSetObserver> datasetObservers;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the text of the item at index.
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * Called with the new current item index when the wheel turns. Does nothing here.
	 */
	public void setChanged(int newValue) {
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An index outside 0 to getItemsCount()-1 returns null before getItemText is ever called
		// with it; WheelView skips null views when drawing.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
		textView.setText(getItemText(index));
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
		textView.setText("");
		return textView;
	}

	private TextView newTextView() {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(18);
		// The padding is 8dp converted to pixels, so at density 2.0 it is 16px above and below.
		// setTextSize(18) is in sp.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		textView.setPadding(0, padding, 0, padding);
		return textView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// The list is created on the first registration, which is why the unregister and notify
		// methods check it for null.
		if (datasetObservers == null) {
			datasetObservers = new LinkedList<DataSetObserver>();
		}
		datasetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (datasetObservers != null) {
			datasetObservers.remove(observer);
		}
	}

	/**
	 * Tells the registered wheels that the data changed, so they redraw.
	 */
	protected void notifyDataChangedEvent() {
		// Observers are called in registration order. WheelView's observer only asks for a redraw.
		if (datasetObservers != null) {
			for (DataSetObserver observer : datasetObservers) {
				observer.onChanged();
			}
		}
	}
}
