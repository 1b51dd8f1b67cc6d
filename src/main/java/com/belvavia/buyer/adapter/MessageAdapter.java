/*
 * Shows message-centre entries, each as a title, a date, the content and an unread marker. getView
 * inflates the item layout once per recycled view and caches its four child views in a MsgHolder
 * stored in the tag. It then copies the MsgListBean's fields in and toggles the marker from the
 * bean's read flag.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.MessageCenter;

import java.util.List;

/**
 * 消息中心列表适配器
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * The source list is held as passed in, and a null list shows as empty.
     */
    private List<MessageCenter.MsgListBean> mDataSource;
    private Context mContext;

    public MessageAdapter(List<MessageCenter.MsgListBean> dataSource, Context context) {
        this.mDataSource = dataSource;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_messagecenter, null);

            holder = new MsgHolder();
            // The marker is kept as a plain View because only its visibility is changed.
            holder.mBtnCircle = convertView.findViewById(R.id.mBtnCircle);
            holder.mTxtContent = (TextView) convertView.findViewById(R.id.mTxtContent);
            holder.mTxtDate = (TextView) convertView.findViewById(R.id.mTxtDate);
            holder.mTxtTitle = (TextView) convertView.findViewById(R.id.mTxtTitle);
            convertView.setTag(holder);
        } else {
            holder = (MsgHolder) convertView.getTag();
        }

        MessageCenter.MsgListBean msgListBean = mDataSource.get(position);

        holder.mTxtDate.setText(msgListBean.getMsgTime());
        holder.mTxtTitle.setText(msgListBean.getMsgTitle());
        holder.mTxtContent.setText(msgListBean.getMsgContent());

        if (msgListBean.isIsRead()) {

            // INVISIBLE, rather than GONE, keeps the marker's space, so read and unread rows line
            // up the same way.
            holder.mBtnCircle.setVisibility(View.INVISIBLE);

        } else {

            holder.mBtnCircle.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    /**
     * Holds the views found on first inflation, so recycled rows skip the findViewById calls.
     */
    class MsgHolder {
        View mBtnCircle;
        TextView mTxtContent;
        TextView mTxtDate;
        TextView mTxtTitle;
    }
}
