/*
 * Looks up the view with id mLvBidCar and assigns it to the fragment's mListView field.
 * findRequiredView fails when the layout lacks that view. unbind sets the field back to null.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class AttentionCarFragment$$ViewBinder<T extends AttentionCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
