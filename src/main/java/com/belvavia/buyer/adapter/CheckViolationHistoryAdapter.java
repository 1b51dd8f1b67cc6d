/*
 * Shows past violation lookups stored as Violation objects, one row per lookup. Each row has an
 * optional selection image and texts for the plate, points, fine, city, the unhandled count and
 * the lookup time. setList replaces a null list with an empty one for both the constructor and
 * updateData, and updateData also notifies the view. getView reuses rows through a ViewHolder kept
 * in the row's tag, so every field is set again on each call to overwrite what a recycled row
 * showed.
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
import com.belvavia.buyer.dao.Violation;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 违章查询历史适配器
 * </pre>
 */
public class CheckViolationHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Violation> list;

    public CheckViolationHistoryAdapter(Context context, List<Violation> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    /**
     * Null becomes an empty list, so getCount returns 0 instead of failing.
     */
    private void setList(List<Violation> list) {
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
    public Violation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // The seven child views are looked up only when a row is inflated; after that the tag
        // supplies them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_checkviolation_history_list_item, null);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            holder.tvLicensePlate = (TextView) convertView.findViewById(R.id.tvLicensePlate);
            holder.tvMarking = (TextView) convertView.findViewById(R.id.tvMarking);
            holder.tvFine = (TextView) convertView.findViewById(R.id.tvFine);
            holder.tvCity = (TextView) convertView.findViewById(R.id.tvCity);
            holder.Untreated = (TextView) convertView.findViewById(R.id.Untreated);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Violation violation = list.get(position);
        // isShowSelect decides whether the selection image is visible at all, while isSelect picks
        // its pressed or normal picture on its own. The picture is therefore correct as soon as
        // selection mode is shown again.
        if (violation.isShowSelect()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // Both branches set a background, so a recycled row never keeps the previous entry's
        // selection picture.
        if (violation.isSelect()) {
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_press);
        } else {
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_normal);
        }
//        扣分：
        holder.tvMarking.setText("扣分：" + violation.getScore());
//        罚款
        holder.tvFine.setText("罚款：" + violation.getMoney());
//        城市
        holder.tvCity.setText("城市：" + violation.getCarCityName());
//        未处理
        holder.Untreated.setText("未处理：" + violation.getCount());
//        车牌号
        holder.tvLicensePlate.setText(violation.getCarLicenseNumber());
//        查询时间：
        holder.tvTime.setText("查询时间：" + violation.getDate());
        return convertView;
    }

    /**
     * Caches the row's child views so that reused rows skip findViewById.
     */
    public static class ViewHolder {
        public ImageView ivSelect;
        public TextView tvLicensePlate;
        public TextView tvMarking;
        public TextView tvFine;
        public TextView tvCity;
        public TextView Untreated;
        public TextView tvTime;
    }


    /**
     * Replaces the list (null becomes empty) and notifies the view to redraw the visible rows.
     */
    public void updateData(List<Violation> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
