/*
 * Looks up the mileage list view by id on bind and casts it into lvMileage, then nulls that field
 * on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AssessmentMileageActivity$$ViewBinder<T extends AssessmentMileageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMileage, "field 'lvMileage'");
    target.lvMileage = finder.castView(view, R.id.lvMileage, "field 'lvMileage'");
  }

  @Override public void unbind(T target) {
    target.lvMileage = null;
  }
}
