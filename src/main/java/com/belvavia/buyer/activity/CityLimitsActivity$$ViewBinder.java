/*
 * Puts the city limits list, the sliding cursor view and the radio group of level buttons from the
 * layout into the fields of a CityLimitsActivity, each looked up by id. The cursor is kept as a
 * plain View, so it is not cast. Unbind sets all three fields to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CityLimitsActivity$$ViewBinder<T extends CityLimitsActivity> implements ButterKnife.ViewBinder<T> {
 @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = finder.findRequiredView(source, R.id.lvCityLimits, "field 'lvCityLimits'");
  target.lvCityLimits = finder.castView(view, R.id.lvCityLimits, "field 'lvCityLimits'");
  view = finder.findRequiredView(source, R.id.viewCursor, "field 'viewCursor'");
  target.viewCursor = view;
  view = finder.findRequiredView(source, R.id.rgpGuo, "field 'rgpGuo'");
  target.rgpGuo = finder.castView(view, R.id.rgpGuo, "field 'rgpGuo'");
 }

 @Override public void unbind(T target) {
  target.lvCityLimits = null;
  target.viewCursor = null;
  target.rgpGuo = null;
 }
}
