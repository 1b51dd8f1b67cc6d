/*
 * Binds the fragment's mListView field to the view with id mLvBidCar, throwing if that view is
 * absent, and sets the field back to null on unbind so the fragment stops holding the view.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class BidCarListFragment$$ViewBinder<T extends BidCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
