/*
 * Attaches VersionActivity's six view fields to their ids in the layout; bind looks up and casts
 * each one, and unbind sets all six back to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class VersionActivity$$ViewBinder<T extends com.belvavia.buyer.activity.VersionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is absent from the layout.
    view = finder.findRequiredView(source, R.id.mTvTopVersionCode, "field 'mTvTopVersionCode'");
    target.mTvTopVersionCode = finder.castView(view, R.id.mTvTopVersionCode, "field 'mTvTopVersionCode'");
    view = finder.findRequiredView(source, R.id.mTvTopVersionContent, "field 'mTvTopVersionContent'");
    target.mTvTopVersionContent = finder.castView(view, R.id.mTvTopVersionContent, "field 'mTvTopVersionContent'");
    view = finder.findRequiredView(source, R.id.mTvBottemVersionCode, "field 'mTvBottemVersionCode'");
    target.mTvBottemVersionCode = finder.castView(view, R.id.mTvBottemVersionCode, "field 'mTvBottemVersionCode'");
    view = finder.findRequiredView(source, R.id.mTvBottemVersionContent, "field 'mTvBottemVersionContent'");
    target.mTvBottemVersionContent = finder.castView(view, R.id.mTvBottemVersionContent, "field 'mTvBottemVersionContent'");
    // mBtnUpdate gets no listener here; VersionActivity sets its own in initListener.
    view = finder.findRequiredView(source, R.id.mBtnUpdate, "field 'mBtnUpdate'");
    target.mBtnUpdate = finder.castView(view, R.id.mBtnUpdate, "field 'mBtnUpdate'");
    // mViewVersionLine is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.mViewVersionLine, "field 'mViewVersionLine'");
    target.mViewVersionLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvTopVersionCode = null;
    target.mTvTopVersionContent = null;
    target.mTvBottemVersionCode = null;
    target.mTvBottemVersionContent = null;
    target.mBtnUpdate = null;
    target.mViewVersionLine = null;
  }
}
