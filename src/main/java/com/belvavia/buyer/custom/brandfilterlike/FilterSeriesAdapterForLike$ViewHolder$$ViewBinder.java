/*
 * Binds the series text view from an inflated row into a FilterSeriesAdapterForLike.ViewHolder,
 * and clears that reference again on unbind.
 */
package com.belvavia.buyer.custom.brandfilterlike;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class FilterSeriesAdapterForLike$ViewHolder$$ViewBinder<T extends FilterSeriesAdapterForLike.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the layout has no R.id.mTvSeries view, findRequiredView throws an error that names the
    // field, so the field is never left half set.
    view = finder.findRequiredView(source, R.id.mTvSeries, "field 'mTvSeries'");
    target.mTvSeries = finder.castView(view, R.id.mTvSeries, "field 'mTvSeries'");
  }

  @Override public void unbind(T target) {
    target.mTvSeries = null;
  }
}
