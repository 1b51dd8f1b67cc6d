/*
 * Binds the pull-to-refresh list with id mLvBidCar to the fragment's mListView field and clears
 * that field on unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class ExchangeIntegralFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.ExchangeIntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field have different names; the error text names the field.
    view = finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
