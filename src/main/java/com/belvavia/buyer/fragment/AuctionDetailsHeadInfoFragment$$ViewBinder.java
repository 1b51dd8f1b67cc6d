/*
 * Connects the view fields of AuctionDetailsHeadInfoFragment to the views of its inflated layout,
 * and later releases them. bind looks up each id in source, casts the view to the field's declared
 * widget type and assigns it on the target. unbind sets the same twenty-six fields back to null.
 * The two methods must cover the same set of fields, and each id and type must agree with the
 * layout and with the @Bind declarations in the fragment.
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
 * The type parameter lets the binder serve the fragment or any subclass of it. The fields it
 * writes are public in the fragment, which is what allows this separate class to assign them
 * directly.
 */
public class AuctionDetailsHeadInfoFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.AuctionDetailsHeadInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. Each pair of steps reuses the local view
   * variable: look up the view by id, then cast it and store it on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted description names the field in that failure. Every view listed here must therefore
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.mLlHeadInfo, "field 'mLlHeadInfo'");
    // castView checks the found view against the field's type. If the widget at mLlHeadInfo in the
    // layout stopped being a LinearLayout, binding would fail here instead of at some later use.
    target.mLlHeadInfo = (LinearLayout) finder.castView(view, R.id.mLlHeadInfo, "field 'mLlHeadInfo'");
    view = finder.findRequiredView(source, R.id.mFlMainImg, "field 'mFlMainImg'");
    target.mFlMainImg = (FrameLayout) finder.castView(view, R.id.mFlMainImg, "field 'mFlMainImg'");
    view = finder.findRequiredView(source, R.id.mIVMainMap, "field 'mIVMainMap'");
    target.mIVMainMap = (ImageView) finder.castView(view, R.id.mIVMainMap, "field 'mIVMainMap'");
    view = finder.findRequiredView(source, R.id.mFlAuxiliaryGraph, "field 'mFlAuxiliaryGraph'");
    target.mFlAuxiliaryGraph = (FrameLayout) finder.castView(view, R.id.mFlAuxiliaryGraph, "field 'mFlAuxiliaryGraph'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgProcedures, "field 'mBtnMainImgProcedures'");
    target.mBtnMainImgProcedures = (Button) finder.castView(view, R.id.mBtnMainImgProcedures, "field 'mBtnMainImgProcedures'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgCarCondition, "field 'mBtnMainImgCarCondition'");
    target.mBtnMainImgCarCondition = (Button) finder.castView(view, R.id.mBtnMainImgCarCondition, "field 'mBtnMainImgCarCondition'");
    view = finder.findRequiredView(source, R.id.mBtnMainImgToConfigure, "field 'mBtnMainImgToConfigure'");
    target.mBtnMainImgToConfigure = (Button) finder.castView(view, R.id.mBtnMainImgToConfigure, "field 'mBtnMainImgToConfigure'");
    view = finder.findRequiredView(source, R.id.mBtnBackMainImg, "field 'mBtnBackMainImg'");
    target.mBtnBackMainImg = (Button) finder.castView(view, R.id.mBtnBackMainImg, "field 'mBtnBackMainImg'");
    view = finder.findRequiredView(source, R.id.mTvAuxiliaryGraphDescription, "field 'mTvAuxiliaryGraphDescription'");
    target.mTvAuxiliaryGraphDescription = (TextView) finder.castView(view, R.id.mTvAuxiliaryGraphDescription, "field 'mTvAuxiliaryGraphDescription'");
    view = finder.findRequiredView(source, R.id.mTvAuxiliaryGraphNumber, "field 'mTvAuxiliaryGraphNumber'");
    target.mTvAuxiliaryGraphNumber = (TextView) finder.castView(view, R.id.mTvAuxiliaryGraphNumber, "field 'mTvAuxiliaryGraphNumber'");
    view = finder.findRequiredView(source, R.id.mVpAuxiliaryGraphProcedures, "field 'mVpAuxiliaryGraphProcedures'");
    // Both pagers are support-library ViewPagers, matching the ViewPager import above and the
    // fragment's field type.
    target.mVpAuxiliaryGraphProcedures = (ViewPager) finder.castView(view, R.id.mVpAuxiliaryGraphProcedures, "field 'mVpAuxiliaryGraphProcedures'");
    view = finder.findRequiredView(source, R.id.mVpAuxiliaryGraphCarCondition, "field 'mVpAuxiliaryGraphCarCondition'");
    target.mVpAuxiliaryGraphCarCondition = (ViewPager) finder.castView(view, R.id.mVpAuxiliaryGraphCarCondition, "field 'mVpAuxiliaryGraphCarCondition'");
    view = finder.findRequiredView(source, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    target.mTvAuctionTitle = (TextView) finder.castView(view, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    view = finder.findRequiredView(source, R.id.mTvLisenceNoORregisterDate, "field 'mTvLisenceNoORregisterDate'");
    target.mTvLisenceNoORregisterDate = (TextView) finder.castView(view, R.id.mTvLisenceNoORregisterDate, "field 'mTvLisenceNoORregisterDate'");
    view = finder.findRequiredView(source, R.id.mTvCarColor, "field 'mTvCarColor'");
    target.mTvCarColor = (TextView) finder.castView(view, R.id.mTvCarColor, "field 'mTvCarColor'");
    view = finder.findRequiredView(source, R.id.mTvAgentPrice, "field 'mTvAgentPrice'");
    target.mTvAgentPrice = (TextView) finder.castView(view, R.id.mTvAgentPrice, "field 'mTvAgentPrice'");
    view = finder.findRequiredView(source, R.id.mTvAgentTime, "field 'mTvAgentTime'");
    target.mTvAgentTime = (TextView) finder.castView(view, R.id.mTvAgentTime, "field 'mTvAgentTime'");
    view = finder.findRequiredView(source, R.id.mTvCoupon, "field 'mTvCoupon'");
    target.mTvCoupon = (TextView) finder.castView(view, R.id.mTvCoupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mLlBond, "field 'mLlBond'");
    target.mLlBond = (LinearLayout) finder.castView(view, R.id.mLlBond, "field 'mLlBond'");
    view = finder.findRequiredView(source, R.id.mTvBond, "field 'mTvBond'");
    target.mTvBond = (TextView) finder.castView(view, R.id.mTvBond, "field 'mTvBond'");
    view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
    target.mTvdiscount = (TextView) finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
    view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    target.mTvGoldenCount = (TextView) finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    view = finder.findRequiredView(source, R.id.mTvZhekou, "field 'mTvZhekou'");
    target.mTvZhekou = (TextView) finder.castView(view, R.id.mTvZhekou, "field 'mTvZhekou'");
    view = finder.findRequiredView(source, R.id.mLlHitTheCar, "field 'mLlHitTheCar'");
    target.mLlHitTheCar = (LinearLayout) finder.castView(view, R.id.mLlHitTheCar, "field 'mLlHitTheCar'");
    view = finder.findRequiredView(source, R.id.mTvsocket, "field 'mTvsocket'");
    // mTvsocket is cast to ImageView despite its prefix. The fragment sets its image and
    // background to show the connection-status icon.
    target.mTvsocket = (ImageView) finder.castView(view, R.id.mTvsocket, "field 'mTvsocket'");
    view = finder.findRequiredView(source, R.id.mTvHitTheCar, "field 'mTvHitTheCar'");
    target.mTvHitTheCar = (TextView) finder.castView(view, R.id.mTvHitTheCar, "field 'mTvHitTheCar'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment no longer refers to the old view
   * hierarchy. Any of these fields read after unbind is null until bind runs again.
   */
  @Override public void unbind(T target) {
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
    target.mTvsocket = null;
    target.mTvHitTheCar = null;
  }
}
