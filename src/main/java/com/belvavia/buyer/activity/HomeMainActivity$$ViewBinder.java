/*
 * Binds the home screen's radio group and its four tab buttons from the inflated layout, each by
 * its id. It sets no listeners, because HomeMainActivity attaches the checked-change listener
 * itself in initListener. unbind sets all five fields back to null so the activity no longer holds
 * the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class HomeMainActivity$$ViewBinder<T extends HomeMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRgHome, "field 'mRgHome'");
    target.mRgHome = finder.castView(view, R.id.mRgHome, "field 'mRgHome'");
    view = finder.findRequiredView(source, R.id.mRbHome, "field 'mRbHome'");
    target.mRbHome = finder.castView(view, R.id.mRbHome, "field 'mRbHome'");
    view = finder.findRequiredView(source, R.id.mRbHall, "field 'mRbHall'");
    target.mRbHall = finder.castView(view, R.id.mRbHall, "field 'mRbHall'");
    view = finder.findRequiredView(source, R.id.mRbCenter, "field 'mRbCenter'");
    target.mRbCenter = finder.castView(view, R.id.mRbCenter, "field 'mRbCenter'");
    view = finder.findRequiredView(source, R.id.mRbMore, "field 'mRbMore'");
    target.mRbMore = finder.castView(view, R.id.mRbMore, "field 'mRbMore'");
  }

  @Override public void unbind(T target) {
    target.mRgHome = null;
    target.mRbHome = null;
    target.mRbHall = null;
    target.mRbCenter = null;
    target.mRbMore = null;
  }
}
