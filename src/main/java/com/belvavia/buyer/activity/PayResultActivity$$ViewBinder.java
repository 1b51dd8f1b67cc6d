/*
 * Binds PayResultActivity's back button field to its view by id, throwing if that view is missing,
 * and sets it to null on unbind.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class PayResultActivity$$ViewBinder<T extends com.belvavia.buyer.activity.PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBtnBackList, "field 'mBtnBackList'");
    target.mBtnBackList = finder.castView(view, R.id.mBtnBackList, "field 'mBtnBackList'");
  }

  @Override public void unbind(T target) {
    target.mBtnBackList = null;
  }
}
