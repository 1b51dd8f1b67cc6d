/*
 * Lists the banks to choose from, each row with an icon that Universal Image Loader fetches from
 * its URL and the bank name. The list is shared with the owner by reference, and rows are recycled
 * through a holder stored in the tag.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespMyBankCard;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 支持的银行列表：银行图标和名称。
 */
public class SelectBankListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The reference is final but its contents may change. A null list gives a count of 0.
     */
    private final List<RespMyBankCard> mList;

    /**
     * The list is kept by reference; the activity appends pages to it and notifies.
     */
    public SelectBankListAdapter(List<RespMyBankCard> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the ListView supplies the layout parameters.
            convertView = View.inflate(context, R.layout.lv_select_bank, null);
            holder = new ViewHolder();
            holder.mIvBankIcon = (ImageView) convertView.findViewById(R.id.mIvBankIcon);
            holder.mTvBankName = (TextView) convertView.findViewById(R.id.mTvBankName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespMyBankCard bank = mList.get(position);
        // The shared ImageLoader instance has to be configured before its first displayImage call.
        // Each bind requests the current row's URL for the reused ImageView.
        ImageLoader.getInstance().displayImage(bank.getIconUrl(), holder.mIvBankIcon);
        holder.mTvBankName.setText(bank.getBankName());
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mIvBankIcon;
        private TextView mTvBankName;
    }
}
