/*
 * Wires a ServiceAdminRateActivity to its layout. bind looks up three views by id and stores them
 * in the activity's fields, then attaches click listeners that forward taps on the main container
 * to hide and taps on the rate button to postRate. unbind clears only the three view fields, and
 * the listeners stay on their views.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.RateView;

public class ServiceAdminRateActivity$$ViewBinder<T extends ServiceAdminRateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.mRateView, "field 'mRateView'");
    target.mRateView = finder.castView(view, R.id.mRateView, "field 'mRateView'");
    view = finder.findRequiredView(source, R.id.mEtRateRemarks, "field 'mEtRateRemarks'");
    target.mEtRateRemarks = finder.castView(view, R.id.mEtRateRemarks, "field 'mEtRateRemarks'");
    view = finder.findRequiredView(source, R.id.mTvServiceConstruction, "field 'mTvServiceConstruction'");
    target.mTvServiceConstruction = finder.castView(view, R.id.mTvServiceConstruction, "field 'mTvServiceConstruction'");
    view = finder.findRequiredView(source, R.id.mLlRateMain, "method 'hide'");
    // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.hide();
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnRate, "method 'postRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postRate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRateView = null;
    target.mEtRateRemarks = null;
    target.mTvServiceConstruction = null;
  }
}
