/*
 * Connects the six coupon row views to a DiscountAdapter.ViewHolder when ButterKnife.bind runs in
 * the holder's constructor, and unbind releases them.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DiscountAdapter$ViewHolder$$ViewBinder<T extends DiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails during binding.
   * castView then converts the view to the field's type and reports the quoted field name on a
   * mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mIvUse, "field 'mIvUse'");
    target.mIvUse = finder.castView(view, R.id.mIvUse, "field 'mIvUse'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mIvLeftLine, "field 'mIvLeftLine'");
    target.mIvLeftLine = finder.castView(view, R.id.mIvLeftLine, "field 'mIvLeftLine'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    target.mTvPriceSign = finder.castView(view, R.id.mTvPriceSign, "field 'mTvPriceSign'");
  }

  /**
   * Clears the same six fields bind set, dropping the holder's view references.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvUse = null;
    target.mTvTime = null;
    target.mIvLeftLine = null;
    target.mTvAmount = null;
    target.mTvPriceSign = null;
  }
}
