/*
 * Connects each view field of the auction head-info fragment to its view in a layout, and later
 * lets go of those references. bind runs once for each view tree. For every field it asks the
 * finder for a required view by resource id, then casts that view to the field's declared type.
 * unbind sets every one of those fields back to null, so the fragment must not read its views
 * after unbind. Both methods cover the same twenty-seven fields, in the same order.
 */
package com.belvavia.buyer.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * Fields are written directly on target rather than through setters, so each bound field must be
 * visible from this package; mTvTitleState is package-private and still works because the binder
 * lives in the same package as the fragment.
 */
public class DirectAuctionDetailsHeadInfoFragment$$ViewBinder<T extends DirectAuctionDetailsHeadInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups; it only carries each found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // found under source, so a layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.mLlHeadInfo, "field 'mLlHeadInfo'");
    // castView infers the target type from the field being assigned, so the view with this id in
    // the layout must actually be a LinearLayout; the same description string names the field if
    // the cast fails.
    target.mLlHeadInfo = finder.castView(view, R.id.mLlHeadInfo, "field 'mLlHeadInfo'");
    view = finder.findRequiredView(source, R.id.mFlMainImg, "field 'mFlMainImg'");
    target.mFlMainImg = finder.castView(view, R.id.mFlMainImg, "field 'mFlMainImg'");
    view = finder.findRequiredView(source, R.id.mIVMainMap, "field 'mIVMainMap'");
    target.mIVMainMap = finder.castView(view, R.id.mIVMainMap, "field 'mIVMainMap'");
    view = finder.findRequiredView(source, R.id.mFlAuxiliaryGraph, "field 'mFlAuxiliaryGraph'");
    target.mFlAuxiliaryGraph = finder.castView(view, R.id.mFlAuxiliaryGraph, "field 'mFlAuxiliaryGraph'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgProcedures, "field 'mBtnMainImgProcedures'");
    target.mBtnMainImgProcedures = finder.castView(view, R.id.mBtnMainImgProcedures, "field 'mBtnMainImgProcedures'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgCarCondition, "field 'mBtnMainImgCarCondition'");
    target.mBtnMainImgCarCondition = finder.castView(view, R.id.mBtnMainImgCarCondition, "field 'mBtnMainImgCarCondition'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgToConfigure, "field 'mBtnMainImgToConfigure'");
    target.mBtnMainImgToConfigure = finder.castView(view, R.id.mBtnMainImgToConfigure, "field 'mBtnMainImgToConfigure'");
    view = finder.findRequiredView(source, R.id.mBtnBackMainImg, "field 'mBtnBackMainImg'");
    target.mBtnBackMainImg = finder.castView(view, R.id.mBtnBackMainImg, "field 'mBtnBackMainImg'");
    view = finder.findRequiredView(source, R.id.mTvAuxiliaryGraphDescription, "field 'mTvAuxiliaryGraphDescription'");
    target.mTvAuxiliaryGraphDescription = finder.castView(view, R.id.mTvAuxiliaryGraphDescription, "field 'mTvAuxiliaryGraphDescription'");
    view = finder.findRequiredView(source, R.id.mTvAuxiliaryGraphNumber, "field 'mTvAuxiliaryGraphNumber'");
    target.mTvAuxiliaryGraphNumber = finder.castView(view, R.id.mTvAuxiliaryGraphNumber, "field 'mTvAuxiliaryGraphNumber'");
    // The two ViewPager fields are separate pagers; the fragment shows one or the other and both
    // report page changes back to it.
    view = finder.findRequiredView(source, R.id.mVpAuxiliaryGraphProcedures, "field 'mVpAuxiliaryGraphProcedures'");
    target.mVpAuxiliaryGraphProcedures = finder.castView(view, R.id.mVpAuxiliaryGraphProcedures, "field 'mVpAuxiliaryGraphProcedures'");
    view = finder.findRequiredView(source, R.id.mVpAuxiliaryGraphCarCondition, "field 'mVpAuxiliaryGraphCarCondition'");
    target.mVpAuxiliaryGraphCarCondition = finder.castView(view, R.id.mVpAuxiliaryGraphCarCondition, "field 'mVpAuxiliaryGraphCarCondition'");
    view = finder.findRequiredView(source, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    target.mTvAuctionTitle = finder.castView(view, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    view = finder.findRequiredView(source, R.id.mTvLisenceNoORregisterDate, "field 'mTvLisenceNoORregisterDate'");
    target.mTvLisenceNoORregisterDate = finder.castView(view, R.id.mTvLisenceNoORregisterDate, "field 'mTvLisenceNoORregisterDate'");
    view = finder.findRequiredView(source, R.id.mTvCarColor, "field 'mTvCarColor'");
    target.mTvCarColor = finder.castView(view, R.id.mTvCarColor, "field 'mTvCarColor'");
    view = finder.findRequiredView(source, R.id.mTvAgentPrice, "field 'mTvAgentPrice'");
    target.mTvAgentPrice = finder.castView(view, R.id.mTvAgentPrice, "field 'mTvAgentPrice'");
    view = finder.findRequiredView(source, R.id.mTvAgentTime, "field 'mTvAgentTime'");
    target.mTvAgentTime = finder.castView(view, R.id.mTvAgentTime, "field 'mTvAgentTime'");
    view = finder.findRequiredView(source, R.id.mTvCoupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.mTvCoupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mLlBond, "field 'mLlBond'");
    target.mLlBond = finder.castView(view, R.id.mLlBond, "field 'mLlBond'");
    view = finder.findRequiredView(source, R.id.mTvBond, "field 'mTvBond'");
    target.mTvBond = finder.castView(view, R.id.mTvBond, "field 'mTvBond'");
    view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
    target.mTvdiscount = finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
    view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    target.mTvGoldenCount = finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    view = finder.findRequiredView(source, R.id.mTvZhekou, "field 'mTvZhekou'");
    target.mTvZhekou = finder.castView(view, R.id.mTvZhekou, "field 'mTvZhekou'");
    view = finder.findRequiredView(source, R.id.mLlHitTheCar, "field 'mLlHitTheCar'");
    target.mLlHitTheCar = finder.castView(view, R.id.mLlHitTheCar, "field 'mLlHitTheCar'");
    view = finder.findRequiredView(source, R.id.mTvTitleState, "field 'mTvTitleState'");
    target.mTvTitleState = finder.castView(view, R.id.mTvTitleState, "field 'mTvTitleState'");
    // Although the name suggests a TextView, the field is an ImageView, so the layout view with
    // this id must be an ImageView or the cast reports this field.
    view = finder.findRequiredView(source, R.id.mTvsocket, "field 'mTvsocket'");
    target.mTvsocket = finder.castView(view, R.id.mTvsocket, "field 'mTvsocket'");
    view = finder.findRequiredView(source, R.id.mTvHitTheCar, "field 'mTvHitTheCar'");
    target.mTvHitTheCar = finder.castView(view, R.id.mTvHitTheCar, "field 'mTvHitTheCar'");
  }

  /**
   * Clears the fields in the same order bind set them, so after unbind every bound field reads
   * null and no view references outlive the view tree.
   */
  @Override
  public void unbind(T target) {
    target.mLlHeadInfo = null;
    target.mFlMainImg = null;
    target.mIVMainMap = null;
    target.mFlAuxiliaryGraph = null;
    target.mBtnMainImgProcedures = null;
    target.mBtnMainImgCarCondition = null;
    target.mBtnMainImgToConfigure = null;
    target.mBtnBackMainImg = null;
    target.mTvAuxiliaryGraphDescription = null;
    target.mTvAuxiliaryGraphNumber = null;
    target.mVpAuxiliaryGraphProcedures = null;
    target.mVpAuxiliaryGraphCarCondition = null;
    target.mTvAuctionTitle = null;
    target.mTvLisenceNoORregisterDate = null;
    target.mTvCarColor = null;
    target.mTvAgentPrice = null;
    target.mTvAgentTime = null;
    target.mTvCoupon = null;
    target.mLlBond = null;
    target.mTvBond = null;
    target.mTvdiscount = null;
    target.mTvGoldenCount = null;
    target.mTvZhekou = null;
    target.mLlHitTheCar = null;
    target.mTvTitleState = null;
    target.mTvsocket = null;
    target.mTvHitTheCar = null;
  }
}
