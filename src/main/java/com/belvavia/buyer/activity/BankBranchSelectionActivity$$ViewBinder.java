/*
 * Binds three fields of BankBranchSelectionActivity to views by id and sends clicks on the search
 * icon to onViewClicked; unbind nulls the same three fields.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class BankBranchSelectionActivity$$ViewBinder<T extends BankBranchSelectionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLvType, "field 'mLvType'");
    target.mLvType = finder.castView(view, R.id.mLvType, "field 'mLvType'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.imv_search, "field 'imvSearch' and method 'onViewClicked'");
    target.imvSearch = finder.castView(view, R.id.imv_search, "field 'imvSearch'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap on the icon starts one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLvType = null;
    target.edtSearch = null;
    target.imvSearch = null;
  }
}
