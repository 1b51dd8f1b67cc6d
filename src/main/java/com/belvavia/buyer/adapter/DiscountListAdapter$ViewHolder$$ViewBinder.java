/*
 * Attaches the seven coupon selection row views, including the CheckBox, to a
 * DiscountListAdapter.ViewHolder and later detaches them. ButterKnife.bind in the holder's
 * constructor leads here with the inflated row as source.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DiscountListAdapter$ViewHolder$$ViewBinder<T extends DiscountListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes every id mandatory and fails at bind time if the layout lacks one.
   * castView then checks the view against the field's type, naming the field from the quoted
   * string if it does not match; for example, mCbCheck must be a CheckBox.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mCbCheck, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.mCbCheck, "field 'mCbCheck'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvDescribe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.mTvDescribe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    target.mTvPriceSign = finder.castView(view, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    view = finder.findRequiredView(source, R.id.mIvLeftLine, "field 'mIvLeftLine'");
    target.mIvLeftLine = finder.castView(view, R.id.mIvLeftLine, "field 'mIvLeftLine'");
  }

  /**
   * Resets all seven fields so the holder holds no views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mCbCheck = null;
    target.mTvTime = null;
    target.mTvDescribe = null;
    target.mTvAmount = null;
    target.mTvPriceSign = null;
    target.mIvLeftLine = null;
  }
}
