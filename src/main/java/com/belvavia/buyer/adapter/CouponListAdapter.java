/*
 * Shows coupons from RespCouponDetail rows, each with the face value, a count, the validity date
 * and a near-expiry tag. The list is used as passed in, with no null check. setListData appends to
 * it and refreshes the view, while setList and clearListData change it without notifying. getView
 * reuses rows through a tagged CouponViewHolder and sets wrap_content layout params on every row
 * it returns.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespCouponDetail;

import java.util.List;

/**
 * 优惠券
 */
public class CouponListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not copied, so setListData and clearListData change the caller's list in place.
     */
    private List<RespCouponDetail>  list;

    public CouponListAdapter(Context context, List<RespCouponDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }
    /**
     * Swaps the list without notifying the view; the change shows only after a later notify, for
     * example through setListData.
     */
    public void setList(List<RespCouponDetail> mList){
        this.list=mList;
    }


    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends to the current list and then notifies, so this is how a new page of results is added
     * after clearListData.
     */
    public void setListData(List<RespCouponDetail> list1) {
        list.addAll(list1);
        notifyDataSetChanged();
    }
    /**
     * Empties the list in place without notifying the view; the next setListData call refreshes
     * it.
     */
    public void clearListData(){
        list.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder couponViewHolder = null;
        // Views are looked up only when a row is inflated; recycled rows take the cached holder
        // from their tag.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.lv_coupon_item, null);
            couponViewHolder = new CouponViewHolder();
            /** 金额 */
            couponViewHolder.mTvMoney = (TextView) convertView.findViewById(R.id.mTvMoney);
            /** 有效期 */
            couponViewHolder.mTvValidityTime = (TextView) convertView.findViewById(R.id.mTvValidityTime);
            /** 快过期 */
            couponViewHolder.mTvFastExpired = (TextView) convertView.findViewById(R.id.mTvFastExpired);
            couponViewHolder.mTvCouponNum= (TextView) convertView.findViewById(R.id.mTvCouponNum);
            convertView.setTag(couponViewHolder);
        } else {
            couponViewHolder = (CouponViewHolder) convertView.getTag();
        }
        // The face value is cast to int before display, which drops any fraction: 50.0 is shown as
        // 50.
        RespCouponDetail couponDetail = list.get(position);
        /** 金额 */
        couponViewHolder.mTvMoney.setText(""+(int)couponDetail.getCouponFaceValue());
        /** 卡券数量 */
        couponViewHolder.mTvCouponNum.setText(couponDetail.getCount()+"张");
       /** 有效期 */
        couponViewHolder.mTvValidityTime.setText(couponDetail.getValidDate());
        /** 是否是即将过期 */
        if (couponDetail.getWillExpire()==0){
            // A willExpire value of 0 hides the tag, and any other value shows it. INVISIBLE keeps
            // the tag's space, so the row layout does not shift.
            couponViewHolder.mTvFastExpired.setVisibility(View.INVISIBLE);
        }else {
            couponViewHolder.mTvFastExpired.setVisibility(View.VISIBLE);
        }
        // New wrap_content layout params are set on each call, replacing whatever params the row
        // got when it was inflated with a null parent.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(params);

        return convertView;
    }

     /**
      * An inner class, so each holder also keeps a reference to its adapter.
      */
     class CouponViewHolder {
         TextView mTvMoney;
         TextView mTvValidityTime;
         TextView mTvFastExpired;
         TextView mTvCouponNum;
    }

}
