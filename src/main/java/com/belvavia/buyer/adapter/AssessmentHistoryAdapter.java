/*
 * Fills the rows of a list with saved assessments. Each row shows an optional selection marker,
 * the car name, and a line built from the registration year and month, the mileage and the city.
 * The list is held by reference and swapped through updateData, which also redraws the attached
 * list view. getView reuses recycled rows through the ViewHolder kept in each row's tag.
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
import com.belvavia.buyer.dao.Assessment;

import java.util.ArrayList;
import java.util.List;

public class AssessmentHistoryAdapter extends BaseAdapter {
    private List<Assessment> list;
    private LayoutInflater inflater;
    private Context context;

    public AssessmentHistoryAdapter(Context context,
                                    List<Assessment> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    /**
     * A null list becomes an empty ArrayList, so getCount, getItem and getView never see null; a
     * non-null list is kept by reference, not copied.
     */
    private void setList(List<Assessment> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<Assessment>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Assessment getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // Only a newly inflated row looks up its child views; a recycled row reads back the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_assessmenthistory_list_item, null);

            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            holder.tvCarBrandName = (TextView) convertView.findViewById(R.id.tvCarBrandName);
            holder.tvCarBrandMessage = (TextView) convertView.findViewById(R.id.tvCarBrandMessage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Assessment assessment = list.get(position);
        // Visibility and background are both set on every bind, so a recycled row takes the state
        // of the current item.
        if (assessment.isShowSelect()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }

        if (assessment.isSelect()) {
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_press);
        } else {
            holder.ivSelect.setBackgroundResource(R.mipmap.ud_selected_normal);
        }


        holder.tvCarBrandName.setText(assessment.getCarName());
        // getBuyCarDate must contain at least one '-', because index 1 is read; for example
        // "2015-06-01" gives "2015年06月上牌", and any part after the month is ignored.
        String[] buyCarDate = assessment.getBuyCarDate().split("-");
        String date=buyCarDate[0]+"年"+buyCarDate[1]+"月上牌";

        holder.tvCarBrandMessage.setText(date + " " + assessment.getMileage() + " " + assessment.getCityName());

        return convertView;
    }

    public static class ViewHolder {
        public ImageView ivSelect;
        public TextView tvCarBrandName, tvCarBrandMessage;
    }

    public void updateData(List<Assessment> mList) {
        setList(mList);
        notifyDataSetChanged();
    }
}
