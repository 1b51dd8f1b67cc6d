/*
 * Shows the records of points earned: an optional car line, the date, the points gained with a
 * plus sign, and the balance afterwards. The list is shared by reference with its owner and read
 * on every bind. StringUtils.isNullOrEmpty on the car number decides whether the car line appears.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespObtainIntegral;

import java.util.List;

/**
 * 获取积分记录列表
 */
public class ObtainIntegralAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The reference is final but its contents may change. A null list gives a count of 0.
     */
    private final List<RespObtainIntegral> mList;

    /**
     * The list is kept by reference; the fragment appends pages to it and notifies.
     */
    public ObtainIntegralAdapter(List<RespObtainIntegral> list, Context context) {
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
            convertView = View.inflate(context, R.layout.lv_obtain_integral, null);
            holder = new ViewHolder();
            holder.mTvCarNum = (TextView) convertView.findViewById(R.id.mTvCarNum);
            holder.mTvDate = (TextView) convertView.findViewById(R.id.mTvDate);
            holder.mTvIntegralCount = (TextView) convertView.findViewById(R.id.mTvIntegralCount);
            holder.mTvIntegralAmount = (TextView) convertView.findViewById(R.id.mTvIntegralAmount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespObtainIntegral item = mList.get(position);
        // A record without a car number hides the car line.
        if (StringUtils.isNullOrEmpty(item.getCarNum())) {
            holder.mTvCarNum.setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled row may have hidden the car line for an
            // earlier record.
            holder.mTvCarNum.setVisibility(View.VISIBLE);
            holder.mTvCarNum.setText("车辆：" + item.getCarNum());
        }
        holder.mTvDate.setText(item.getDate());
        // The sign is always "+", so a count of 50 shows "+50".
        holder.mTvIntegralCount.setText("+" + item.getIntegralCount());
        holder.mTvIntegralAmount.setText("积分余额：" + item.getIntegralAmount());
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTvCarNum;
        private TextView mTvDate;
        private TextView mTvIntegralCount;
        private TextView mTvIntegralAmount;
    }
}
