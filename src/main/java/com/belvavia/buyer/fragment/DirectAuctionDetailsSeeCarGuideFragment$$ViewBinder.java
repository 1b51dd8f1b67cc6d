/*
 * Connects the six views of the see-car-guide layout to the public fields of its fragment, and
 * releases them. bind finds each id in source as a required view, so an absent id stops binding
 * with an error naming the field. castView then converts each view to the field's declared type,
 * LinearLayout, Button or TextView. unbind sets the same six fields to null, so the fragment no
 * longer holds its views after they are destroyed. The two lists must stay in step whenever a
 * bound view is added or removed.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DirectAuctionDetailsSeeCarGuideFragment$$ViewBinder<T extends DirectAuctionDetailsSeeCarGuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlSeeCarGuide, "field 'mLlSeeCarGuide'");
    target.mLlSeeCarGuide = finder.castView(view, R.id.mLlSeeCarGuide, "field 'mLlSeeCarGuide'");
    view = finder.findRequiredView(source, R.id.mBtMap, "field 'mBtMap'");
    target.mBtMap = finder.castView(view, R.id.mBtMap, "field 'mBtMap'");
    view = finder.findRequiredView(source, R.id.mTvLocationName, "field 'mTvLocationName'");
    target.mTvLocationName = finder.castView(view, R.id.mTvLocationName, "field 'mTvLocationName'");
    view = finder.findRequiredView(source, R.id.mTvContactInformation, "field 'mTvContactInformation'");
    target.mTvContactInformation = finder.castView(view, R.id.mTvContactInformation, "field 'mTvContactInformation'");
    view = finder.findRequiredView(source, R.id.mTvContactInformationName, "field 'mTvContactInformationName'");
    target.mTvContactInformationName = finder.castView(view, R.id.mTvContactInformationName, "field 'mTvContactInformationName'");
    view = finder.findRequiredView(source, R.id.mTvArbitrationTips, "field 'mTvArbitrationTips'");
    target.mTvArbitrationTips = finder.castView(view, R.id.mTvArbitrationTips, "field 'mTvArbitrationTips'");
  }

  @Override
  public void unbind(T target) {
    // This covers exactly the fields assigned in bind, in the same order.
    target.mLlSeeCarGuide = null;
    target.mBtMap = null;
    target.mTvLocationName = null;
    target.mTvContactInformation = null;
    target.mTvContactInformationName = null;
    target.mTvArbitrationTips = null;
  }
}
