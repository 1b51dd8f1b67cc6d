/*
 * Binds the auction checkbox from an inflated grid item into an AuctionListAdapter.ViewHolder, and
 * sets that field back to null on unbind.
 */
package com.belvavia.buyer.custom.filter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class AuctionListAdapter$ViewHolder$$ViewBinder<T extends AuctionListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the layout has no R.id.mCbFilterAuctionList view, findRequiredView throws an error naming
    // the field instead of leaving it unset.
    view = finder.findRequiredView(source, R.id.mCbFilterAuctionList, "field 'mCbFilterAuctionList'");
    target.mCbFilterAuctionList = finder.castView(view, R.id.mCbFilterAuctionList, "field 'mCbFilterAuctionList'");
  }

  @Override public void unbind(T target) {
    target.mCbFilterAuctionList = null;
  }
}
