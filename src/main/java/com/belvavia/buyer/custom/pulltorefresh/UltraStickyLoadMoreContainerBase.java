/*
 * Changes only where the base class's scroll listener goes: onto the StickyListHeadersListView
 * returned by retrieveSticky instead of the AbsListView. The subclass still supplies the
 * AbsListView that footers are added to. retrieveSticky must return a view already in place when
 * onFinishInflate runs.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Load-more container around a StickyListHeadersListView. The scroll listener goes on the sticky
 * view, which passes the events on after moving its headers; footers go on the wrapped ListView.
 */
public abstract class UltraStickyLoadMoreContainerBase extends UltraLoadMoreContainerBase {

    public UltraStickyLoadMoreContainerBase(Context context) {
        super(context);
    }

    public UltraStickyLoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void installScrollListener(AbsListView.OnScrollListener listener) {
        retrieveSticky().setOnScrollListener(listener);
    }

    protected abstract StickyListHeadersListView retrieveSticky();
}
