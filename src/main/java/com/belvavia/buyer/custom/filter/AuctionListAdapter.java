/*
 * Shows auction rounds as a grid of checkboxes, labelled with each round's name. The FilterManager
 * singleton is the shared store of selections: each bind reads a round's checked state from it by
 * round id, and each tap writes the new state back. getView reuses a recycled cell's tagged
 * ViewHolder or inflates a new one. setList replaces the rounds and redraws.
 */
package com.belvavia.buyer.custom.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.AuctionListItem;

import java.util.List;

public class AuctionListAdapter extends BaseAdapter {
    private List<AuctionListItem> list;
    private Activity mContext;

    public void setList(List<AuctionListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<AuctionListItem> getList() {
        return list;
    }

    public AuctionListAdapter(List<AuctionListItem> auctionListItems, Activity context) {
        this.list = auctionListItems;
        this.mContext = context;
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
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_auction_list_gird_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }
        setViewHolder(viewHolder, list, position);
        return convertView;
    }

    /**
     * There is no null check here; this relies on getCount returning 0 for a null list, so getView
     * is never called then.
     */
    private void setViewHolder(ViewHolder viewHolder, final List<AuctionListItem> list, final int position) {
        viewHolder.mCbFilterAuctionList.setText(list.get(position).getRoundName());
        // The round id becomes an Integer key, and FilterManager uses it to look up whether the
        // round is selected.
        boolean isCheck = FilterManager.getInstace(mContext).isAuctionChecked(Integer.valueOf(list.get(position).getRoundId()));
        viewHolder.mCbFilterAuctionList.setChecked(isCheck);
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // during binding does not write back to FilterManager. A CheckBox toggles itself before
        // onClick runs, so isChecked already gives the new state.
        viewHolder.mCbFilterAuctionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof CheckBox) {
                    FilterManager.getInstace(mContext).putAuctionFilter(
                            list.get(position), ((CheckBox) v).isChecked());
                }
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.mCbFilterAuctionList)
        CheckBox mCbFilterAuctionList;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
