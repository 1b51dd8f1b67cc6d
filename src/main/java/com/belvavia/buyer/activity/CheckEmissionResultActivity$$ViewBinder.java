/*
 * Binds the one list view, lvEmissionResult, of the result activity from the layout as a required
 * view, and clears that field on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CheckEmissionResultActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CheckEmissionResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvEmissionResult, "field 'lvEmissionResult'");
    target.lvEmissionResult = finder.<ListView>castView(view, R.id.lvEmissionResult, "field 'lvEmissionResult'");
  }

  @Override public void unbind(T target) {
    target.lvEmissionResult = null;
  }
}
