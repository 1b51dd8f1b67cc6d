/*
 * Connects the service description fragment's two LinearLayout fields to views looked up by id in
 * the inflated layout, and sets them back to null on unbind.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DirectAuctionDetailsServiceDescriptionFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.DirectAuctionDetailsServiceDescriptionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent and castView checks the view's type; the quoted
   * field text only labels those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    target.mLlServiceDescription = (LinearLayout) finder.castView(view, R.id.mLlServiceDescription, "field 'mLlServiceDescription'");
    view = finder.findRequiredView(source, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
    target.mLlPaymentInstructions = (LinearLayout) finder.castView(view, R.id.mLlPaymentInstructions, "field 'mLlPaymentInstructions'");
  }

  /**
   * Nulling both fields stops the fragment from holding on to views of a layout it no longer
   * shows.
   */
  @Override public void unbind(T target) {
    target.mLlServiceDescription = null;
    target.mLlPaymentInstructions = null;
  }
}
