/*
 * Binds AuctionHallActivity's mFilterPickCar field to the view with id mFilterPickCar in bind, and
 * clears that field again in unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class AuctionHallActivity$$ViewBinder<T extends AuctionHallActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing from the layout, and names this field in its
    // message.
    view = finder.findRequiredView(source, R.id.mFilterPickCar, "field 'mFilterPickCar'");
    target.mFilterPickCar = finder.castView(view, R.id.mFilterPickCar, "field 'mFilterPickCar'");
  }

  @Override public void unbind(T target) {
    target.mFilterPickCar = null;
  }
}
