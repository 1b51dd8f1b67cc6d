/*
 * Binds the view fields of a FavoriteCarMoreAdapter row holder to the views of an inflated row,
 * and clears them again. bind looks up each id in the source view through the ButterKnife Finder,
 * casts the match to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. Both lists of fields must stay in step with the @Bind annotations in
 * ViewHolder and with the ids in the row layout, because bind fails on any id the layout lacks.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type bound T lets this binder serve ViewHolder or any subclass of it. The fields it writes
 * are package-private in ViewHolder, so this class has to sit in the same package.
 */
public class FavoriteCarMoreAdapter$ViewHolder$$ViewBinder<T extends FavoriteCarMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once per holder, from ButterKnife.bind in the ViewHolder constructor, with the row view
   * as source. The one view variable is reused for every lookup, so each findRequiredView result
   * must be consumed by the castView directly after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and it puts the
    // quoted field name in the message. A row layout without mTvAuctionTitle therefore fails here,
    // at inflation time, rather than later in getView.
    view = finder.findRequiredView(source, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    // castView converts to the field's type, which it infers from the assignment target (TextView
    // here). A layout that puts a different widget under this id fails at this cast.
    target.mTvAuctionTitle = finder.castView(view, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    view = finder.findRequiredView(source, R.id.mTvAuctionNo, "field 'mTvAuctionNo'");
    target.mTvAuctionNo = finder.castView(view, R.id.mTvAuctionNo, "field 'mTvAuctionNo'");
    view = finder.findRequiredView(source, R.id.mTvPriceStart, "field 'mTvPriceStart'");
    target.mTvPriceStart = finder.castView(view, R.id.mTvPriceStart, "field 'mTvPriceStart'");
    view = finder.findRequiredView(source, R.id.mTvRoundName, "field 'mTvRoundName'");
    target.mTvRoundName = finder.castView(view, R.id.mTvRoundName, "field 'mTvRoundName'");
    view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.mTvType, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.mTvType, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.mIvThumbUrl, "field 'mIvThumbUrl'");
    target.mIvThumbUrl = finder.castView(view, R.id.mIvThumbUrl, "field 'mIvThumbUrl'");
    view = finder.findRequiredView(source, R.id.mTvCoupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.mTvCoupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mTvRegisterDate, "field 'mTvRegisterDate'");
    target.mTvRegisterDate = finder.castView(view, R.id.mTvRegisterDate, "field 'mTvRegisterDate'");
    view = finder.findRequiredView(source, R.id.mTvState, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.mTvState, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.mTvIsOnceMore, "field 'mTvIsOnceMore'");
    target.mTvIsOnceMore = finder.castView(view, R.id.mTvIsOnceMore, "field 'mTvIsOnceMore'");
    view = finder.findRequiredView(source, R.id.mIvAttention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.mIvAttention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.mTvCouponShow, "field 'mTvCouponShow'");
    target.mTvCouponShow = finder.castView(view, R.id.mTvCouponShow, "field 'mTvCouponShow'");
    view = finder.findRequiredView(source, R.id.mTvCircle, "field 'mTvCircle'");
    target.mTvCircle = finder.castView(view, R.id.mTvCircle, "field 'mTvCircle'");
    view = finder.findRequiredView(source, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
    target.mTvIsHaveAgentPrice = finder.castView(view, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
    view = finder.findRequiredView(source, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
    target.mTvIsOverReservePrice = finder.castView(view, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
    view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
    target.mTvdiscount = finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
    view = finder.findRequiredView(source, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    target.mTvLicensePlate = finder.castView(view, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    // mRlCarItem is the only RelativeLayout bound here, and the adapter attaches the whole-row
    // click listener to it.
    view = finder.findRequiredView(source, R.id.mRlCarItem, "field 'mRlCarItem'");
    target.mRlCarItem = finder.castView(view, R.id.mRlCarItem, "field 'mRlCarItem'");
    view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    target.mTvGoldenCount = finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    view = finder.findRequiredView(source, R.id.mTvZhekou, "field 'mTvZhekou'");
    target.mTvZhekou = finder.castView(view, R.id.mTvZhekou, "field 'mTvZhekou'");
  }

  /**
   * Nulls every field that bind assigned, so a holder kept after its row is gone no longer refers
   * to those views. The set of fields cleared here must match the set assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mTvAuctionTitle = null;
    target.mTvAuctionNo = null;
    target.mTvPriceStart = null;
    target.mTvRoundName = null;
    target.mTvLocation = null;
    target.mTvType = null;
    target.mIvThumbUrl = null;
    target.mTvCoupon = null;
    target.mTvRegisterDate = null;
    target.mTvState = null;
    target.mTvIsOnceMore = null;
    target.mIvAttention = null;
    target.mTvCouponShow = null;
    target.mTvCircle = null;
    target.mTvIsHaveAgentPrice = null;
    target.mTvIsOverReservePrice = null;
    target.mTvdiscount = null;
    target.mTvLicensePlate = null;
    target.mRlCarItem = null;
    target.mTvGoldenCount = null;
    target.mTvZhekou = null;
  }
}
