/*
 * Adapter for the popup list that shows each model's value in a row TextView and reports clicked
 * items to a callback. A row is taken from the subclass's custom view when that view carries a
 * holder tag; otherwise the default item layout is inflated with the subclass's holder or a base
 * one. Binding a row also installs the list's item click listener.
 */
package com.belvavia.buyer.custom.simpleListPopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavia.buyer.R;

import java.util.List;

public abstract class SlpwBaseAdapter<T extends SlpwBaseModel, K extends SlpwViewHolderBase> extends BaseAdapter {
    private List<T> list;

    public void setList(List<T> list) {
        this.list = list;
        // The new list must be non-null, because getCount reads its size.
        notifyDataSetChanged();
    }

    private Context context;
    private ISlpwCallback<T> callback;
    private ListView listView;

    public SlpwBaseAdapter(List<T> pList, Context mContext, ISlpwCallback<T> mCallback, ListView mListView) {
        list = pList;
        context = mContext;
        callback = mCallback;
        listView = mListView;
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
        // The id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SlpwViewHolderBase viewHolder = null;

        if (convertView != null) {
            // Recycled views are expected to carry the holder set when they were first created.
            viewHolder = (SlpwViewHolderBase) convertView.getTag();
        } else {
            convertView = getCustomView();
            // A custom view is used only if its tag is a holder; otherwise it is dropped and the
            // default item layout is inflated.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof SlpwViewHolderBase)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_slpw_item, null);
                viewHolder = getCustomViewHolder();
                if (viewHolder == null) {
                    viewHolder = new SlpwViewHolderBase();
                }
                // The holder's text view always comes from the default layout's TvSlpw, whether
                // the holder is custom or the base one.
                viewHolder.SlpwTv = (TextView) convertView.findViewById(R.id.TvSlpw);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SlpwViewHolderBase) convertView.getTag();
            }
        }

        setViewHolder(viewHolder, list, position);
        return convertView;
    }

    protected void setViewHolder(SlpwViewHolderBase viewHolder, final List<T> list, int position) {
        // A null value is shown as "--".
        viewHolder.SlpwTv.setText(list.get(position).getValue() != null ? list.get(position).getValue() : "--");
        if (listView != null) {
            // Every bound row replaces the list's click listener, and the latest one reads from
            // the list it was bound with. The callback must be non-null when a click arrives.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    callback.callback(list.get(pos));
                }

            });
        }
    }

    protected abstract View getCustomView();

    protected abstract SlpwViewHolderBase getCustomViewHolder();
}
