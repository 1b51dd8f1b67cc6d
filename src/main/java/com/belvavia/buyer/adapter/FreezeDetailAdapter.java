/*
 * Shows one row per frozen-funds record, listing the freeze time, car number, company, amount,
 * brand and reason from a list of RespFrozenDetail. getView inflates each row once and keeps its
 * text views in a FreezeDetailViewHolder stored as the row's tag. On every call it refills those
 * views for the record at that position.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespFrozenDetail;

import java.util.List;

public class FreezeDetailAdapter extends BaseAdapter {

    private final Context context;
    private final List<RespFrozenDetail> mList;

    /**
     * The list is untyped and taken by reference. It must hold RespFrozenDetail items and must not
     * be null, because getCount calls size on it directly and getView reads each element as a
     * RespFrozenDetail.
     */
    public FreezeDetailAdapter(Context context, List list) {
        super();
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreezeDetailViewHolder viewHolder = null;
        // A new row looks up its six text views once; a recycled row gets them back from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_freeze_detail_item, null);
            viewHolder = new FreezeDetailViewHolder();
            viewHolder.mTvFreezeTimeValue = (TextView) convertView.findViewById(R.id.mTvFreezeTimeValue);
            viewHolder.mTvCarNumValue = (TextView) convertView.findViewById(R.id.mTvCarNumValue);
            viewHolder.mTvOwnedSubsidiariesvValue = (TextView) convertView.findViewById(R.id.mTvOwnedSubsidiariesvValue);
            viewHolder.mTvFreezeMoneyValue = (TextView) convertView.findViewById(R.id.mTvFreezeMoneyValue);
            viewHolder.mTvCarBrandValue = (TextView) convertView.findViewById(R.id.mTvCarBrandValue);
            viewHolder.mTvFreezeReasonValue = (TextView) convertView.findViewById(R.id.mTvFreezeReasonValue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FreezeDetailViewHolder) convertView.getTag();
        }
        RespFrozenDetail frozenDeteail = mList.get(position);
        viewHolder.mTvFreezeTimeValue.setText(frozenDeteail.getFrozenTime());
        viewHolder.mTvCarNumValue.setText(frozenDeteail.getCarNo());
        viewHolder.mTvOwnedSubsidiariesvValue.setText(frozenDeteail.getCarCompany());
        // The (int) cast drops any fractional part before 元 is appended, so a fractional amount
        // such as 1500.8 shows as 1500元.
        viewHolder.mTvFreezeMoneyValue.setText((int) frozenDeteail.getFronzenPrice() + "元");
        viewHolder.mTvCarBrandValue.setText(frozenDeteail.getCarBrand());
        viewHolder.mTvFreezeReasonValue.setText(frozenDeteail.getFronzenReason());
        // Every row is given full-width, wrap-content list layout params, because a row inflated
        // with a null parent has no layout params of its own.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(params);
        return convertView;
    }

    /**
     * An inner rather than a static class, so each holder keeps a reference to its adapter. It
     * only caches the views found in getView.
     */
    class FreezeDetailViewHolder {
        TextView mTvFreezeTimeValue;
        TextView mTvCarNumValue;
        TextView mTvOwnedSubsidiariesvValue;
        TextView mTvFreezeMoneyValue;
        TextView mTvCarBrandValue;
        TextView mTvFreezeReasonValue;
    }
}
