/*
 * Lists car series with a maker header (modelname) above the first series of each run of equal
 * modelname values. Each row shows the serialname. Each row is compared only with the previous
 * item, so the list must arrive grouped by modelname for each header to appear once. updateData
 * swaps the list and redraws.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespSerial;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 估价选择车系，按厂商(modelname)分组
 * </pre>
 */
public class CarSerialListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RespSerial> list;

    public CarSerialListViewAdapter(Context context, List<RespSerial> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * Null becomes an empty list, so getCount returns 0.
     */
    private void setList(List<RespSerial> list) {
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
    public RespSerial getItem(int position) {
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
            convertView = inflater.inflate(R.layout.adapter_carserial_item, null);
            holder = new ViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
            holder.tvSerialName = (TextView) convertView.findViewById(R.id.tvSerialName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespSerial respSerial = list.get(position);
        // The group title is shown on the first row of each modelname.
        String modelname = respSerial.getModelname();
        // For modelname values X, X, Y, headers appear on rows 0 and 2. A null modelname always
        // gets a header with no text. If X appears again after Y, it gets a second header.
        if (position == 0 || modelname == null || !modelname.equals(list.get(position - 1).getModelname())) {
            holder.tvGroupName.setVisibility(View.VISIBLE);
            holder.tvGroupName.setText(modelname);
        } else {
            holder.tvGroupName.setVisibility(View.GONE);
        }
        holder.tvSerialName.setText(respSerial.getSerialname());
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvGroupName;
        private TextView tvSerialName;
    }

    /**
     * Replaces the list and redraws; headers are recomputed from the new order on the next bind.
     */
    public void updateData(List<RespSerial> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
