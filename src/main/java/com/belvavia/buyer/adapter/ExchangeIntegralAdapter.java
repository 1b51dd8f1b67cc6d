/*
 * Shows the points-exchange history in a ListView. Each row gives the detail text, the date, the
 * signed points, the remaining balance and the kind of points used. The list is shared with its
 * owner and read on every getView. exchangeType picks the sign and colour of the points, and
 * consumeIntegralType picks the label for the kind.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespExchangeIntegral;

import java.util.List;

/**
 * 积分兑换记录列表
 */
public class ExchangeIntegralAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The reference is final but its contents may change. A null list yields a count of 0, and
     * getItem and getView then never run.
     */
    private final List<RespExchangeIntegral> mList;

    /**
     * The list is kept by reference; the fragment appends pages to it and notifies.
     */
    public ExchangeIntegralAdapter(List<RespExchangeIntegral> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
            convertView = View.inflate(context, R.layout.lv_exchange_integral, null);
            holder = new ViewHolder();
            holder.mTvDetail = (TextView) convertView.findViewById(R.id.mTvDetail);
            holder.mTvDate = (TextView) convertView.findViewById(R.id.mTvDate);
            holder.mTvIntegral = (TextView) convertView.findViewById(R.id.mTvIntegral);
            holder.mTvSurplus = (TextView) convertView.findViewById(R.id.mTvSurplus);
            holder.mTvIntegralType = (TextView) convertView.findViewById(R.id.mTvIntegralType);
            // The holder is kept in the tag so the five lookups run only once per row view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespExchangeIntegral item = mList.get(position);
        holder.mTvDetail.setText(item.getExchangeDetail());
        holder.mTvDate.setText(item.getDate());
        // exchangeType "0" is an exchange (points spent), "1" points gained.
        if ("0".equals(item.getExchangeType())) {
            // For example, exchangeType "0" with 200 points shows "-200" in dark grey, while any
            // other value, null included, shows "+200" in red. The colour is set in both branches
            // because recycled rows keep their previous colour.
            holder.mTvIntegral.setText("-" + item.getExchangeIntegral());
            holder.mTvIntegral.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.mTvIntegral.setText("+" + item.getExchangeIntegral());
            holder.mTvIntegral.setTextColor(Color.parseColor("#E04449"));
        }
        holder.mTvSurplus.setText("剩余积分：" + item.getSurplusIntegral());
        // 积分类型 0为福利积分；1为普通积分
        if ("0".equals(item.getConsumeIntegralType())) {
            holder.mTvIntegralType.setText("福利积分");
        } else if ("1".equals(item.getConsumeIntegralType())) {
            holder.mTvIntegralType.setText("普通积分");
        } else {
            // Cleared explicitly so a recycled row does not keep an earlier label. A null or
            // unknown type shows nothing.
            holder.mTvIntegralType.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTvDetail;
        private TextView mTvDate;
        private TextView mTvIntegral;
        private TextView mTvSurplus;
        private TextView mTvIntegralType;
    }
}
