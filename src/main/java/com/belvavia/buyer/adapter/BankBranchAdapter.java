/*
 * Lists bank branches by name for the user to pick from, recycling row views through a ViewHolder.
 * getItem returns the typed RespBankBranch, so a click handler can read the chosen branch
 * directly. getItemId is just the position.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespBankBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户行支行列表
 */
public class BankBranchAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RespBankBranch> list;

    /**
     * A non-null list is kept by reference, so the caller may refill it and call
     * notifyDataSetChanged.
     */
    public BankBranchAdapter(Context context, List<RespBankBranch> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    /**
     * Null becomes an empty private list that no caller holds. getCount then stays 0 for the life
     * of this adapter, since there is no method to replace the list.
     */
    private void setList(List<RespBankBranch> list) {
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

    @Override
    public RespBankBranch getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled view is offered; the holder is stored in the tag so
            // later binds skip findViewById.
            convertView = inflater.inflate(R.layout.lv_bank_branch, null);
            holder = new ViewHolder();
            holder.mTvBankBranch = (TextView) convertView.findViewById(R.id.mTvBankBranch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row never keeps an earlier branch name.
        holder.mTvBankBranch.setText(list.get(position).getBankBranchName());
        return convertView;
    }

    private static class ViewHolder {
        private TextView mTvBankBranch;
    }
}
