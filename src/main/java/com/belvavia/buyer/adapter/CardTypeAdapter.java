/*
 * Lists bank cards from RespBankInfo, one text row each. The constructor and updateData both go
 * through setList, which turns a null list into an empty one so getCount stays valid. updateData
 * also notifies the view to redraw. getView reuses rows through the tagged ViewHolder and adds a
 * card-kind suffix to the bank name.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespBankInfo;

import java.util.ArrayList;
import java.util.List;

public class CardTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RespBankInfo> list;


    public CardTypeAdapter(Context context, List<RespBankInfo> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setList(list);
    }

    private void setList(List<RespBankInfo> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * The return type is narrowed to RespBankInfo, so callers need no cast.
     */
    @Override
    public RespBankInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // The holder's text view is looked up only when the row is inflated; recycled rows use the
        // one saved in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_car_type, null);
            holder.mTvCardType = (TextView) convertView.findViewById(R.id.mTvCardType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespBankInfo bank = list.get(position);
        // Type 1 gets the debit-card suffix and type 2 the credit-card suffix; any other value
        // sets no text here.
        if(bank.getBankCarType() == 1){
            holder.mTvCardType.setText(list.get(position).getBankName() + "借记卡");
        }else if(bank.getBankCarType() == 2){
            holder.mTvCardType.setText(list.get(position).getBankName() + "信用卡");
        }

        return convertView;
    }


    public static class ViewHolder {
        public TextView mTvCardType;
    }


    /**
     * Replaces the list (null becomes empty) and notifies so that the ListView asks getView for
     * its rows again.
     */
    public void updateData(List<RespBankInfo> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
