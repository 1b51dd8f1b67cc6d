/*
 * Binds HitTheCarActivity's vehicle list and its empty-state text view from the inflated layout,
 * and routes clicks on that text view to the activity's EmptyAuction retry method. unbind clears
 * both fields so the activity no longer holds the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class HitTheCarActivity$$ViewBinder<T extends HitTheCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mLvHitTheCar, "field 'mLvHitTheCar'");
    target.mLvHitTheCar = finder.castView(view, R.id.mLvHitTheCar, "field 'mLvHitTheCar'");
    view = finder.findRequiredView(source, R.id.mTvEmptyAuction, "field 'mTvEmptyAuction' and method 'EmptyAuction'");
    target.mTvEmptyAuction = finder.castView(view, R.id.mTvEmptyAuction, "field 'mTvEmptyAuction'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap sends one retry request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.EmptyAuction();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvHitTheCar = null;
    target.mTvEmptyAuction = null;
  }
}
