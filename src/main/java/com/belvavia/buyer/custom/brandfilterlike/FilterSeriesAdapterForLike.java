/*
 * Fills a list view with series entries, one text row per entry, and colours each name red or grey
 * by the entry's isRed flag. Row taps are passed by position to an optional SeriesOnClickHandler.
 * getView either reuses the ViewHolder stored in a recycled row's tag or inflates and tags a new
 * row. It then hands the holder to setViewHolder to fill. setList swaps the backing list and asks
 * the attached view to redraw.
 */
package com.belvavia.buyer.custom.brandfilterlike;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterSeriesModelForLike;

import java.util.List;

/**
 * 过滤的相应品牌所属的车系
 */
public class FilterSeriesAdapterForLike extends BaseAdapter {
    private List<FilterSeriesModelForLike> list;
    private Context mContext;
    /**
     * May be null, and then row taps do nothing.
     */
    SeriesOnClickHandler mSeriesOnClickHandler;


    public void setSeriesOnClickHandler(SeriesOnClickHandler mSeriesOnClickHandler) {
        this.mSeriesOnClickHandler = mSeriesOnClickHandler;
    }

    public void setList(List<FilterSeriesModelForLike> list) {
        // The list is kept by reference, so later changes to the same list show only after another
        // setList or notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    public FilterSeriesAdapterForLike(List<FilterSeriesModelForLike> pickCarListItems, Context context) {
        this.list = pickCarListItems;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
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
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_series_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }
        setViewHolder(viewHolder, list, position);

        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeriesOnClickHandler != null) {
                    mSeriesOnClickHandler.onClick(position);
                }
            }
        });
        return convertView;
    }


    private void setViewHolder(ViewHolder viewHolder, List<FilterSeriesModelForLike> list, int position) {
        // With a null or empty list the row keeps whatever text and colour it last had.
        if (list != null && list.size() > 0) {
            // A null or empty series name is shown as an empty string.
            viewHolder.mTvSeries.setText(StringUtils.isNullOrEmpty(list.get(position).getSerialName()) ? "" : list.get(position).getSerialName());
            if (list.get(position).isRed()) {
                viewHolder.mTvSeries.setTextColor(Color.parseColor("#f44349"));
            } else {
                viewHolder.mTvSeries.setTextColor(Color.parseColor("#5d5d5d"));
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.mTvSeries)
        TextView mTvSeries;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface SeriesOnClickHandler {
        public void onClick(int position);
    }
}
