/*
 * Lists service outlets, each with a checkbox, so that one can be chosen. The checked state lives
 * in isSelectedMap rather than in the models, and setList rebuilds that map from a branchId.
 * getView reads the map, and a box click only reports its position through the
 * DiscountListAdapter.OnCheckBoxClicked callback. A caller moves the choice by writing into the
 * map it gets from getIsSelected and then redrawing.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespServiceNetwork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务网点列表，单选。Selection is kept in isSelectedMap, keyed by row position 0..n-1.
 */
public class ServiceNetworkAdapter extends BaseAdapter {

    private List<RespServiceNetwork> list;
    private Context context;
    /**
     * Rebuilt in full by every setList. If the list changes size without setList, some positions
     * have no key, and getView shows those as unchecked.
     */
    private HashMap<Integer, Boolean> isSelectedMap = new HashMap<Integer, Boolean>();
    private DiscountListAdapter.OnCheckBoxClicked changed;

    public ServiceNetworkAdapter(List<RespServiceNetwork> list, Context context) {
        this.context = context;
        // Passing branchId 0 means nothing starts checked.
        setList(list, 0);
    }

    /**
     * Replaces the list, with null becoming an empty one, and redraws. Only the row whose branchId
     * equals the given one starts checked; 0 checks none.
     */
    public void setList(List<RespServiceNetwork> list, int branchId) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespServiceNetwork>();
        }
        isSelectedMap.clear();
        for (int i = 0; i < this.list.size(); i++) {
            // For example, branchIds 5, 7 and 5 with branchId 5 mark rows 0 and 2. Equal ids are
            // all checked, and a branchId that matches nothing leaves every row unchecked.
            isSelectedMap.put(i, branchId != 0 && this.list.get(i).getBranchId() == branchId);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Never null, because setList replaces null with an empty list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the ListView supplies the layout parameters.
            convertView = View.inflate(context, R.layout.lv_service_network, null);
            holder = new ViewHolder();
            holder.mTvCompanyName = (TextView) convertView.findViewById(R.id.mTvCompanyName);
            holder.mCbCheck = (CheckBox) convertView.findViewById(R.id.mCbCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvCompanyName.setText(list.get(position).getCompanyName());
        Boolean checked = isSelectedMap.get(position);
        // Guarded against a missing key.
        holder.mCbCheck.setChecked(checked != null && checked);
        // The click only reports the position. The listener owner updates isSelectedMap and
        // refreshes the list.
        holder.mCbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the CheckBox has already toggled itself, so the box
                // shows the new state until the owner redraws from the map.
                if (changed != null) {
                    changed.onDiscountCheckedClicked(view, position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTvCompanyName;
        private CheckBox mCbCheck;
    }

    /**
     * Returns the live map rather than a copy, so writes by the caller change what getView draws
     * on the next redraw.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelectedMap;
    }

    /**
     * Passing null stops clicks from being reported. The listener is read at click time, so it can
     * be set after rows are bound.
     */
    public void setOnDiscountCheckedClicked(DiscountListAdapter.OnCheckBoxClicked change) {
        this.changed = change;
    }
}
