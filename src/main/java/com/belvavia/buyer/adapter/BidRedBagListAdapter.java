/*
 * Turns a list of RespRedBag entries into lv_bid_redbag rows, styled by ticket state. getView
 * reuses rows through a ViewHolder kept in the row's tag, and ButterKnife fills the holder's
 * views. It writes the round, validity, order, plate and amount texts, then picks the colours, the
 * left-line image, the status text and which of the two bottom blocks is visible. Taps on the get
 * image go, with the row position, to the listener set through setOnGetRedBagClickListener, and
 * are ignored while none is set.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespRedBag;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖页红包列表的Adapter
 */

public class BidRedBagListAdapter extends BaseAdapter {

    /**
     * Kept by reference as passed in; getCount and getView read it directly, so it must be
     * non-null before the list is shown.
     */
    private List<RespRedBag> list;
    private Context context;
    /**
     * Optional; while it is null, taps on the get image do nothing.
     */
    private OnGetRedBagClickListener listener;

    public BidRedBagListAdapter(List<RespRedBag> data, Context context) {
        this.list = data;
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
        // The id is simply the position, so it changes whenever entries are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row: inflate it and bind a holder once; recycled rows
        // take their holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_bid_redbag, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null) {
            RespRedBag respRedBag = list.get(position);

            //场次
            holder.mTvRoundName.setText("场次：" + respRedBag.getRoundName());
            //有效期
            holder.mTvTime.setText(respRedBag.getValidTime());
            //序号
            holder.mTvOrder.setText("序号：" + respRedBag.getOrder());
            //车牌号
            holder.mTvLicense.setText("车牌：" + respRedBag.getLicensePlate());
            //金额
            holder.mTvAmount.setText(respRedBag.getAmount() + "");

            /**
             * 红包状态
             * 1.未领取 2.已领取 3.已使用 4.已过期
             */
            int ticketState = respRedBag.getTicketState();

            // Only state 1 keeps the active colours and shows the claim block; states 2, 3 and 4
            // share the grey style and differ only in the status text chosen below.
            if (ticketState == 1) { // 未领取
                holder.mTvRoundName.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvOrder.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvLicense.setTextColor(Color.parseColor("#4A4A4A"));
                holder.mTvAmount.setTextColor(Color.parseColor("#E04449"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#E04449"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left);
                holder.mTvState.setText("该红包未领取");
                // Both blocks get an explicit visibility in each branch, because a recycled row
                // may still carry the other state's settings.
                holder.mRlUsedRedBag.setVisibility(View.GONE);
                holder.mLlGetRedBag.setVisibility(View.VISIBLE);

            } else {
                holder.mTvRoundName.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvOrder.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvLicense.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvAmount.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#a0a0a0"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left_unable);
                // Inactive tickets swap the blocks: the used-red-bag layout appears and the claim
                // layout is hidden.
                holder.mRlUsedRedBag.setVisibility(View.VISIBLE);
                holder.mLlGetRedBag.setVisibility(View.GONE);

                if (ticketState == 2) {
                    holder.mTvState.setText("该红包已领取");

                } else if (ticketState == 3) {
                    holder.mTvState.setText("该红包已使用");

                } else if (ticketState == 4) {
                    holder.mTvState.setText("该红包已过期");
                }
            }
        }

        // A new listener is attached on each call so that the captured position matches the entry
        // the row shows now, not the one it showed before it was recycled.
        holder.mIvGetRedBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGetRedBagClicked(v, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Swaps in a new backing list, using an empty list in place of null so that getCount still
     * works.
     */
    private void setList(List<RespRedBag> data) {
        if (data != null) {
            this.list = data;
        } else {
            this.list = new ArrayList<>();
        }
    }

    // 获取红包的点击事件
    public void setOnGetRedBagClickListener(OnGetRedBagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the get image; position is the adapter position, so getItem(position) gives the
     * tapped RespRedBag.
     */
    public interface OnGetRedBagClickListener {
        void onGetRedBagClicked(View view, int position);
    }

    static class ViewHolder {
        @Bind(R.id.mTvRoundName)
        TextView mTvRoundName;
        @Bind(R.id.mTvOrder)
        TextView mTvOrder;
        @Bind(R.id.mTvLicense)
        TextView mTvLicense;
        @Bind(R.id.mIvGetRedBag)
        ImageView mIvGetRedBag;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mIvLeftLine)
        ImageView mIvLeftLine;
        @Bind(R.id.mRlUsedRedBag)
        RelativeLayout mRlUsedRedBag;
        @Bind(R.id.mLlGetRedBag)
        LinearLayout mLlGetRedBag;
        @Bind(R.id.mTvState)
        TextView mTvState;
        @Bind(R.id.mTvAmount)  //金额
        TextView mTvAmount;
        @Bind(R.id.mTvPriceSign)  //元
        TextView mTvPriceSign;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
