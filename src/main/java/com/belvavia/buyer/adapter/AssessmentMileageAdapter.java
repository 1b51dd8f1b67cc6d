/*
 * Shows a list of mileage strings, one TextView per row. A row view is inflated once, its TextView
 * is cached in the view tag, and recycled views only get new text. The list passed in is kept by
 * reference and there is no update method, so the caller must change that same list and call
 * notifyDataSetChanged.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 行驶里程列表
 * </pre>
 */
public class AssessmentMileageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> list;

    public AssessmentMileageAdapter(Context context, List<String> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * Null becomes an empty list, so getCount returns 0 instead of throwing.
     */
    private void setList(List<String> list) {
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
    public String getItem(int position) {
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
            // Inflated with a null root, so the row layout's own root layout params are not
            // applied by the parent.
            convertView = inflater.inflate(R.layout.adapter_assessment_mileage_item, null);
            holder = new ViewHolder();
            holder.tvMileage = (TextView) convertView.findViewById(R.id.tvMileage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMileage.setText(list.get(position));
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvMileage;
    }
}
