/*
 * Connects TopUpActivity's annotated fields to the views in its layout, and sends clicks on two of
 * those views to its onViewClicked handler. bind looks up each id in source, casts the view to the
 * field's type and stores it on target. unbind clears the same five fields so the activity stops
 * holding the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class TopUpActivity$$ViewBinder<T extends com.belvavia.buyer.activity.TopUpActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description rather than returning null, so every id
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.rb_bao_zheng_jin, "field 'rbBaoZhengJin'");
    target.rbBaoZhengJin = finder.castView(view, R.id.rb_bao_zheng_jin, "field 'rbBaoZhengJin'");
    view = finder.findRequiredView(source, R.id.rb_ya_jin, "field 'rbYaJin'");
    target.rbYaJin = finder.castView(view, R.id.rb_ya_jin, "field 'rbYaJin'");
    view = finder.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.mBtnSure, "field 'mBtnSure'");
    // This button and tvToDetail both send clicks to the same onViewClicked, which tells them
    // apart by view id; the debouncing listener drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'onViewClicked'");
    target.tvToDetail = finder.castView(view, R.id.tv_to_detail, "field 'tvToDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMoney = null;
    target.rbBaoZhengJin = null;
    target.rbYaJin = null;
    target.mBtnSure = null;
    target.tvToDetail = null;
  }
}
