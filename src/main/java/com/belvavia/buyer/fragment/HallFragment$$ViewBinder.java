/*
 * Connects the fragment's mUptrHall field to the sticky pull-to-refresh view with the same id, and
 * nulls that field on unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.pulltorefresh.UltraStickyPullToRefresh;

public class HallFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.HallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mUptrHall, "field 'mUptrHall'");
    target.mUptrHall = (UltraStickyPullToRefresh) finder.castView(view, R.id.mUptrHall, "field 'mUptrHall'");
  }

  @Override public void unbind(T target) {
    target.mUptrHall = null;
  }
}
