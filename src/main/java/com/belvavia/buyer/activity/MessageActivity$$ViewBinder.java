/*
 * Binds MessageActivity's list and empty-state fields, assigning the ll_noData layout to
 * mLlNoData, and unbind nulls both fields so the activity drops its view references.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class MessageActivity$$ViewBinder<T extends com.belvavia.buyer.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required; a missing id or a wrong view type fails here with the field
        // named in the message.
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.mListView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'mLlNoData'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mLlNoData = null;
    }
}
