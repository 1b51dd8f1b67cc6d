/*
 * Shows traffic-violation records from RespViolationResult.ListEntity items. Each row shows the
 * date, area, act, fine with a yuan suffix and points with a points suffix. The constructor and
 * updateData both store data through setList, which replaces null with an empty list, so the
 * private list field is never null. getView inflates the row layout and looks up its five
 * TextViews by id on first use, then caches them in a ViewHolder tag for recycled rows.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespViolationResult;

import java.util.ArrayList;
import java.util.List;

public class ViolationResultAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<RespViolationResult.ListEntity> list;

    public ViolationResultAdapter(Context context, List<RespViolationResult.ListEntity> list) {
        inflater=LayoutInflater.from(context);
        this.context=context;
        setList(list);
    }

    /**
     * A null argument becomes a new empty ArrayList, so getCount returns 0. A non-null list is
     * kept by reference.
     */
    private void setList(List<RespViolationResult.ListEntity> list) {
        if (list!=null) {
            this.list=list;
        }else{
            this.list=new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespViolationResult.ListEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is recycled, this new holder is replaced by the one stored in the
        // view's tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_violation_item, null);
            holder.tvViolationTime = (TextView) convertView.findViewById(R.id.tvViolationTime);
            holder.tvViolationAddress = (TextView) convertView.findViewById(R.id.tvViolationAddress);
            holder.tvViolationAct = (TextView) convertView.findViewById(R.id.tvViolationAct);
            holder.tvViolationFine = (TextView) convertView.findViewById(R.id.tvViolationFine);
            holder.tvViolationMarking = (TextView) convertView.findViewById(R.id.tvViolationMarking);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call, so a recycled row shows only the current item's
        // data.
        RespViolationResult.ListEntity listEntity = list.get(position);
        holder.tvViolationTime.setText(listEntity.getDate());
        holder.tvViolationAddress.setText(listEntity.getArea());
        holder.tvViolationAct.setText(listEntity.getAct());
        // The values are joined with unit suffixes by string concatenation. For example, money 200
        // and fen 3 display as "200元" and "3分".
        holder.tvViolationFine.setText(listEntity.getMoney()+"元");
        holder.tvViolationMarking.setText(listEntity.getFen()+"分");
        return convertView;
    }


    /**
     * Replaces the data through the same null handling as the constructor, then refreshes the
     * list. Passing null clears all rows.
     */
    public void updateData(List<RespViolationResult.ListEntity> list) {
        setList(list);
        notifyDataSetChanged();
    }





    /**
     * Holds the row's views so recycled rows avoid repeating findViewById.
     */
    public static class ViewHolder{
        public TextView tvViolationTime;
        public TextView tvViolationAddress;
        public TextView tvViolationAct;
        public TextView tvViolationFine;
        public TextView tvViolationMarking;

    }
}
