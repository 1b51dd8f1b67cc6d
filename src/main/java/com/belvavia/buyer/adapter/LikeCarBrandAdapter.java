/*
 * Shows brand groups for picking followed brands. Each row holds a group label over a GridView
 * driven by a LikeCarBrandGridViewAdapter, which receives this adapter so it can change
 * selectItem. On the first getView, brands already checked on the models are counted into
 * selectItem, and after that the grids keep the count up to date. Each bind builds a new grid
 * adapter for its row.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.belvavia.buyer.model.FilterBrandResponseItemForLike;

import java.util.List;

/**
 * 关注品牌：每行是一个首字母分组，组内品牌以勾选框网格显示。
 * <p/>
 * The checked state lives in the FilterBrandItemForLike models, which the activity reads.
 */
public class LikeCarBrandAdapter extends BaseAdapter {

    private Context mContext;
    private List<FilterBrandResponseItemForLike> mList;
    /**
     * Number of checked brands. The grid adapters raise and lower it as boxes are ticked and keep
     * it at 10 or below.
     */
    public int selectItem = 0;
    /**
     * The brands checked by the activity before the list is first drawn are counted once, on the
     * first getView.
     */
    private boolean isCounted = false;
    /**
     * The grid adapter of the row drawn last.
     */
    private LikeCarBrandGridViewAdapter gridViewAdapter;

    public LikeCarBrandAdapter(List<FilterBrandResponseItemForLike> list, Context context) {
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
        // The count covers every group, not just the visible rows, and it runs only once, so the
        // models must already hold their initial checks when the list first draws. For example,
        // groups with 2 and 1 checked brands give selectItem 3.
        if (!isCounted) {
            isCounted = true;
            selectItem = 0;
            for (FilterBrandResponseItemForLike group : mList) {
                // A group without a brand array adds nothing and is skipped rather than iterated.
                if (group.getBrandArray() == null) {
                    continue;
                }
                for (FilterBrandItemForLike brand : group.getBrandArray()) {
                    if (brand.isChecked()) {
                        selectItem++;
                    }
                }
            }
        }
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
        FilterBrandResponseItemForLike group = mList.get(position);
        // "Hot" is the group of hot brands; the other groups are named by their letter.
        if ("Hot".equals(group.getIndex())) {
            // Any index other than "Hot", null included, is shown as it stands.
            holder.mTvGroupName.setText("热门品牌");
        } else {
            holder.mTvGroupName.setText(group.getIndex());
        }
        // A fresh grid adapter on each bind means a recycled row view never keeps the brands of
        // the group it showed before.
        gridViewAdapter = new LikeCarBrandGridViewAdapter(mContext, group.getBrandArray(), this);
        holder.mGvCitys.setAdapter(gridViewAdapter);
        return convertView;
    }

    /**
     * Returns only the grid adapter of the row bound last, or null before the first getView.
     */
    public LikeCarBrandGridViewAdapter getGridViewAdapter() {
        return gridViewAdapter;
    }

    private static class ViewHolder {
        private TextView mTvGroupName;
        private GridView mGvCitys;
    }
}
