/*
 * Connects AuctionHallFragment to its layout: bind looks up the required view mLvBidCar in source,
 * casts it to PullToRefreshListView and stores it in mListView; unbind nulls that field so the
 * view can be released.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class AuctionHallFragment$$ViewBinder<T extends AuctionHallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mLvBidCar, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.mLvBidCar, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
