/*
 * Supplies the count, item and id parts of BaseAdapter for list adapters whose rows can expand,
 * and leaves getView to subclasses. The constructor only stores its four arguments in protected
 * fields, and the only one this class reads is the raw list.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of list adapters whose rows can show an expandable part. Subclasses inflate and bind the
 * rows in getView and read list and context directly.
 */
public abstract class ExpandBaseAdapter extends BaseAdapter {

    /**
     * Raw list, kept by reference. Subclasses cast the elements.
     */
    protected List list;
    protected Context context;
    /**
     * Layout or part of the row that expands, as given by the subclass.
     */
    protected int expandLayout;
    /**
     * Whether the expandable part is shown.
     */
    protected boolean isShow;

    public ExpandBaseAdapter(List list, Context context, int expandLayout, boolean isShow) {
        this.list = list;
        this.context = context;
        this.expandLayout = expandLayout;
        this.isShow = isShow;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never reached with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }
}
