/*
 * Connects the four views of the province-and-city screen to SelectCityActivity's fields by
 * resource id. bind looks up each view in the source and casts it to the field's type, failing
 * with the given field description if a view is missing or has the wrong type. unbind clears the
 * same fields.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class SelectCityActivity$$ViewBinder<T extends com.belvavia.buyer.activity.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvProvince, "field 'lvProvince'");
    target.lvProvince = (ListView) finder.castView(view, R.id.lvProvince, "field 'lvProvince'");
    view = finder.findRequiredView(source, R.id.lvCity, "field 'lvCity'");
    target.lvCity = (ListView) finder.castView(view, R.id.lvCity, "field 'lvCity'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to those views.
   */
  @Override
  public void unbind(T target) {
    target.lvProvince = null;
    target.lvCity = null;
    target.viewLine = null;
    target.tvMessage = null;
  }
}
