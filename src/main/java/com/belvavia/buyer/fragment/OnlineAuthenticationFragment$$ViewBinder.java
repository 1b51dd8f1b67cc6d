/*
 * Binds and unbinds the four views of OnlineAuthenticationFragment for ButterKnife. bind looks up
 * each required view by id in source and casts it into the matching target field. unbind sets the
 * same four fields back to null, so the fragment keeps no view references after unbinding.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class OnlineAuthenticationFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.OnlineAuthenticationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing, so each of
    // these ids must be present in the layout being bound.
    view = finder.findRequiredView(source, R.id.mBtnFinish, "field 'mBtnFinish'");
    target.mBtnFinish = finder.castView(view, R.id.mBtnFinish, "field 'mBtnFinish'");
    view = finder.findRequiredView(source, R.id.mTvAgreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.mTvAgreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.mCbAgreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.mCbAgreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.mTvTel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.mTvTel, "field 'mTvTel'");
  }

  @Override public void unbind(T target) {
    target.mBtnFinish = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;
    target.mTvTel = null;
  }
}
