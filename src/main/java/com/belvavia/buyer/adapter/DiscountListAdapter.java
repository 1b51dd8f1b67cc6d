/*
 * Shows RespDiscountTicket entries as selectable lv_discount rows and keeps a position-to-checked
 * map alongside the list. The constructors and setList build that map from ticket states,
 * preselecting state 5, and getView reads it to set each CheckBox. getView also styles rows by
 * state, with isShowCheck deciding checkbox visibility for states that are not hidden outright.
 * Taps on a CheckBox are passed by position to the registered OnCheckBoxClicked; apart from the
 * constructors, setList and setIsSelected, nothing here writes the map.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespDiscountTicket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscountListAdapter extends BaseAdapter {
    /**
     * True unless the three-argument constructor says otherwise; only rows in states other than 4,
     * 6 and 7 consult it.
     */
    private boolean isShowCheck = true;
    private List<RespDiscountTicket> list;
    private Context context;
    private OnCheckBoxClicked changed;

    /**
     * Requires a non-null list, since the map is built from list.size(). For states [1, 5, 4] the
     * map becomes {0=false, 1=true, 2=false}.
     */
    public DiscountListAdapter(List<RespDiscountTicket> list, Context context) {
        this.list = list;
        this.context = context;
        isShowCheck = true;//显示情况
        isSelectedMap= new HashMap<Integer, Boolean>();//定义一个isSelectedMap,里面存放的键值对应为记录的位置和是否被选中
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTicketState() == 5) {
                getIsSelected().put(i, true);
            } else {
                getIsSelected().put(i, false);
            }
        }
    }

    /**
     * Builds the map the same way as the two-argument constructor; passing false for the extra
     * flag hides every checkbox.
     */
    public DiscountListAdapter(List<RespDiscountTicket> list, Context context, boolean isShowCheck) {
        this.list = list;
        this.context = context;
        this.isShowCheck = isShowCheck;//显示情况
        isSelectedMap= new HashMap<Integer, Boolean>();//定义一个isSelectedMap,里面存放的键值对应为记录的位置和是否被选中
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTicketState() == 5) {
                getIsSelected().put(i, true);
            } else {
                getIsSelected().put(i, false);
            }
        }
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_discount, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null) {
            RespDiscountTicket discount = list.get(position);
            holder.mTvTitle.setText(discount.getTicketName());
            // The size check only guards against a map shorter than the list, for example after
            // the shared list grows. Keys must run from 0 so that get(position) never returns
            // null, which setChecked cannot unbox. When the check fails, a recycled CheckBox keeps
            // its previous state.
            if (getIsSelected().size() > position) {
                holder.mCbCheck.setChecked(getIsSelected().get(position));
            }
            holder.mTvTime.setText(discount.getOverdueDays());
            holder.mTvDescribe.setText(discount.getUseDirections());
            holder.mTvAmount.setText(discount.getAmount()+"");
            // States 4, 6 and 7 always hide the checkbox and grey out, whatever isShowCheck says.
            if (discount.getTicketState() == 4 || discount.getTicketState() == 6 || discount.getTicketState() == 7) {
                holder.mCbCheck.setVisibility(View.GONE);
                holder.mTvAmount.setTextColor(Color.parseColor("#999999"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#999999"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left_unable);
            }else if(discount.getTicketState() == 5){
                if (isShowCheck) {
                    holder.mCbCheck.setVisibility(View.VISIBLE);
                }else{
                    holder.mCbCheck.setVisibility(View.GONE);
                }
                holder.mTvAmount.setTextColor(Color.parseColor("#E04449"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#E04449"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left);
            }else if(discount.getTicketState() == 1){
                if (isShowCheck) {
                    holder.mCbCheck.setVisibility(View.VISIBLE);
                }else{
                    holder.mCbCheck.setVisibility(View.GONE);
                }
                holder.mTvAmount.setTextColor(Color.parseColor("#E04449"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#E04449"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left);
            }else{
                if (isShowCheck) {
                    holder.mCbCheck.setVisibility(View.VISIBLE);
                }else{
                    holder.mCbCheck.setVisibility(View.GONE);
                }
                holder.mTvAmount.setTextColor(Color.parseColor("#999999"));
                holder.mTvPriceSign.setTextColor(Color.parseColor("#999999"));
                holder.mIvLeftLine.setImageResource(R.mipmap.crm_ticket_left_unable);
            }
            // Reassigned on each bind so a recycled row reports its current position. Clicking
            // toggles the CheckBox on screen, but updating isSelectedMap is left to the callback.
            holder.mCbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (changed != null) {
                        changed.onDiscountCheckedClicked(view,position);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mCbCheck)
        CheckBox mCbCheck;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvDescribe)
        TextView mTvDescribe;
        @Bind(R.id.mTvAmount)
        TextView mTvAmount;
        @Bind(R.id.mTvPriceSign)
        TextView mTvPriceSign;
        @Bind(R.id.mIvLeftLine)
        ImageView mIvLeftLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null argument becomes an empty list. The map is then cleared and rebuilt with the
     * constructors' rule, so earlier selections are dropped; for example, states [5, 1] give
     * {0=true, 1=false}.
     */
    public void setList(List<RespDiscountTicket> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<RespDiscountTicket>();
        }
        if (isSelectedMap==null){
            isSelectedMap= new HashMap<Integer, Boolean>();
        }
        isSelectedMap.clear();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getTicketState() == 5) {
                getIsSelected().put(i, true);
            } else {
                getIsSelected().put(i, false);
            }
        }
    }

    /**
     * Each adapter keeps its own selection; constructing it or calling setList resets it.
     */
    private HashMap<Integer, Boolean> isSelectedMap;
    /**
     * Returns the live map rather than a copy, so a caller's edits show up on the next getView.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelectedMap;
    }

    /**
     * Replaces this adapter's map. Its keys must be row positions of the current list for getView
     * to read them.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelectedMap = isSelected;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops callbacks.
     */
    public void setOnDiscountCheckedClicked(OnCheckBoxClicked change) {
        this.changed = change;
    }
    /**
     * Receives the clicked view and its row position.
     */
    public interface OnCheckBoxClicked {
        void onDiscountCheckedClicked(View view, int position);
    }
}
