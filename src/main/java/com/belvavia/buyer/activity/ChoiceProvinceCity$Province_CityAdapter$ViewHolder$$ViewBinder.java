/*
 * Fills the one text view field of a province/city row holder by looking it up by id and casting
 * it. Unbind clears that field so the holder no longer refers to the row view.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class ChoiceProvinceCity$Province_CityAdapter$ViewHolder$$ViewBinder<T extends ChoiceProvinceCity.Province_CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
 @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = finder.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity'");
  target.tvProvinceCity = finder.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'");
 }

 @Override public void unbind(T target) {
  target.tvProvinceCity = null;
 }
}
