/*
 * Lists the saved emission-query history, with one car name per row and a selection icon. Each
 * Emission carries two flags: isShowSelect shows or hides the icon, and isSelect chooses the
 * pressed or normal image. A caller switches modes or ticks rows by changing those flags on the
 * list items and then redrawing, for example through updateData. The list read by getView is the
 * one passed in, never a copy.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.dao.Emission;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 排放查询历史适配器
 * </pre>
 */
public class EmissionHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Never null once the constructor has run.
     */
    private List<Emission> list;

    public EmissionHistoryAdapter(Context context, List<Emission> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * A null list becomes an empty one, so getCount and getView never see null. A non-null list is
     * kept by reference.
     */
    private void setList(List<Emission> list) {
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
    public Emission getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the ListView supplies the layout parameters.
            convertView = inflater.inflate(R.layout.adapter_emissionhistory_list_item, null);
            holder = new ViewHolder();
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            holder.tvCarName = (TextView) convertView.findViewById(R.id.tvCarName);
            // The holder sits in the tag so the view lookups happen only when a row view is first
            // created.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Emission emission = list.get(position);
        // Visibility and image are both set on every bind, because a recycled row may come from
        // the other mode.
        if (emission.isShowSelect()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        if (emission.isSelect()) {
            // The image is set as the background rather than the image source, so any src on
            // ivSelect in the layout is left alone.
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_press);
        } else {
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_normal);
        }
        holder.tvCarName.setText(emission.getCarName());
        return convertView;
    }

    /**
     * This holder is public, unlike the other holders in this adapter set, so code outside the
     * adapter can cast a row's tag to it and reach ivSelect and tvCarName.
     */
    public static class ViewHolder {
        public ImageView ivSelect;
        public TextView tvCarName;
    }

    /**
     * Swaps in the new list and redraws. A null list empties the adapter.
     */
    public void updateData(List<Emission> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
