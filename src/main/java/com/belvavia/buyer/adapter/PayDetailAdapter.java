/*
 * Shows payment records, one row per RespPayDetail with its amount, time and bank, and offers a
 * helper that splits a date-time string onto two lines. updateData replaces the list and refreshes
 * the ListView. Each row's views are found once and kept in a ViewHolder stored as the view tag.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespPayDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PayDetailAdapter extends BaseAdapter {
    private List<RespPayDetail> list;
    private LayoutInflater inflater;
    private Context context;

    public PayDetailAdapter(Context context, List<RespPayDetail> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    /**
     * A null list becomes an empty list so getCount returns 0; a non-null list is kept by
     * reference.
     */
    private void setList(List<RespPayDetail> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespPayDetail>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespPayDetail getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call but is only used when a row is inflated. For a
        // recycled view, the holder stored in the tag replaces it.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_paydetail, null);
            holder.mTvPayMoney = (TextView) convertView.findViewById(R.id.mTvPayMoney);
            holder.mTvPayTime = (TextView) convertView.findViewById(R.id.mTvPayTime);
            holder.mTvPayBank = (TextView) convertView.findViewById(R.id.mTvPayBank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending "" makes a String, so setText takes text whatever numeric type getPayAmount
        // returns. An int passed straight to setText would be read as a resource id.
        holder.mTvPayMoney.setText(list.get(position).getPayAmount() + "");
        holder.mTvPayTime.setText(list.get(position).getDealTime());
        holder.mTvPayBank.setText(list.get(position).getDealBank());
        return convertView;
    }

    public void updateData(List<RespPayDetail> list) {
        setList(list);
        notifyDataSetChanged();
    }

    /**
     * 将时间转化为 yyyy-MM-dd \n HH:mm:ss
     *
     * @param str 源字符串
     * @return 转换后的字符串，解析失败时为空串
     */
    public String formatStrDate(String str) {
        // Input must match yyyy-MM-dd HH:mm:ss from its start, and parse ignores any trailing
        // text. On a ParseException the trace is printed and the initial d is returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = "";
        try {
            Date date = simpleDateFormat.parse(str);
            d = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static class ViewHolder {
        public TextView mTvPayMoney;
        public TextView mTvPayTime;
        public TextView mTvPayBank;
    }

}
