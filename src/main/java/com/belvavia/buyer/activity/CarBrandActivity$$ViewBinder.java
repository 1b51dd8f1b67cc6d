/*
 * Binds the five views of a CarBrandActivity layout to its public fields and clears them again.
 * bind looks up each required view by id in the source through the finder and casts it to the
 * field's type. unbind nulls the same five fields, so the activity keeps no view references after
 * unbinding.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

@SuppressWarnings("ALL")
public class CarBrandActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.dialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.lvCarBrand, "field 'lvCarBrand'");
    target.lvCarBrand = finder.castView(view, R.id.lvCarBrand, "field 'lvCarBrand'");
    view = finder.findRequiredView(source, R.id.lvCarSerial, "field 'lvCarSerial'");
    target.lvCarSerial = finder.castView(view, R.id.lvCarSerial, "field 'lvCarSerial'");
    view = finder.findRequiredView(source, R.id.lvCarModels, "field 'lvCarModels'");
    target.lvCarModels = finder.castView(view, R.id.lvCarModels, "field 'lvCarModels'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvDialog = null;
    target.sideBar = null;
    target.lvCarBrand = null;
    target.lvCarSerial = null;
    target.lvCarModels = null;
  }
}
