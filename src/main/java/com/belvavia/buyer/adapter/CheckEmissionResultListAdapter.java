/*
 * Shows RespEmissionResult entries as rows giving the car name, a brand-and-date line and the
 * emission standard. setList, used by the constructor and by updateData, replaces a null list with
 * an empty one, so getCount and getItem never see null. getView inflates
 * adapter_emissionresult_list_item only when no row can be reused, caches its three text views in
 * a ViewHolder kept in the tag, and then fills them from the entry at that position.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespEmissionResult;

import java.util.ArrayList;
import java.util.List;

public class CheckEmissionResultListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RespEmissionResult> list;

    public CheckEmissionResultListAdapter(Context context, List<RespEmissionResult> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up after the next
     * notifyDataSetChanged.
     */
    private void setList(List<RespEmissionResult> list) {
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
    public RespEmissionResult getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Views are looked up only for a newly inflated row; recycled rows take the cached holder
        // from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_emissionresult_list_item, null);
            holder.tvCarName = (TextView) convertView.findViewById(R.id.tvCarName);
            holder.tvCarDate = (TextView) convertView.findViewById(R.id.tvCarDate);
            holder.tvEmissionStandard = (TextView) convertView.findViewById(R.id.tvEmissionStandard);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The brand and the production date share one text view, joined by a single space, so
        // brand B with date D shows as "B D".
        RespEmissionResult respEmissionResult = list.get(position);

        //车名
        holder.tvCarName.setText(respEmissionResult.getName());
        //品牌日期
        holder.tvCarDate.setText(respEmissionResult.getBrand() + " " + respEmissionResult.getProductDate());
        //排放标准
        holder.tvEmissionStandard.setText(respEmissionResult.getEmissionStander());

        return convertView;
    }

    public static class ViewHolder {
        public TextView tvCarName;
        public TextView tvCarDate;
        public TextView tvEmissionStandard;
    }


    /**
     * Swaps the data and notifies the list view, which then calls getView again for the rows it
     * shows.
     */
    public void updateData(List<RespEmissionResult> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
