/*
 * Finds the PullToRefreshListView with id mLvBidCar in the source and stores it in a
 * CouponListFragment's mListView, failing if the id is missing; unbind sets that field back to
 * null.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class CouponListFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.CouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
