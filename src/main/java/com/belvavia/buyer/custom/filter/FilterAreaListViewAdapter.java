/*
 * Lists area groups, one row per group, with the group name as a title above a grid of that
 * group's locations. Each grid is driven by its own FilterAreaGridViewAdapter, which reads and
 * stores selections through FilterManager. getView reuses a recycled row's tagged ViewHolder or
 * inflates a new one. setViewHolder then sets the title and points the row's grid at the group's
 * locations. setList replaces the groups and redraws.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterAreaListModel;

import java.util.List;

public class FilterAreaListViewAdapter extends BaseAdapter {
    private List<FilterAreaListModel> list;
    /**
     * Kept as an Activity because each nested grid adapter is built with it.
     */
    private Activity mContext;

    public void setList(List<FilterAreaListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FilterAreaListViewAdapter(List<FilterAreaListModel> pickCarListItems, Activity context) {
        this.list = pickCarListItems;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are built.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_area_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }
        setViewHolder(viewHolder, list, position);
        return convertView;
    }

    /**
     * There is no null check on the list here; a null list never reaches this point because
     * getCount then returns 0.
     */
    private void setViewHolder(ViewHolder viewHolder, List<FilterAreaListModel> list, int position) {
        viewHolder.mTvFilterAreaTitle.setText(StringUtils.getString(list.get(position).getLocationGroupName()));
        // A row's first bind creates its grid adapter. A recycled row keeps that adapter and only
        // swaps the locations, and setList then redraws the grid with the new group.
        if (viewHolder.mGvFilterArea.getAdapter() == null) {
            viewHolder.mGvFilterArea.setAdapter(new FilterAreaGridViewAdapter(list.get(position).getLocations(), mContext));
        } else {
            ((FilterAreaGridViewAdapter) viewHolder.mGvFilterArea.getAdapter()).setList(list.get(position).getLocations());
        }
    }

    static class ViewHolder {
        @Bind(R.id.mTvFilterAreaTitle)
        TextView mTvFilterAreaTitle;
        @Bind(R.id.mGvFilterArea)
        GridView mGvFilterArea;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
