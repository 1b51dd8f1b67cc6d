/*
 * Binds the list view with id lv_recommend into RecommendListFragment's lvRecommend field for
 * ButterKnife, and sets it back to null on unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class RecommendListFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.RecommendListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recommend, "field 'lvRecommend'");
    target.lvRecommend = finder.castView(view, R.id.lv_recommend, "field 'lvRecommend'");
  }

  @Override public void unbind(T target) {
    target.lvRecommend = null;
  }
}
