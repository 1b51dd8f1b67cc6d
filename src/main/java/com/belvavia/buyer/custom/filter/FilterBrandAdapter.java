/*
 * A BaseAdapter for a brand list in which each row shows an optional index heading, a brand image
 * loaded with Universal Image Loader, and the brand name. Rows are recycled through a ViewHolder
 * that is stored as the view's tag and bound by ButterKnife. A click on a row is reported to an
 * optional BrandOnClickHandler by position only, so the caller maps the position back to an item.
 */
package com.belvavia.buyer.custom.filter;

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
import com.belvavia.buyer.model.FilterBrandItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FilterBrandAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<FilterBrandItem> list;
    BrandOnClickHandler mBrandOnClickHandler;

    public void setBrandOnClickHandler(BrandOnClickHandler brandOnClickHandler) {
        mBrandOnClickHandler = brandOnClickHandler;
    }

    /**
     * Keeps the given reference and tells the list view to redraw.
     */
    public void setList(List<FilterBrandItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FilterBrandAdapter(List<FilterBrandItem> pickCarListItems, Context context) {
        list = pickCarListItems;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list is set; an out-of-range position still throws from
        // List.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and bound.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the root layout parameters from the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_brand_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        setViewHolder(viewHolder, list, position);
        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBrandOnClickHandler != null){
                    mBrandOnClickHandler.onClick(position);
                }
            }
        });
        return convertView;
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


    /**
     * 设置视图
     *
     * @param viewHolder
     * @param list
     * @param position
     */
    private void setViewHolder(ViewHolder viewHolder, List<FilterBrandItem> list, final int position) {
        // Only items with a non-empty index show the heading; the others hide it so a recycled row
        // does not keep an old heading.
        if(!StringUtils.isNullOrEmpty(list.get(position).getIndex())){
            viewHolder.mTvBrandTitle.setText(list.get(position).getIndex());
            viewHolder.mTvBrandTitle.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTvBrandTitle.setVisibility(View.GONE);
        }
        if(!StringUtils.isNullOrEmpty(list.get(position).getBrandImg())) {
            ImageLoader.getInstance().displayImage(list.get(position).getBrandImg(), viewHolder.mIvBrandImg);
        } else {
            // Cancelling stops an earlier image request for this recycled ImageView from showing
            // after the image has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.mIvBrandImg);
            viewHolder.mIvBrandImg.setImageDrawable(null);
        }

        // A null or empty name becomes an empty string, so a recycled row loses its previous text.
        viewHolder.mTvBrandContent.setText(
                StringUtils.isNullOrEmpty(list.get(position).getBrandName()) ? "" : list.get(position).getBrandName());
    }

    /**
     * 点击事件
     */
    public interface BrandOnClickHandler {
        void onClick(int position);
    }
}
