/*
 * Shows the locations of one area group as a grid of checkboxes, labelled with each location's
 * name. The FilterManager singleton keeps the selections: each bind reads a location's checked
 * state by location id, and each tap stores the new state. getView reuses a recycled cell's tagged
 * ViewHolder or inflates a new one. setList swaps the locations and redraws, which
 * FilterAreaListViewAdapter uses to reuse a grid for another group.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterLocationModel;

import java.util.List;

public class FilterAreaGridViewAdapter extends BaseAdapter {
    private List<FilterLocationModel> list;
    private Activity mContext;

    public void setList(List<FilterLocationModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FilterAreaGridViewAdapter(List<FilterLocationModel> pickCarListItems, Activity context) {
        this.list = pickCarListItems;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_area_gird_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }
        setViewHolder(viewHolder, list, position);
        return convertView;
    }

    /**
     * There is no null check here; this relies on getCount returning 0 for a null list, so no
     * cells are requested then.
     */
    private void setViewHolder(ViewHolder viewHolder, final List<FilterLocationModel> list, final int position) {
        viewHolder.mCbFilterAreaLocation.setText(list.get(position).getLocationName());
        // The location id becomes an Integer key, and FilterManager uses it to look up whether the
        // location is selected.
        boolean isCheck = FilterManager.getInstace(mContext).isAreaChecked(Integer.valueOf(list.get(position).getLocationId()));
        viewHolder.mCbFilterAreaLocation.setChecked(isCheck);
        // A click listener is used so the setChecked call during binding does not write back to
        // FilterManager. The CheckBox has already toggled when onClick runs, so isChecked gives
        // the new state.
        viewHolder.mCbFilterAreaLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof CheckBox) {
                    FilterManager.getInstace(mContext).putAreaFilter(
                            list.get(position), ((CheckBox) v).isChecked());
                }
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.mCbFilterAreaLocation)
        CheckBox mCbFilterAreaLocation;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
