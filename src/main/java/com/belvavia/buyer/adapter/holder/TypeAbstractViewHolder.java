/*
 * Generic base for RecyclerView row holders: the constructor hands the row view to
 * RecyclerView.ViewHolder, and subclasses fill that view from one item in bindHolder, which also
 * receives the row index and the adapter's row count.
 */
package com.belvavia.buyer.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the RecyclerView holders: each one binds a row of type T.
 */
public abstract class TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {

    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * position is the row's index and maxPosition the number of rows in the adapter.
     */
    public abstract void bindHolder(T t, int position, int maxPosition);
}
