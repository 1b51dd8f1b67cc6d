/*
 * Binds the FilterBrandView with id mFilterBrand into SelectBrandForLikeActivity's field for
 * ButterKnife, failing at bind time if the layout has no such view; unbind clears the field.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.filter.FilterBrandView;

public class SelectBrandForLikeActivity$$ViewBinder<T extends SelectBrandForLikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFilterBrand, "field 'mFilterBrand'");
    target.mFilterBrand = finder.castView(view, R.id.mFilterBrand, "field 'mFilterBrand'");
  }

  @Override public void unbind(T target) {
    target.mFilterBrand = null;
  }
}
