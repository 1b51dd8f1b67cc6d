/*
 * Connects the adapter's row holder to the child views of one inflated list row, and later lets go
 * of them. bind resolves each id inside the source view through the Finder, casts the result to
 * the type of the matching holder field and stores it. unbind sets those same fields back to null.
 * The two methods mirror each other field for field. ButterKnife.bind in the holder's constructor
 * finds this class by its name, so the class name has to keep following the holder's name.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.HorseRaceLampTextView;
import com.belvavia.buyer.custom.VehicleStateLayout;

/**
 * Accepts any holder type that extends AuctionCarAdapter.ViewHolder. The field names and types
 * written here therefore have to keep matching that holder's declarations, or this class stops
 * compiling.
 */
public class AuctionCarAdapter$ViewHolder$$ViewBinder<T extends com.belvavia.buyer.adapter.AuctionCarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view handed to the holder's constructor. Lookups run from top to bottom,
     * and when an id is absent findRequiredView throws, so the fields after it stay unset. A
     * layout without any one of these ids cannot be used with this holder.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds only the latest raw View until castView narrows it to
        // the field's type.
        View view;
        // The quoted text goes into the exception message when the id is not found, which ties a
        // layout mismatch to one holder field.
        view = finder.findRequiredView(source, R.id.mVsl, "field 'mVsl'");
        // castView narrows to the declared field type, VehicleStateLayout here. A view of another
        // class under this id fails the cast and throws.
        target.mVsl = finder.castView(view, R.id.mVsl, "field 'mVsl'");
        view = finder.findRequiredView(source, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
        target.mIvthumbUrl = finder.castView(view, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
        view = finder.findRequiredView(source, R.id.mTvLisenceNo, "field 'mTvLisenceNo'");
        target.mTvLisenceNo = finder.castView(view, R.id.mTvLisenceNo, "field 'mTvLisenceNo'");
        view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
        // mTvAuctionTitle is declared as HorseRaceLampTextView, so the view carrying this id in
        // the row layout has to be that custom class, not a plain TextView.
        view = finder.findRequiredView(source, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
        target.mTvAuctionTitle = finder.castView(view, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
        view = finder.findRequiredView(source, R.id.mTvDealPrice, "field 'mTvDealPrice'");
        target.mTvDealPrice = finder.castView(view, R.id.mTvDealPrice, "field 'mTvDealPrice'");
        view = finder.findRequiredView(source, R.id.mTvDealPrice_Fare, "field 'mTvDealPrice_Fare'");
        target.mTvDealPrice_Fare = finder.castView(view, R.id.mTvDealPrice_Fare, "field 'mTvDealPrice_Fare'");
        view = finder.findRequiredView(source, R.id.mTvDealPrice_FareName, "field 'mTvDealPrice_FareName'");
        target.mTvDealPrice_FareName = finder.castView(view, R.id.mTvDealPrice_FareName, "field 'mTvDealPrice_FareName'");
        view = finder.findRequiredView(source, R.id.mTvComCost, "field 'mTvComCost'");
        target.mTvComCost = finder.castView(view, R.id.mTvComCost, "field 'mTvComCost'");
        view = finder.findRequiredView(source, R.id.mTvComCost_Fare, "field 'mTvComCost_Fare'");
        target.mTvComCost_Fare = finder.castView(view, R.id.mTvComCost_Fare, "field 'mTvComCost_Fare'");
        view = finder.findRequiredView(source, R.id.mTvComCost_FareName, "field 'mTvComCost_FareName'");
        target.mTvComCost_FareName = finder.castView(view, R.id.mTvComCost_FareName, "field 'mTvComCost_FareName'");
        view = finder.findRequiredView(source, R.id.mTvServiceCost, "field 'mTvServiceCost'");
        target.mTvServiceCost = finder.castView(view, R.id.mTvServiceCost, "field 'mTvServiceCost'");
        view = finder.findRequiredView(source, R.id.mTvServiceCost_Fare, "field 'mTvServiceCost_Fare'");
        target.mTvServiceCost_Fare = finder.castView(view, R.id.mTvServiceCost_Fare, "field 'mTvServiceCost_Fare'");
        view = finder.findRequiredView(source, R.id.mTvServiceCost_FareName, "field 'mTvServiceCost_FareName'");
        target.mTvServiceCost_FareName = finder.castView(view, R.id.mTvServiceCost_FareName, "field 'mTvServiceCost_FareName'");
        view = finder.findRequiredView(source, R.id.mTvRescueCost, "field 'mTvRescueCost'");
        target.mTvRescueCost = finder.castView(view, R.id.mTvRescueCost, "field 'mTvRescueCost'");
        view = finder.findRequiredView(source, R.id.mTvRescueCost_Fare, "field 'mTvRescueCost_Fare'");
        target.mTvRescueCost_Fare = finder.castView(view, R.id.mTvRescueCost_Fare, "field 'mTvRescueCost_Fare'");
        view = finder.findRequiredView(source, R.id.mTvRescueCost_FareName, "field 'mTvRescueCost_FareName'");
        target.mTvRescueCost_FareName = finder.castView(view, R.id.mTvRescueCost_FareName, "field 'mTvRescueCost_FareName'");
        // The mLl ids are LinearLayout containers that wrap a whole cost line. The adapter shows
        // or hides these as units, while the _Fare text views inside them carry the amounts.
        view = finder.findRequiredView(source, R.id.mLlOtherCost, "field 'mLlOtherCost'");
        target.mLlOtherCost = finder.castView(view, R.id.mLlOtherCost, "field 'mLlOtherCost'");
        view = finder.findRequiredView(source, R.id.mTvOtherCost, "field 'mTvOtherCost'");
        target.mTvOtherCost = finder.castView(view, R.id.mTvOtherCost, "field 'mTvOtherCost'");
        view = finder.findRequiredView(source, R.id.mTvOtherCost_Fare, "field 'mTvOtherCost_Fare'");
        target.mTvOtherCost_Fare = finder.castView(view, R.id.mTvOtherCost_Fare, "field 'mTvOtherCost_Fare'");
        view = finder.findRequiredView(source, R.id.mTvOtherCost_FareName, "field 'mTvOtherCost_FareName'");
        target.mTvOtherCost_FareName = finder.castView(view, R.id.mTvOtherCost_FareName, "field 'mTvOtherCost_FareName'");
        // The discount group's ids are spelled mTvDiscountCost, mTvDiscount_Fare and
        // mTvDiscount_FareName. Each lookup must use the id exactly as the layout spells it.
        view = finder.findRequiredView(source, R.id.mLlDiscountCost, "field 'mLlDiscountCost'");
        target.mLlDiscountCost = finder.castView(view, R.id.mLlDiscountCost, "field 'mLlDiscountCost'");
        view = finder.findRequiredView(source, R.id.mTvDiscountCost, "field 'mTvDiscountCost'");
        target.mTvDiscountCost = finder.castView(view, R.id.mTvDiscountCost, "field 'mTvDiscountCost'");
        view = finder.findRequiredView(source, R.id.mTvDiscount_Fare, "field 'mTvDiscount_Fare'");
        target.mTvDiscount_Fare = finder.castView(view, R.id.mTvDiscount_Fare, "field 'mTvDiscount_Fare'");
        view = finder.findRequiredView(source, R.id.mTvDiscount_FareName, "field 'mTvDiscount_FareName'");
        target.mTvDiscount_FareName = finder.castView(view, R.id.mTvDiscount_FareName, "field 'mTvDiscount_FareName'");
        view = finder.findRequiredView(source, R.id.mTvRealPrice, "field 'mTvRealPrice'");
        target.mTvRealPrice = finder.castView(view, R.id.mTvRealPrice, "field 'mTvRealPrice'");
        view = finder.findRequiredView(source, R.id.mTvRealPrice_Fare, "field 'mTvRealPrice_Fare'");
        target.mTvRealPrice_Fare = finder.castView(view, R.id.mTvRealPrice_Fare, "field 'mTvRealPrice_Fare'");
        view = finder.findRequiredView(source, R.id.mTvRealPrice_FareName, "field 'mTvRealPrice_FareName'");
        target.mTvRealPrice_FareName = finder.castView(view, R.id.mTvRealPrice_FareName, "field 'mTvRealPrice_FareName'");
        // The adapter uses the benefit group for two different captions, so these four lookups
        // serve both uses.
        view = finder.findRequiredView(source, R.id.mLlBenefitPrice, "field 'mLlBenefitPrice'");
        target.mLlBenefitPrice = finder.castView(view, R.id.mLlBenefitPrice, "field 'mLlBenefitPrice'");
        view = finder.findRequiredView(source, R.id.mTvBenefitPrice, "field 'mTvBenefitPrice'");
        target.mTvBenefitPrice = finder.castView(view, R.id.mTvBenefitPrice, "field 'mTvBenefitPrice'");
        view = finder.findRequiredView(source, R.id.mTvBenefitPrice_Fare, "field 'mTvBenefitPrice_Fare'");
        target.mTvBenefitPrice_Fare = finder.castView(view, R.id.mTvBenefitPrice_Fare, "field 'mTvBenefitPrice_Fare'");
        view = finder.findRequiredView(source, R.id.mTvBenefitPrice_FareName, "field 'mTvBenefitPrice_FareName'");
        target.mTvBenefitPrice_FareName = finder.castView(view, R.id.mTvBenefitPrice_FareName, "field 'mTvBenefitPrice_FareName'");
        view = finder.findRequiredView(source, R.id.mLlAmountPaid, "field 'mLlAmountPaid'");
        target.mLlAmountPaid = finder.castView(view, R.id.mLlAmountPaid, "field 'mLlAmountPaid'");
        view = finder.findRequiredView(source, R.id.mTvAmountPaid, "field 'mTvAmountPaid'");
        target.mTvAmountPaid = finder.castView(view, R.id.mTvAmountPaid, "field 'mTvAmountPaid'");
        view = finder.findRequiredView(source, R.id.mTvAmountPaid_Fare, "field 'mTvAmountPaid_Fare'");
        target.mTvAmountPaid_Fare = finder.castView(view, R.id.mTvAmountPaid_Fare, "field 'mTvAmountPaid_Fare'");
        view = finder.findRequiredView(source, R.id.mTvAmountPaid_FareName, "field 'mTvAmountPaid_FareName'");
        target.mTvAmountPaid_FareName = finder.castView(view, R.id.mTvAmountPaid_FareName, "field 'mTvAmountPaid_FareName'");
        view = finder.findRequiredView(source, R.id.mLlWaitPay, "field 'mLlWaitPay'");
        target.mLlWaitPay = finder.castView(view, R.id.mLlWaitPay, "field 'mLlWaitPay'");
        view = finder.findRequiredView(source, R.id.mTvWaitPay, "field 'mTvWaitPay'");
        target.mTvWaitPay = finder.castView(view, R.id.mTvWaitPay, "field 'mTvWaitPay'");
        view = finder.findRequiredView(source, R.id.mTvWaitPay_Fare, "field 'mTvWaitPay_Fare'");
        target.mTvWaitPay_Fare = finder.castView(view, R.id.mTvWaitPay_Fare, "field 'mTvWaitPay_Fare'");
        view = finder.findRequiredView(source, R.id.mTvWaitPay_FareName, "field 'mTvWaitPay_FareName'");
        target.mTvWaitPay_FareName = finder.castView(view, R.id.mTvWaitPay_FareName, "field 'mTvWaitPay_FareName'");
        // This group binds only a container and its _Fare view, with no label or _FareName field.
        // Any other children of that container are never reached through the holder.
        view = finder.findRequiredView(source, R.id.mLlServiceCharge, "field 'mLlServiceCharge'");
        target.mLlServiceCharge = finder.castView(view, R.id.mLlServiceCharge, "field 'mLlServiceCharge'");
        view = finder.findRequiredView(source, R.id.mTvServiceCharge_Fare, "field 'mTvServiceCharge_Fare'");
        target.mTvServiceCharge_Fare = finder.castView(view, R.id.mTvServiceCharge_Fare, "field 'mTvServiceCharge_Fare'");
        view = finder.findRequiredView(source, R.id.mTvHowPay, "field 'mTvHowPay'");
        target.mTvHowPay = finder.castView(view, R.id.mTvHowPay, "field 'mTvHowPay'");
        // The buttons are cast to Button, so the layout may hold Button or any subclass of it
        // under these ids.
        view = finder.findRequiredView(source, R.id.mBtContactNumber, "field 'mBtContactNumber'");
        target.mBtContactNumber = finder.castView(view, R.id.mBtContactNumber, "field 'mBtContactNumber'");
        view = finder.findRequiredView(source, R.id.mBtOnlinePayment, "field 'mBtOnlinePayment'");
        target.mBtOnlinePayment = finder.castView(view, R.id.mBtOnlinePayment, "field 'mBtOnlinePayment'");
        view = finder.findRequiredView(source, R.id.mBtCarPosition, "field 'mBtCarPosition'");
        target.mBtCarPosition = finder.castView(view, R.id.mBtCarPosition, "field 'mBtCarPosition'");
        view = finder.findRequiredView(source, R.id.mBtConfirmCondition, "field 'mBtConfirmCondition'");
        target.mBtConfirmCondition = finder.castView(view, R.id.mBtConfirmCondition, "field 'mBtConfirmCondition'");
        // mBtnRate is the last lookup. If bind returns without throwing, every holder field
        // assigned above is non-null.
        view = finder.findRequiredView(source, R.id.mBtnRate, "field 'mBtnRate'");
        target.mBtnRate = finder.castView(view, R.id.mBtnRate, "field 'mBtnRate'");
    }

    /**
     * Drops the holder's references to the row's views so they are no longer reachable through it.
     * After this call, using a holder field throws NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, which makes it easy to check
        // that neither list left a field out.
        target.mVsl = null;
        target.mIvthumbUrl = null;
        target.mTvLisenceNo = null;
        target.mTvLocation = null;
        target.mTvAuctionTitle = null;
        target.mTvDealPrice = null;
        target.mTvDealPrice_Fare = null;
        target.mTvDealPrice_FareName = null;
        target.mTvComCost = null;
        target.mTvComCost_Fare = null;
        target.mTvComCost_FareName = null;
        target.mTvServiceCost = null;
        target.mTvServiceCost_Fare = null;
        target.mTvServiceCost_FareName = null;
        target.mTvRescueCost = null;
        target.mTvRescueCost_Fare = null;
        target.mTvRescueCost_FareName = null;
        target.mLlOtherCost = null;
        target.mTvOtherCost = null;
        target.mTvOtherCost_Fare = null;
        target.mTvOtherCost_FareName = null;
        target.mLlDiscountCost = null;
        target.mTvDiscountCost = null;
        target.mTvDiscount_Fare = null;
        target.mTvDiscount_FareName = null;
        target.mTvRealPrice = null;
        target.mTvRealPrice_Fare = null;
        target.mTvRealPrice_FareName = null;
        target.mLlBenefitPrice = null;
        target.mTvBenefitPrice = null;
        target.mTvBenefitPrice_Fare = null;
        target.mTvBenefitPrice_FareName = null;
        target.mLlAmountPaid = null;
        target.mTvAmountPaid = null;
        target.mTvAmountPaid_Fare = null;
        target.mTvAmountPaid_FareName = null;
        target.mLlWaitPay = null;
        target.mTvWaitPay = null;
        target.mTvWaitPay_Fare = null;
        target.mTvWaitPay_FareName = null;
        target.mLlServiceCharge = null;
        target.mTvServiceCharge_Fare = null;
        target.mTvHowPay = null;
        target.mBtContactNumber = null;
        target.mBtOnlinePayment = null;
        target.mBtCarPosition = null;
        target.mBtConfirmCondition = null;
        // Clearing ends with the last field bound above. A field added to the holder needs both a
        // lookup in bind and a null assignment here.
        target.mBtnRate = null;
    }
}
