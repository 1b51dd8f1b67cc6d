/*
 * Feeds a ListView with brand rows, each made of an optional index title, a brand image loaded
 * through Universal Image Loader and the brand name. Rows are recycled through a ViewHolder kept
 * in the row view's tag, so views are looked up only once per inflated row. A tap on a row is
 * reported as its adapter position to an optional BrandOnClickHandler, which
 * FilterBrandViewForLike uses to open the series drawer.
 */
package com.belvavia.buyer.custom.brandfilterlike;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.utils.StringUtils;
import com.belvavia.buyer.R;
import com.belvavia.buyer.model.FilterBrandItemForLike;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FilterBrandAdapterForLike extends BaseAdapter {

    private Context mContext;
    private List<FilterBrandItemForLike> list;

    /**
     * The click listener reads this field when the tap happens, so rows bound before the handler
     * was set still reach the newest handler.
     */
    public void setBrandOnClickHandler(BrandOnClickHandler brandOnClickHandler) {
        this.mBrandOnClickHandler = brandOnClickHandler;
    }

    BrandOnClickHandler mBrandOnClickHandler;

    /**
     * Keeps the caller's list reference itself and requests a redraw, so positions reported to the
     * click handler index straight into that same list.
     */
    public void setList(List<FilterBrandItemForLike> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FilterBrandAdapterForLike(List<FilterBrandItemForLike> pickCarListItems
            , Context mContext) {
        this.list = pickCarListItems;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries the ViewHolder that was put in its tag when it was first
        // inflated below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the layout parameters of the row's root element
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_brand_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Bind Data to View
        setViewHolder(viewHolder, list, position);

        // The listener is recreated on every bind so the captured position matches the item now
        // shown, even when the row was recycled from another position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBrandOnClickHandler != null) {
                    mBrandOnClickHandler.onClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Assumes a non-null list and an in-range position; the ListView only asks for positions below
     * getCount, which is 0 for a null list.
     */
    private void setViewHolder(ViewHolder viewHolder, List<FilterBrandItemForLike> list, int position) {
        if (!StringUtils.isNullOrEmpty(list.get(position).getIndex())) {
            viewHolder.mTvBrandTitle.setText(list.get(position).getIndex());
            viewHolder.mTvBrandTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvBrandTitle.setVisibility(View.GONE);
        }

        // Without a URL the pending load is cancelled, so a recycled row does not later receive
        // the previous item's image, and the old bitmap is cleared.
        if (!StringUtils.isNullOrEmpty(list.get(position).getBrandImg())) {
            ImageLoader.getInstance().displayImage(list.get(position).getBrandImg()
                    , viewHolder.mIvBrandImg);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.mIvBrandImg);
            viewHolder.mIvBrandImg.setImageDrawable(null);
        }

        // A null or empty brand name shows as an empty text.
        viewHolder.mTvBrandContent.setText(StringUtils.isNullOrEmpty(list.get(position).getBrandName()) ? "" : list.get(position).getBrandName());
    }

    public interface BrandOnClickHandler {
        void onClick(int position);
    }

    static class ViewHolder {
        @Bind(R.id.mTvBrandTitle)
        TextView mTvBrandTitle;
        @Bind(R.id.mIvBrandImg)
        ImageView mIvBrandImg;
        @Bind(R.id.mTvBrandContent)
        TextView mTvBrandContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
