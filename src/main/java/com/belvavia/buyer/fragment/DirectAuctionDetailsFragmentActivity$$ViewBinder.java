/*
 * Binds the six layout views of the direct-auction details screen into the matching public fields
 * of the target activity, and clears them again. bind looks up each id in source with
 * findRequiredView, so a missing view stops binding with an error naming the field. It then casts
 * each view to the field's declared type, ScrollView, Button or LinearLayout.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DirectAuctionDetailsFragmentActivity$$ViewBinder<T extends DirectAuctionDetailsFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSvInfo, "field 'mSvInfo'");
    target.mSvInfo = finder.castView(view, R.id.mSvInfo, "field 'mSvInfo'");
    view = finder.findRequiredView(source, R.id.mBtWx, "field 'mBtWx'");
    target.mBtWx = finder.castView(view, R.id.mBtWx, "field 'mBtWx'");
    view = finder.findRequiredView(source, R.id.mBtWxRing, "field 'mBtWxRing'");
    target.mBtWxRing = finder.castView(view, R.id.mBtWxRing, "field 'mBtWxRing'");
    view = finder.findRequiredView(source, R.id.mLlCancel, "field 'mLlCancel'");
    target.mLlCancel = finder.castView(view, R.id.mLlCancel, "field 'mLlCancel'");
    view = finder.findRequiredView(source, R.id.mLlWx, "field 'mLlWx'");
    target.mLlWx = finder.castView(view, R.id.mLlWx, "field 'mLlWx'");
    view = finder.findRequiredView(source, R.id.mLlWxPackage, "field 'mLlWxPackage'");
    target.mLlWxPackage = finder.castView(view, R.id.mLlWxPackage, "field 'mLlWxPackage'");
  }

  @Override
  public void unbind(T target) {
    // This must list the same fields bind sets, so the activity no longer holds its views after
    // unbinding.
    target.mSvInfo = null;
    target.mBtWx = null;
    target.mBtWxRing = null;
    target.mLlCancel = null;
    target.mLlWx = null;
    target.mLlWxPackage = null;
  }
}
