/*
 * Binds the group title text view and the nested location grid from an inflated row into a
 * FilterAreaListViewAdapter.ViewHolder. On unbind it clears both references.
 */
package com.belvavia.buyer.custom.filter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class FilterAreaListViewAdapter$ViewHolder$$ViewBinder<T extends FilterAreaListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required view must be in the layout, or findRequiredView throws an error naming the
    // missing field.
    view = finder.findRequiredView(source, R.id.mTvFilterAreaTitle, "field 'mTvFilterAreaTitle'");
    target.mTvFilterAreaTitle = finder.castView(view, R.id.mTvFilterAreaTitle, "field 'mTvFilterAreaTitle'");
    view = finder.findRequiredView(source, R.id.mGvFilterArea, "field 'mGvFilterArea'");
    target.mGvFilterArea = finder.castView(view, R.id.mGvFilterArea, "field 'mGvFilterArea'");
  }

  @Override public void unbind(T target) {
    target.mTvFilterAreaTitle = null;
    target.mGvFilterArea = null;
  }
}
