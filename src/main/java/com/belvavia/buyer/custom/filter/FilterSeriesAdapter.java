/*
 * Lists series names, colouring the row whose name equals selectName with filter_red and the
 * others with filter_font_content6. Rows are recycled through a ViewHolder kept in the view tag. A
 * tap calls the registered handler with the row position and then records that row's name as
 * selectName. Without a handler, a tap does nothing.
 */
package com.belvavia.buyer.custom.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterSeriesModel;

import java.util.List;

public class FilterSeriesAdapter extends BaseAdapter {
    /**
     * Matched by string equality, so every row with this name is highlighted.
     */
    private String selectName = "";
    private List<FilterSeriesModel> list;
    private Context mContext;

    public FilterSeriesAdapter(List<FilterSeriesModel> pickCarListItems, Context context) {
        list = pickCarListItems;
        mContext = context;
    }

    /**
     * Does not redraw; the new highlight shows when rows are next bound.
     */
    public void setSelectName(String name) {
        this.selectName = name;
    }

    public void setSeriesOnClickHandler(SeriesOnClickHandler seriesOnClickHandler) {
        this.mSeriesOnClickHandler = seriesOnClickHandler;
    }


    /**
     * Replaces the list and redraws; a null list yields zero rows.
     */
    public void setList(List<FilterSeriesModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView != null) {
            viewHolder = (ViewHolder)convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_series_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        setViewHolder(viewHolder, list, position);
        // A new listener is set on every bind so that a recycled row captures its current
        // position. selectName changes after the handler runs, and nothing here triggers a redraw.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeriesOnClickHandler != null) {
                    mSeriesOnClickHandler.onClick(position);
                    selectName = StringUtils.getString(list.get(position).getSerialName());
                }
            }
        });
        return convertView;
    }

    private void setViewHolder(ViewHolder viewHolder, List<FilterSeriesModel> list, int position) {
        // A null or empty list leaves the row untouched.
        if (list != null && list.size() > 0) {
            viewHolder.mTvSeries.setText(StringUtils.getString(list.get(position).getSerialName()));

            if (selectName.equals(StringUtils.getString(list.get(position).getSerialName()))) {
                viewHolder.mTvSeries.setTextColor(mContext.getResources().getColor(R.color.filter_red));
            } else {
                viewHolder.mTvSeries.setTextColor(mContext.getResources().getColor(R.color.filter_font_content6));
            }
        }
    }

    SeriesOnClickHandler mSeriesOnClickHandler;
    public interface SeriesOnClickHandler {

        void onClick(int position);

    }

    static class ViewHolder {
        @Bind(R.id.mTvSeries)
        TextView mTvSeries;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
