/*
 * Binds six views of IntegralDetailActivity to its fields by resource id, and clears them again.
 * bind looks each view up with findRequiredView, which throws and names the quoted field if the id
 * is absent from source, then casts the view to the field's type. unbind sets the same six fields
 * to null, so the activity holds no views after unbinding.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class IntegralDetailActivity$$ViewBinder<T extends com.belvavia.buyer.activity.IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.mRgIntegral, "field 'mRgIntegral'");
    target.mRgIntegral = finder.castView(view, R.id.mRgIntegral, "field 'mRgIntegral'");
    view = finder.findRequiredView(source, R.id.mTvLeftAmount, "field 'mTvLeftAmount'");
    target.mTvLeftAmount = finder.castView(view, R.id.mTvLeftAmount, "field 'mTvLeftAmount'");
    view = finder.findRequiredView(source, R.id.mTvRightAmount, "field 'mTvRightAmount'");
    target.mTvRightAmount = finder.castView(view, R.id.mTvRightAmount, "field 'mTvRightAmount'");
    view = finder.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom'");
    target.ivBottom = finder.castView(view, R.id.iv_bottom, "field 'ivBottom'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so a new binding needs a line in both methods.
    target.mRgIntegral = null;
    target.mTvLeftAmount = null;
    target.mTvRightAmount = null;
    target.ivBottom = null;
    target.tvBottom = null;
    target.llBottom = null;
  }
}
