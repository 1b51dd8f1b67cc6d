/*
 * Lists provinces with city number limits. Each row shows the province name and spreads its cities
 * over three column layouts. getView reuses rows through a tagged ViewHolder, clears all three
 * columns, and then builds one TextView per city whose value differs from the province name.
 * setList replaces a null list with an empty one, and updateData swaps the list and notifies the
 * view.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCity;
import com.belvavia.buyer.model.RespCityLimits;
import com.belvavia.buyer.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 限号城市
 * </pre>
 */
public class CityLimitsListViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RespCityLimits> list;

    public CityLimitsListViewAdapter(Context context, List<RespCityLimits> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    private void setList(List<RespCityLimits> list) {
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
    public RespCityLimits getItem(int position) {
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
            // New rows are inflated and their views looked up once; recycled rows take their
            // holder from the tag.
            convertView = inflater.inflate(R.layout.adapter_citylimits_item, null);
            holder = new ViewHolder();
            holder.tvProvince = (TextView) convertView.findViewById(R.id.tvProvince);
            holder.llCitys1 = (LinearLayout) convertView.findViewById(R.id.llCityLayout1);
            holder.llCitys2 = (LinearLayout) convertView.findViewById(R.id.llCityLayout2);
            holder.llCitys3 = (LinearLayout) convertView.findViewById(R.id.llCityLayout3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespCityLimits respCityLimits = list.get(position);
        // getCitys must not return null, because its size drives the loop below.
        List<RespCity> citys = respCityLimits.getCitys();

        holder.tvProvince.setText(respCityLimits.getProvinceName());

        // Recycled rows still hold the previous province's city views, so all three columns are
        // emptied before new ones are added.
        holder.llCitys1.removeAllViews();
        holder.llCitys2.removeAllViews();
        holder.llCitys3.removeAllViews();

        for (int i = 0; i < citys.size(); i++) {
            String s = citys.get(i).getValue();
            // A city named the same as its province is skipped, so that name is not shown twice.
            if (!respCityLimits.getProvinceName().equals(s)) {
                // 创建TextView对象
                TextView tvCityName = new TextView(context);
                tvCityName.setText(citys.get(i).getValue());
                tvCityName.setGravity(Gravity.CENTER);
                tvCityName.setTextSize(16);
                // The height is converted from 50 dp to pixels for the current screen density.
                tvCityName.setHeight(DensityUtil.dip2px(context, 50));
                tvCityName.setGravity(Gravity.CENTER);
                // The column follows the original index, including skipped entries. With cities A,
                // B, C, D, A goes to column 1, B to 2, C to 3 and D to 1 again. If B were skipped,
                // column 2 would get nothing from it.
                if (i % 3 == 0) {
                    holder.llCitys1.addView(tvCityName);
                } else if (i % 3 == 1) {
                    holder.llCitys2.addView(tvCityName);
                } else {
                    holder.llCitys3.addView(tvCityName);
                }
            }

        }

        return convertView;
    }


    private static class ViewHolder {
        private TextView tvProvince;
        private LinearLayout llCitys1;
        private LinearLayout llCitys2;
        private LinearLayout llCitys3;
    }

    /**
     * Replaces the list (null becomes empty) and notifies so that every row is rebuilt.
     */
    public void updateData(List<RespCityLimits> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
