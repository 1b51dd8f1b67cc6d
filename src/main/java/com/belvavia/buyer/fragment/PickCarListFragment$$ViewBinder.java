/*
 * Binds the single list view with id mLvBidCar into PickCarListFragment's mListView field for
 * ButterKnife, and sets it back to null on unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class PickCarListFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.PickCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
