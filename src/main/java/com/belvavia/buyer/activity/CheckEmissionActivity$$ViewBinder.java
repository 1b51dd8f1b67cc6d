/*
 * Binds the seven view fields of CheckEmissionActivity to views found by resource id, and clears
 * them again. bind runs each lookup through findRequiredView and then castView, so a missing view
 * or a view of the wrong type fails during binding, with the quoted field name in the message.
 * unbind sets every bound field back to null, so the target no longer holds the views after
 * teardown.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckEmissionActivity$$ViewBinder<T extends CheckEmissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds the required view, then casts
    // it to the declared type of the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.etBrand, "field 'etBrand'");
    target.etBrand = (EditText) finder.castView(view, R.id.etBrand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.tvCityEmissionStandards, "field 'tvCityEmissionStandards'");
    target.tvCityEmissionStandards = (TextView) finder.castView(view, R.id.tvCityEmissionStandards, "field 'tvCityEmissionStandards'");
    view = finder.findRequiredView(source, R.id.tvEmissionLimit, "field 'tvEmissionLimit'");
    target.tvEmissionLimit = (TextView) finder.castView(view, R.id.tvEmissionLimit, "field 'tvEmissionLimit'");
    view = finder.findRequiredView(source, R.id.btnCheckEmission, "field 'btnCheckEmission'");
    target.btnCheckEmission = (Button) finder.castView(view, R.id.btnCheckEmission, "field 'btnCheckEmission'");
    view = finder.findRequiredView(source, R.id.btnEmssionHistory, "field 'btnEmssionHistory'");
    target.btnEmssionHistory = (Button) finder.castView(view, R.id.btnEmssionHistory, "field 'btnEmssionHistory'");
    view = finder.findRequiredView(source, R.id.btnAttention, "field 'btnAttention'");
    target.btnAttention = (Button) finder.castView(view, R.id.btnAttention, "field 'btnAttention'");
    view = finder.findRequiredView(source, R.id.ivHelp, "field 'ivHelp'");
    target.ivHelp = (ImageView) finder.castView(view, R.id.ivHelp, "field 'ivHelp'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields that bind assigned, in the same order.
    target.etBrand = null;
    target.tvCityEmissionStandards = null;
    target.tvEmissionLimit = null;
    target.btnCheckEmission = null;
    target.btnEmssionHistory = null;
    target.btnAttention = null;
    target.ivHelp = null;
  }
}
