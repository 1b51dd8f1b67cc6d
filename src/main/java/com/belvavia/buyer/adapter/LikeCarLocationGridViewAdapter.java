/*
 * Each grid cell is one CheckBox bound to a Province. On every bind the box is set from isChecked,
 * and a listener writes each change back through setIsChecked. The CheckBox itself is stored as
 * the view tag, so no holder class is needed.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.Province;

import java.util.List;

/**
 * Grid of province checkboxes of one location group. A tick is written straight to the model.
 */
public class LikeCarLocationGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Province> mList;

    public LikeCarLocationGridViewAdapter(Context context, List<Province> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Guarded against a null list, although with null getCount is 0 and the grid never asks
        // for an item.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox mCbCity;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_like_car_grid_item, null);
            mCbCity = (CheckBox) convertView.findViewById(R.id.mCbCity);
            // The tag holds the box directly because it is the only view the cell needs.
            convertView.setTag(mCbCity);
        } else {
            mCbCity = (CheckBox) convertView.getTag();
        }
        // The old listener is removed first, so restoring the state of a recycled box does not
        // write to another province.
        mCbCity.setOnCheckedChangeListener(null);
        mCbCity.setChecked(mList.get(position).isChecked());
        mCbCity.setText(mList.get(position).getLocationName());
        // A new listener on each bind captures this bind's final position, so a recycled box
        // always writes to the province it now shows.
        mCbCity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the model changes and nothing is notified, because the box already shows
                // its new state.
                mList.get(position).setIsChecked(isChecked);
            }
        });
        return convertView;
    }
}
