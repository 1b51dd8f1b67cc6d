/*
 * Copies view references from an inflated operating-list row into the fields of
 * OperatingListViewAdapter.ViewHolder, and clears them again. bind looks up each of the row's 19
 * view ids with findRequiredView. It then casts each view with castView to the type of the
 * matching holder field. unbind sets the same 19 fields back to null. ButterKnife.bind in the
 * holder's constructor is what reaches bind, so every id listed here must exist in the inflated
 * row layout.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type bound T only requires an OperatingListViewAdapter.ViewHolder, so subclasses of the
 * holder are filled by the same code. The four fields without a public modifier can still be
 * assigned because this binder is in the holder's package.
 */
public class OperatingListViewAdapter$ViewHolder$$ViewBinder<T extends OperatingListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and finder searches it. The string passed
   * with each id only names the field in the error raised by findRequiredView or castView when a
   * view is absent or of the wrong type. So a layout missing any one of these ids fails at bind
   * time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDeductionMoneyTitle, "field 'tvDeductionMoneyTitle'");
    target.tvDeductionMoneyTitle = finder.castView(view, R.id.tvDeductionMoneyTitle, "field 'tvDeductionMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tvDeductionTimeTitle, "field 'tvDeductionTimeTitle'");
    target.tvDeductionTimeTitle = finder.castView(view, R.id.tvDeductionTimeTitle, "field 'tvDeductionTimeTitle'");
    view = finder.findRequiredView(source, R.id.tvDeductionReasonTitle, "field 'tvDeductionReasonTitle'");
    target.tvDeductionReasonTitle = finder.castView(view, R.id.tvDeductionReasonTitle, "field 'tvDeductionReasonTitle'");
    view = finder.findRequiredView(source, R.id.tvOperating, "field 'tvOperating'");
    target.tvOperating = finder.castView(view, R.id.tvOperating, "field 'tvOperating'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvOperatinDate, "field 'tvOperatinDate'");
    target.tvOperatinDate = finder.castView(view, R.id.tvOperatinDate, "field 'tvOperatinDate'");
    view = finder.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.tvDeductionMoney, "field 'tvDeductionMoney'");
    target.tvDeductionMoney = finder.castView(view, R.id.tvDeductionMoney, "field 'tvDeductionMoney'");
    view = finder.findRequiredView(source, R.id.tvSecurityDeposit, "field 'tvSecurityDeposit'");
    target.tvSecurityDeposit = finder.castView(view, R.id.tvSecurityDeposit, "field 'tvSecurityDeposit'");
    view = finder.findRequiredView(source, R.id.tvDeductionTime, "field 'tvDeductionTime'");
    target.tvDeductionTime = finder.castView(view, R.id.tvDeductionTime, "field 'tvDeductionTime'");
    view = finder.findRequiredView(source, R.id.tvDeductionReason, "field 'tvDeductionReason'");
    target.tvDeductionReason = finder.castView(view, R.id.tvDeductionReason, "field 'tvDeductionReason'");
    view = finder.findRequiredView(source, R.id.tvBranch, "field 'tvBranch'");
    target.tvBranch = finder.castView(view, R.id.tvBranch, "field 'tvBranch'");
    view = finder.findRequiredView(source, R.id.tvCarNumber, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tvCarNumber, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tvBrandModel, "field 'tvBrandModel'");
    target.tvBrandModel = finder.castView(view, R.id.tvBrandModel, "field 'tvBrandModel'");
    // llMore is cast to LinearLayout to match its field type; the other 18 targets are TextViews.
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tvYuanyin, "field 'tvYuanyin'");
    target.tvYuanyin = finder.castView(view, R.id.tvYuanyin, "field 'tvYuanyin'");
    view = finder.findRequiredView(source, R.id.tvLiushuihao, "field 'tvLiushuihao'");
    target.tvLiushuihao = finder.castView(view, R.id.tvLiushuihao, "field 'tvLiushuihao'");
    view = finder.findRequiredView(source, R.id.tvZongdongjie, "field 'tvZongdongjie'");
    target.tvZongdongjie = finder.castView(view, R.id.tvZongdongjie, "field 'tvZongdongjie'");
    view = finder.findRequiredView(source, R.id.tvKeyong, "field 'tvKeyong'");
    target.tvKeyong = finder.castView(view, R.id.tvKeyong, "field 'tvKeyong'");
  }

  /**
   * Nulls every field assigned in bind, in the same order, so the holder keeps no views once
   * unbound. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvDeductionMoneyTitle = null;
    target.tvDeductionTimeTitle = null;
    target.tvDeductionReasonTitle = null;
    target.tvOperating = null;
    target.tvMoney = null;
    target.tvOperatinDate = null;
    target.tvAllMoney = null;
    target.tvDeductionMoney = null;
    target.tvSecurityDeposit = null;
    target.tvDeductionTime = null;
    target.tvDeductionReason = null;
    target.tvBranch = null;
    target.tvCarNumber = null;
    target.tvBrandModel = null;
    target.llMore = null;
    target.tvYuanyin = null;
    target.tvLiushuihao = null;
    target.tvZongdongjie = null;
    target.tvKeyong = null;
  }
}
