/*
 * ButterKnife binding for the series row holder: bind finds the required mTvSeries view in the
 * source, casts it to TextView and assigns it; unbind sets the field back to null.
 */
package com.belvavia.buyer.custom.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class FilterSeriesAdapter$ViewHolder$$ViewBinder<T extends FilterSeriesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvSeries, "field 'mTvSeries'");
    target.mTvSeries = (TextView) finder.castView(view, R.id.mTvSeries, "field 'mTvSeries'");
  }

  @Override public void unbind(T target) {
    target.mTvSeries = null;
  }
}
