/*
 * Binds the area checkbox from an inflated grid item into a FilterAreaGridViewAdapter.ViewHolder,
 * and sets that field back to null on unbind.
 */
package com.belvavia.buyer.custom.filter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class FilterAreaGridViewAdapter$ViewHolder$$ViewBinder<T extends FilterAreaGridViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the layout has no R.id.mCbFilterAreaLocation view, findRequiredView throws an error
    // naming the field instead of leaving it unset.
    view = finder.findRequiredView(source, R.id.mCbFilterAreaLocation, "field 'mCbFilterAreaLocation'");
    target.mCbFilterAreaLocation = finder.castView(view, R.id.mCbFilterAreaLocation, "field 'mCbFilterAreaLocation'");
  }

  @Override public void unbind(T target) {
    target.mCbFilterAreaLocation = null;
  }
}
