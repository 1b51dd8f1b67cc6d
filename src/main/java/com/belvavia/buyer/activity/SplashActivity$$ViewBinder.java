/*
 * Binds the splash root layout by id into mRlSplash, failing if the layout lacks it, and nulls the
 * field again on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRlSplash, "field 'mRlSplash'");
    target.mRlSplash = finder.castView(view, R.id.mRlSplash, "field 'mRlSplash'");
  }

  @Override public void unbind(T target) {
    target.mRlSplash = null;
  }
}
