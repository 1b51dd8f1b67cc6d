/*
 * Shows the vehicle offices returned by a city emission query in a ListView, one row per office
 * with its name, address and phone. Both the constructor and updateData go through setList, which
 * swaps a null list for an empty one, so getCount and getView never meet null. Rows are recycled
 * by keeping a ViewHolder in each row view's tag.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespEmissionDmv;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 城市排放标准查询结果中的车管所列表
 * </pre>
 */
public class EmissionCityStanderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Never null once the constructor has run.
     */
    private List<RespEmissionDmv.OfficeListEntity> list;

    public EmissionCityStanderAdapter(Context context, List<RespEmissionDmv.OfficeListEntity> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * A non-null list is kept by reference, so later edits by the caller appear on the next
     * redraw.
     */
    private void setList(List<RespEmissionDmv.OfficeListEntity> list) {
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
    public RespEmissionDmv.OfficeListEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters in the XML are not applied
            // and the ListView supplies its own.
            convertView = inflater.inflate(R.layout.adapter_emission_office_item, null);
            holder = new ViewHolder();
            holder.tvOfficeName = (TextView) convertView.findViewById(R.id.tvOfficeName);
            holder.tvOfficeAddress = (TextView) convertView.findViewById(R.id.tvOfficeAddress);
            holder.tvOfficePhone = (TextView) convertView.findViewById(R.id.tvOfficePhone);
            // Storing the holder in the tag means the findViewById lookups run once per row view
            // rather than on every bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespEmissionDmv.OfficeListEntity office = list.get(position);
        holder.tvOfficeName.setText(office.getName());
        holder.tvOfficeAddress.setText("地址：" + office.getAddress());
        holder.tvOfficePhone.setText("电话：" + office.getPhone());
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvOfficeName;
        private TextView tvOfficeAddress;
        private TextView tvOfficePhone;
    }

    /**
     * Replaces the list and redraws all rows. A null argument leaves the adapter empty.
     */
    public void updateData(List<RespEmissionDmv.OfficeListEntity> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
