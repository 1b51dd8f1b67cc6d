/*
 * Turns a list of RespRedBag entries into ListView rows built from lv_deal_redbag, recycling rows
 * through a ViewHolder kept in each view's tag. getCount and getItem read the shared list
 * directly. getView fills the round, order, plate and amount texts, then picks colors, the ticket
 * edge image and the time text from the ticket state. States 1 and 2 get the dark and red active
 * styling plus the valid time; every other state is greyed, with a used or expired notice for 3
 * and 4.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespRedBag;

import java.util.ArrayList;
import java.util.List;

public class DealRedBagListAdapter extends BaseAdapter {
    private List<RespRedBag> list;
    private Context context;
    /**
     * Keeps the caller's list reference rather than a copy, so the list must be non-null before
     * getCount is called, and later edits to that list show up on the next redraw.
     */
    public DealRedBagListAdapter(List<RespRedBag> list, Context context){
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow its entry when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen only for fresh rows; recycled rows reuse the holder
        // stored as the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_deal_redbag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            RespRedBag discount = list.get(position);
            holder.mTvRoundName.setText("场次："+discount.getRoundName());
            holder.mTvOrder.setText("序号："+discount.getOrder());
            holder.mTvLicense.setText("车牌："+discount.getLicensePlate());
            holder.mTvAmount.setText(discount.getAmount()+"");
            if(discount.getTicketState() ==1 || discount.getTicketState() ==2){// 红包状态：3:已使用  4:已过期
                holder.mTvRoundName.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvOrder.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvLicense.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvAmount.setTextColor(Color.parseColor("#E04449"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#E04449"));
                holder.mTvTime.setText(discount.getValidTime());
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left);
            }else{
                holder.mTvRoundName.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvOrder.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvLicense.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvAmount.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left_unable);
                if(discount.getTicketState() ==3){
                    holder.mTvTime.setText("该红包已使用");
                }else if(discount.getTicketState() ==4){
                    holder.mTvTime.setText("该红包已过期");
                }
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mTvRoundName)
        TextView mTvRoundName;
        @Bind(R.id.mTvOrder)
        TextView mTvOrder;
        @Bind(R.id.mTvLicense)
        TextView mTvLicense;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mIvLeftLine)
        ImageView mIvLeftLine;
        @Bind(R.id.mTvPriceSign)
        TextView mTvPriceSign;
        @Bind(R.id.mTvAmount)
        TextView mTvAmount;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * A null argument becomes an empty list, so getCount returns 0 instead of dereferencing null.
     */
    private void setList(List<RespRedBag> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespRedBag>();
        }
    }

}
