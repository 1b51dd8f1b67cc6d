/*
 * Binds the FilterView with id mFilterPickCar into PickCarActivity.mFilterPickCar for ButterKnife,
 * failing when the layout lacks that view, and nulls the field on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.FilterView;

public class PickCarActivity$$ViewBinder<T extends PickCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFilterPickCar, "field 'mFilterPickCar'");
    target.mFilterPickCar = finder.castView(view, R.id.mFilterPickCar, "field 'mFilterPickCar'");
  }

  @Override public void unbind(T target) {
    target.mFilterPickCar = null;
  }
}
