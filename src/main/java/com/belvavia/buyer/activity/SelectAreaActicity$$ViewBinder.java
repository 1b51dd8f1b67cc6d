/*
 * Connects SelectAreaActicity to its layout for ButterKnife. bind looks up the area filter view
 * and the empty-state ViewStub by id and stores them in the activity's fields. It then routes
 * clicks on the reset and confirm buttons to reArea and confirm. unbind clears only the two view
 * fields; the click listeners stay on the buttons.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.filter.FilterAreaView;

public class SelectAreaActicity$$ViewBinder<T extends SelectAreaActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFilterArea, "field 'mFilterArea'");
    target.mFilterArea = finder.castView(view, R.id.mFilterArea, "field 'mFilterArea'");
    view = finder.findRequiredView(source, R.id.mVsEmpty, "field 'mVsEmpty'");
    target.mVsEmpty = finder.castView(view, R.id.mVsEmpty, "field 'mVsEmpty'");
    view = finder.findRequiredView(source, R.id.mBtnReArea, "method 'reArea'");
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // quick double tap runs reArea once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reArea();
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnConfirmArea, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFilterArea = null;
    target.mVsEmpty = null;
  }
}
