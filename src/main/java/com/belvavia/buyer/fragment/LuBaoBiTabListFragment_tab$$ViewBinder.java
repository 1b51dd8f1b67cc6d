/*
 * Wires the record-list fragment's five views from its layout. bind fetches each view by id
 * through the ButterKnife finder and casts it to the field's type (ListView, ImageView, TextView,
 * LinearLayout, SmartRefreshLayout), and unbind sets every field back to null.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuBaoBiTabListFragment_tab$$ViewBinder<T extends LuBaoBiTabListFragment_tab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id list_view fills the field listView and ll_noData fills llNoData. The quoted name is
    // the one reported if a required view is missing.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.mIvNoData, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.mIvNoData, "field 'mIvNoData'");
    view = finder.findRequiredView(source, R.id.mIvNoDataText, "field 'mIvNoDataText'");
    target.mIvNoDataText = finder.castView(view, R.id.mIvNoDataText, "field 'mIvNoDataText'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_noData, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mLvCard, "field 'mLvCard'");
    target.mLvCard = finder.castView(view, R.id.mLvCard, "field 'mLvCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding on to views after unbinding.
    target.listView = null;
    target.mIvNoData = null;
    target.mIvNoDataText = null;
    target.llNoData = null;
    target.mLvCard = null;
  }
}
