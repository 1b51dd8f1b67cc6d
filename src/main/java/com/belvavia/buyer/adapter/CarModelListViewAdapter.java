/*
 * Lists car models with a year header above the first model of each run of equal years. Each row
 * shows the model's fld_trim text. Grouping is decided per row by comparing with the previous
 * item, so each year appears once only if the list arrives ordered by year. updateData swaps the
 * list and redraws.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 估价选择车型，按年款分组
 * </pre>
 */
public class CarModelListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RespModel> list;

    public CarModelListViewAdapter(Context context, List<RespModel> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * Null becomes an empty list, so getCount returns 0.
     */
    private void setList(List<RespModel> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_carmodel_item, null);
            holder = new ViewHolder();
            holder.tvYear = (TextView) convertView.findViewById(R.id.tvYear);
            holder.tvModelName = (TextView) convertView.findViewById(R.id.tvModelName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespModel respModel = list.get(position);
        // The year title is shown on the first row of each year.
        String year = respModel.getYear();
        // For years 2015, 2015, 2016, headers appear on rows 0 and 2. A null year always gets a
        // header with no text. A year that returns after a different year gets a second header.
        if (position == 0 || year == null || !year.equals(list.get(position - 1).getYear())) {
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(year);
        } else {
            holder.tvYear.setVisibility(View.GONE);
        }
        holder.tvModelName.setText(respModel.getFld_trim());
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvYear;
        private TextView tvModelName;
    }

    /**
     * Replaces the list and redraws; row grouping is recomputed from the new order on the next
     * bind.
     */
    public void updateData(List<RespModel> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
