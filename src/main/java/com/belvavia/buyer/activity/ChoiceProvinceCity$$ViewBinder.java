/*
 * Puts the province and city list views from a layout into the two fields of a ChoiceProvinceCity
 * activity. Each view is looked up by id as a required view, then cast into its field. Unbind sets
 * both fields back to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class ChoiceProvinceCity$$ViewBinder<T extends ChoiceProvinceCity> implements ButterKnife.ViewBinder<T> {
 @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = finder.findRequiredView(source, R.id.lv_province, "field 'lvProvince'");
  target.lvProvince = finder.castView(view, R.id.lv_province, "field 'lvProvince'");
  view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
  target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
 }

 @Override public void unbind(T target) {
  target.lvProvince = null;
  target.lvCity = null;
 }
}
