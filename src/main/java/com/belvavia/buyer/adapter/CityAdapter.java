/*
 * Shows the cities of one province, one name per row, recycling row views through a ViewHolder.
 * updateData replaces the whole list and redraws, so the adapter can be kept while the province
 * changes. getItem returns the typed city entity for click handlers.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCity;

import java.util.ArrayList;
import java.util.List;

/**
 * City list of the chosen province.
 */
public class CityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RespCity.CitysEntity> list;

    public CityAdapter(Context context, List<RespCity.CitysEntity> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * Null becomes an empty list, so getCount, getItem and getView never see a null list.
     */
    private void setList(List<RespCity.CitysEntity> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespCity.CitysEntity>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespCity.CitysEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated only when no recycled view is offered; the holder kept in the tag spares
            // later binds the findViewById call.
            convertView = inflater.inflate(R.layout.adapter_selectcity_city_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCity = (TextView) convertView.findViewById(R.id.tvCity);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, so a recycled row never shows a city from the previous
        // list.
        viewHolder.tvCity.setText(list.get(position).getCity_name());
        return convertView;
    }

    /**
     * Drops the old list object instead of clearing it, so a caller still holding the old list is
     * not affected. Null shows an empty list.
     */
    public void updateData(List<RespCity.CitysEntity> newList) {
        setList(newList);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView tvCity;
    }
}
