/*
 * Renders RespDiscountTicket entries as lv_disount rows and reports taps on each row's use button.
 * getView recycles rows through a tagged ViewHolder, writes the amount, name and overdue text, and
 * styles the row by ticket state. State 1 gets a red amount, the active edge image and a visible
 * use button; any other state is greyed with the button hidden. The button's click handler
 * forwards the row position to whatever OnBtnUseClickListener is registered when the tap happens.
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
import com.belvavia.buyer.model.RespDiscountTicket;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 */
public class DiscountAdapter extends BaseAdapter {

    private List<RespDiscountTicket> list;
    private Context context;
    /**
     * Stores the list reference as given; getCount needs it to be non-null.
     */
    public DiscountAdapter(List<RespDiscountTicket> list, Context context){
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_disount, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            RespDiscountTicket discount = list.get(position);
            holder.mTvAmount.setText(discount.getAmount()+"");
            holder.mTvTitle.setText(discount.getTicketName());
            holder.mTvTime.setText(discount.getOverdueDays());
            // Only state 1 counts as usable here. The button is hidden for every other state, so
            // taps can only arrive from state-1 rows.
            if(discount.getTicketState() ==1){
                holder.mTvAmount.setTextColor(Color.parseColor("#E04449"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#E04449"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left);
                holder.mIvUse.setVisibility(View.VISIBLE);
            }else{
                holder.mTvAmount.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left_unable);
                holder.mIvUse.setVisibility(View.GONE);
            }
        }
        // Set on every getView, outside the null-list check, so a recycled button always reports
        // the position it currently shows. The listener field is read at tap time, so registering
        // a listener after rows exist still works.
        holder.mIvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBtnUseClicked(view,position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mIvUse)
        ImageView mIvUse;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mIvLeftLine)
        ImageView mIvLeftLine;
        @Bind(R.id.mTvAmount)
        TextView mTvAmount;
        @Bind(R.id.mTvPriceSign)
        TextView mTvPriceSign;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private void setList(List<RespDiscountTicket> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespDiscountTicket>();
        }
    }
    /**
     * Null until setOnBtnUseClickListener is called; taps are ignored while it is null.
     */
    private OnBtnUseClickListener listener;

    /**
     * 注册使用按钮点击事件的监听
     */
    public void setOnBtnUseClickListener(OnBtnUseClickListener listener) {
        // Replaces any earlier listener; passing null turns callbacks off.
        this.listener = listener;
    }

    /**
     * 使用按钮点击事件的回调接口
     */
    public interface OnBtnUseClickListener {
        /**
         * 点击了使用按钮
         */
        void onBtnUseClicked(View view, int position);


    }
}
