/*
 * Connects the service-description fragment to its layout. bind looks up the two LinearLayouts by
 * id through the ButterKnife finder and stores them in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class HuoBanAuctionDetailsServiceDescriptionFragment$$ViewBinder<T extends HuoBanAuctionDetailsServiceDescriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and reports the quoted field name when the id is absent from the
    // layout, so both ids must exist.
    view = finder.findRequiredView(source, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    target.mLlServiceDescription = finder.castView(view, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    view = finder.findRequiredView(source, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
    target.mLlPaymentInstructions = finder.castView(view, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
  }

  @Override
  public void unbind(T target) {
    target.mLlServiceDescription = null;
    target.mLlPaymentInstructions = null;
  }
}
