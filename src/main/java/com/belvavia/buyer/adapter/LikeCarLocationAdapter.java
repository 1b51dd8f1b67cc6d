/*
 * Shows location groups for picking followed regions. Each row is a group name over a grid of
 * province checkboxes run by LikeCarLocationGridViewAdapter. That grid writes ticks directly into
 * the Province models, so the selection is read from the list and not from this adapter. This
 * adapter shares its row layout with the brand adapter.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.CapitalCity;

import java.util.List;

/**
 * 关注地区：每行是一个地区分组，组内省份以勾选框网格显示。
 * <p/>
 * The checked state lives in the Province models, which the activity reads.
 */
public class LikeCarLocationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference. A null list gives zero rows.
     */
    private List<CapitalCity> mList;
    /**
     * The grid adapter of the row drawn last.
     */
    private LikeCarLocationGridViewAdapter gridViewAdapter;

    public LikeCarLocationAdapter(List<CapitalCity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the ListView supplies the layout parameters.
            convertView = View.inflate(mContext, R.layout.adapter_like_car_list_item, null);
            holder = new ViewHolder();
            holder.mTvGroupName = (TextView) convertView.findViewById(R.id.mTvGroupName);
            holder.mGvCitys = (GridView) convertView.findViewById(R.id.mGvCitys);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CapitalCity capitalCity = mList.get(position);
        holder.mTvGroupName.setText(capitalCity.getLocationGroupName());
        // Each bind creates a new grid adapter over this group's provinces, so a recycled row
        // never shows the provinces of another group.
        gridViewAdapter = new LikeCarLocationGridViewAdapter(mContext, capitalCity.getLocations());
        holder.mGvCitys.setAdapter(gridViewAdapter);
        return convertView;
    }

    /**
     * Returns only the grid adapter of the row bound last, or null before the first getView.
     */
    public LikeCarLocationGridViewAdapter getGridViewAdapter() {
        return gridViewAdapter;
    }

    private static class ViewHolder {
        private TextView mTvGroupName;
        private GridView mGvCitys;
    }
}
