/*
 * Binds AuctionDetailsServiceDescriptionFragment's two LinearLayout fields by id in bind, each as
 * a required view so a missing id throws, and clears both to null in unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AuctionDetailsServiceDescriptionFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.AuctionDetailsServiceDescriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    target.mLlServiceDescription = finder.castView(view, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    view = finder.findRequiredView(source, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
    target.mLlPaymentInstructions = finder.castView(view, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
  }

  /**
   * Once these are cleared, the fragment's initSetData cannot use the layouts until bind assigns
   * them again.
   */
  @Override public void unbind(T target) {
    target.mLlServiceDescription = null;
    target.mLlPaymentInstructions = null;
  }
}
