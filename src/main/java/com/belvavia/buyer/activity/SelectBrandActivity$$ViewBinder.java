/*
 * Binds the brand filter view with id mFbvSelectBrand into SelectBrandActivity's field for
 * ButterKnife, and unbind sets it back to null. findRequiredView fails at bind time if the layout
 * has no view with that id.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.brandfilterlike.FilterBrandViewForLike;

public class SelectBrandActivity$$ViewBinder<T extends SelectBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFbvSelectBrand, "field 'mFbvSelectBrand'");
    target.mFbvSelectBrand = finder.castView(view, R.id.mFbvSelectBrand, "field 'mFbvSelectBrand'");
  }

  @Override public void unbind(T target) {
    target.mFbvSelectBrand = null;
  }
}
