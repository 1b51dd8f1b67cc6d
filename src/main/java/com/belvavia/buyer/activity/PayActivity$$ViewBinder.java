/*
 * Binds the twelve PayActivity view fields to their layout views by id, and clears them again.
 * bind looks up each required view in the source, casts it to the field's type and assigns it to
 * the target; unbind sets each of those fields back to null so the activity no longer holds the
 * views.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class PayActivity$$ViewBinder<T extends com.belvavia.buyer.activity.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is missing from the inflated layout, or castView finds a
    // view of the wrong type, ButterKnife throws, and the quoted field description appears in that
    // error message.
    view = finder.findRequiredView(source, R.id.mTvCarModelVal, "field 'mTvCarModelVal'");
    target.mTvCarModelVal = finder.castView(view, R.id.mTvCarModelVal, "field 'mTvCarModelVal'");
    view = finder.findRequiredView(source, R.id.mTvTotalVal, "field 'mTvTotalVal'");
    target.mTvTotalVal = finder.castView(view, R.id.mTvTotalVal, "field 'mTvTotalVal'");
    view = finder.findRequiredView(source, R.id.mTvHasPayVal, "field 'mTvHasPayVal'");
    target.mTvHasPayVal = finder.castView(view, R.id.mTvHasPayVal, "field 'mTvHasPayVal'");
    view = finder.findRequiredView(source, R.id.mTvCardType, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.mTvCardType, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.mEtCardOwner, "field 'mEtCardOwner'");
    target.mEtCardOwner = finder.castView(view, R.id.mEtCardOwner, "field 'mEtCardOwner'");
    view = finder.findRequiredView(source, R.id.mEtIdCard, "field 'mEtIdCard'");
    target.mEtIdCard = finder.castView(view, R.id.mEtIdCard, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, R.id.mEtCardNum, "field 'mEtCardNum'");
    target.mEtCardNum = finder.castView(view, R.id.mEtCardNum, "field 'mEtCardNum'");
    view = finder.findRequiredView(source, R.id.mEtMoney, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.mEtMoney, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.mBtnOk, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.mBtnOk, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.mTvLimit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.mTvLimit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.mLlPay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.mLlPay, "field 'mLlPay'");
    view = finder.findRequiredView(source, R.id.mLlCardType, "field 'mLlCardType'");
    target.mLlCardType = finder.castView(view, R.id.mLlCardType, "field 'mLlCardType'");
  }

  /**
   * Must cover the same fields that bind assigns; a field left out here would keep its view
   * reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvCarModelVal = null;
    target.mTvTotalVal = null;
    target.mTvHasPayVal = null;
    target.mTvCardType = null;
    target.mEtCardOwner = null;
    target.mEtIdCard = null;
    target.mEtCardNum = null;
    target.mEtMoney = null;
    target.mBtnOk = null;
    target.mTvLimit = null;
    target.mLlPay = null;
    target.mLlCardType = null;
  }
}
