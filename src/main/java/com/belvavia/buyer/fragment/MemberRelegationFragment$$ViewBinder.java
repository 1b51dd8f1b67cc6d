/*
 * Binds the twelve views of the member-level fragment. bind looks up each id with the ButterKnife
 * finder, casts it to the field's declared type and stores it in the fragment, and unbind clears
 * the same twelve fields.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class MemberRelegationFragment$$ViewBinder<T extends MemberRelegationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the deal-count group: the required count, the count reached, the progress bar image
    // and its percentage text.
    view = finder.findRequiredView(source, R.id.mTvNeedDealNum, "field 'mTvNeedDealNum'");
    target.mTvNeedDealNum = finder.castView(view, R.id.mTvNeedDealNum, "field 'mTvNeedDealNum'");
    view = finder.findRequiredView(source, R.id.mTvHaveDealNum, "field 'mTvHaveDealNum'");
    target.mTvHaveDealNum = finder.castView(view, R.id.mTvHaveDealNum, "field 'mTvHaveDealNum'");
    view = finder.findRequiredView(source, R.id.mIvNumProgress, "field 'mIvNumProgress'");
    // Each findRequiredView fails and reports the quoted field name if the layout lacks the id, so
    // the layout must contain all twelve ids.
    target.mIvNumProgress = finder.castView(view, R.id.mIvNumProgress, "field 'mIvNumProgress'");
    view = finder.findRequiredView(source, R.id.mTvNumRate, "field 'mTvNumRate'");
    target.mTvNumRate = finder.castView(view, R.id.mTvNumRate, "field 'mTvNumRate'");
    // This is the deal-amount group, which mirrors the count group above.
    view = finder.findRequiredView(source, R.id.mTvNeedDealMoney, "field 'mTvNeedDealMoney'");
    target.mTvNeedDealMoney = finder.castView(view, R.id.mTvNeedDealMoney, "field 'mTvNeedDealMoney'");
    view = finder.findRequiredView(source, R.id.mTvHaveDealMoney, "field 'mTvHaveDealMoney'");
    target.mTvHaveDealMoney = finder.castView(view, R.id.mTvHaveDealMoney, "field 'mTvHaveDealMoney'");
    view = finder.findRequiredView(source, R.id.mIvMoneyProgress, "field 'mIvMoneyProgress'");
    target.mIvMoneyProgress = finder.castView(view, R.id.mIvMoneyProgress, "field 'mIvMoneyProgress'");
    view = finder.findRequiredView(source, R.id.mTvMoneyRate, "field 'mTvMoneyRate'");
    target.mTvMoneyRate = finder.castView(view, R.id.mTvMoneyRate, "field 'mTvMoneyRate'");
    // These are the current-level label and the label for the keep-level or upgrade target.
    view = finder.findRequiredView(source, R.id.mTvCurrLevel, "field 'mTvCurrLevel'");
    target.mTvCurrLevel = finder.castView(view, R.id.mTvCurrLevel, "field 'mTvCurrLevel'");
    view = finder.findRequiredView(source, R.id.mTvUpgradeLevel, "field 'mTvUpgradeLevel'");
    target.mTvUpgradeLevel = finder.castView(view, R.id.mTvUpgradeLevel, "field 'mTvUpgradeLevel'");
    // mRlSeekBarMoney and mLlNeedDealMoney are the two containers the fragment hides together for
    // some combinations of level and rights type.
    view = finder.findRequiredView(source, R.id.mRlSeekBarMoney, "field 'mRlSeekBarMoney'");
    target.mRlSeekBarMoney = finder.castView(view, R.id.mRlSeekBarMoney, "field 'mRlSeekBarMoney'");
    view = finder.findRequiredView(source, R.id.mLlNeedDealMoney, "field 'mLlNeedDealMoney'");
    target.mLlNeedDealMoney = finder.castView(view, R.id.mLlNeedDealMoney, "field 'mLlNeedDealMoney'");
  }

  @Override
  public void unbind(T target) {
    // Dropping all twelve references keeps the fragment from holding views after unbinding.
    target.mTvNeedDealNum = null;
    target.mTvHaveDealNum = null;
    target.mIvNumProgress = null;
    target.mTvNumRate = null;
    target.mTvNeedDealMoney = null;
    target.mTvHaveDealMoney = null;
    target.mIvMoneyProgress = null;
    target.mTvMoneyRate = null;
    target.mTvCurrLevel = null;
    target.mTvUpgradeLevel = null;
    target.mRlSeekBarMoney = null;
    target.mLlNeedDealMoney = null;
  }
}
