/*
 * Looks up five views by id in the given source, casts each to the type of the matching field on a
 * CompleteAuthenticationFragment and stores it there; unbind then clears those same five fields.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class CompleteAuthenticationFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.CompleteAuthenticationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView throws, and the quoted field text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.mBtnCertification, "field 'mBtnCertification'");
    target.mBtnCertification = finder.castView(view, R.id.mBtnCertification, "field 'mBtnCertification'");
    view = finder.findRequiredView(source, R.id.mBtnRecharge, "field 'mBtnRecharge'");
    target.mBtnRecharge = finder.castView(view, R.id.mBtnRecharge, "field 'mBtnRecharge'");
    view = finder.findRequiredView(source, R.id.mBtnLookCar, "field 'mBtnLookCar'");
    target.mBtnLookCar = finder.castView(view, R.id.mBtnLookCar, "field 'mBtnLookCar'");
    view = finder.findRequiredView(source, R.id.mTvTel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.mTvTel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.mIvTips, "field 'mIvTips'");
    target.mIvTips = finder.castView(view, R.id.mIvTips, "field 'mIvTips'");
  }

  /**
   * Each field set in bind is nulled here, so the fragment stops holding these views and any later
   * access to them sees null.
   */
  @Override public void unbind(T target) {
    target.mBtnCertification = null;
    target.mBtnRecharge = null;
    target.mBtnLookCar = null;
    target.mTvTel = null;
    target.mIvTips = null;
  }
}
