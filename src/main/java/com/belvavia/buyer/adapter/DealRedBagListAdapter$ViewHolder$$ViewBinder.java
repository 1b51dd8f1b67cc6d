/*
 * Wires the seven row views of the red-packet list layout into a DealRedBagListAdapter.ViewHolder
 * and detaches them again. ButterKnife.bind, called from the holder's constructor, dispatches to
 * bind with the row view as source, and unbind clears the same fields.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DealRedBagListAdapter$ViewHolder$$ViewBinder<T extends DealRedBagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails instead of leaving a field null when
   * the layout lacks that id. castView then converts the view to the field's declared type, and
   * the quoted field name goes into the error message on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvRoundName, "field 'mTvRoundName'");
    target.mTvRoundName = finder.castView(view, R.id.mTvRoundName, "field 'mTvRoundName'");
    view = finder.findRequiredView(source, R.id.mTvOrder, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.mTvOrder, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.mTvLicense, "field 'mTvLicense'");
    target.mTvLicense = finder.castView(view, R.id.mTvLicense, "field 'mTvLicense'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mIvLeftLine, "field 'mIvLeftLine'");
    target.mIvLeftLine = finder.castView(view, R.id.mIvLeftLine, "field 'mIvLeftLine'");
    view = finder.findRequiredView(source, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    target.mTvPriceSign = finder.castView(view, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvRoundName = null;
    target.mTvOrder = null;
    target.mTvLicense = null;
    target.mTvTime = null;
    target.mIvLeftLine = null;
    target.mTvPriceSign = null;
    target.mTvAmount = null;
  }
}
