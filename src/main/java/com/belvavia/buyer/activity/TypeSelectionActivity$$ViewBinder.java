/*
 * Binds TypeSelectionActivity's single list field to the mLvType view in its layout, failing if
 * the id is missing, and clears the field again on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belvavia.buyer.R;

public class TypeSelectionActivity$$ViewBinder<T extends com.belvavia.buyer.activity.TypeSelectionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvType, "field 'mLvType'");
    target.mLvType = finder.castView(view, R.id.mLvType, "field 'mLvType'");
  }

  @Override public void unbind(T target) {
    target.mLvType = null;
  }
}
