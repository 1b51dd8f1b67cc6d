/*
 * Binds the four view fields of CheckEmissionCityResultActivity to required views found by
 * resource id and casts each one to its field type. Binding fails with the quoted field name if a
 * view is missing or of another type. unbind clears the same four fields to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckEmissionCityResultActivity$$ViewBinder<T extends CheckEmissionCityResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local view is reused for each lookup. The list view bound last is the one the activity
    // later gives its adapter.
    View view;
    view = finder.findRequiredView(source, R.id.tvEmissionStandard, "field 'tvEmissionStandard'");
    target.tvEmissionStandard = (TextView) finder.castView(view, R.id.tvEmissionStandard, "field 'tvEmissionStandard'");
    view = finder.findRequiredView(source, R.id.tvEmissionCity, "field 'tvEmissionCity'");
    target.tvEmissionCity = (TextView) finder.castView(view, R.id.tvEmissionCity, "field 'tvEmissionCity'");
    view = finder.findRequiredView(source, R.id.tvStanderTitle, "field 'tvStanderTitle'");
    target.tvStanderTitle = (TextView) finder.castView(view, R.id.tvStanderTitle, "field 'tvStanderTitle'");
    view = finder.findRequiredView(source, R.id.lvVehicleAdministration, "field 'lvVehicleAdministration'");
    target.lvVehicleAdministration = (ListView) finder.castView(view, R.id.lvVehicleAdministration, "field 'lvVehicleAdministration'");
  }

  @Override
  public void unbind(T target) {
    target.tvEmissionStandard = null;
    target.tvEmissionCity = null;
    target.tvStanderTitle = null;
    target.lvVehicleAdministration = null;
  }
}
