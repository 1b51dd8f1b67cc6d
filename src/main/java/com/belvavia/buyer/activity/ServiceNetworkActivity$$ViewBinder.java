/*
 * Binds the single list view of ServiceNetworkActivity by id into mLvList and clears that field
 * again on unbind; a layout without that id makes bind fail.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class ServiceNetworkActivity$$ViewBinder<T extends ServiceNetworkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvList, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.mLvList, "field 'mLvList'");
  }

  @Override public void unbind(T target) {
    target.mLvList = null;
  }
}
