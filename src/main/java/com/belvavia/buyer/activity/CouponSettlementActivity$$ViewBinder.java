/*
 * Connects CouponSettlementActivity's view fields to its inflated layout and later releases them.
 * bind looks up each id in the source, casts the view it finds to the field's declared type and
 * stores it straight into the activity. unbind sets the same fields back to null. The two methods
 * must stay in step: a field added to one needs its matching line in the other. The binder writes
 * the fields directly from the same package, so the activity's bound fields must not be private.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type bound accepts CouponSettlementActivity or any subclass of it, so a subclass gets the
 * same wiring for the fields it inherits. Implementing ButterKnife's ViewBinder interface is what
 * lets the library call bind and unbind here for the activity.
 */
public class CouponSettlementActivity$$ViewBinder<T extends com.belvavia.buyer.activity.CouponSettlementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by searching source for one id at a time. findRequiredView throws when
   * the id is not in the layout, and castView throws when the view found is not of the field's
   * type. A layout change that drops or retypes any of these views therefore makes binding stop
   * with an error at that field. The quoted text in each call only names the field in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value lives only until the next line casts and
    // stores it.
    View view;
    // castView's result type is taken from the field it is assigned to, so here the view must
    // really be a Button.
    view = finder.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.mBtnSure, "field 'mBtnSure'");
    view = finder.findRequiredView(source, R.id.mTvActualPay, "field 'mTvActualPay'");
    target.mTvActualPay = finder.castView(view, R.id.mTvActualPay, "field 'mTvActualPay'");
    view = finder.findRequiredView(source, R.id.mTvServiceCharge, "field 'mTvServiceCharge'");
    target.mTvServiceCharge = finder.castView(view, R.id.mTvServiceCharge, "field 'mTvServiceCharge'");
    // The pay amount input is bound as an EditText, and the activity reads and rewrites its text
    // throughout the payment flow.
    view = finder.findRequiredView(source, R.id.mEtPayAmount_Fare, "field 'mEtPayAmount_Fare'");
    target.mEtPayAmount_Fare = finder.castView(view, R.id.mEtPayAmount_Fare, "field 'mEtPayAmount_Fare'");
    view = finder.findRequiredView(source, R.id.mTvPayType, "field 'mTvPayType'");
    target.mTvPayType = finder.castView(view, R.id.mTvPayType, "field 'mTvPayType'");
    // Rows that the activity shows or hides as a whole, such as this coupon row, are bound as
    // LinearLayout fields next to their text views. The activity can then toggle a whole row
    // without touching its children.
    view = finder.findRequiredView(source, R.id.mLlCoupon, "field 'mLlCoupon'");
    target.mLlCoupon = finder.castView(view, R.id.mLlCoupon, "field 'mLlCoupon'");
    view = finder.findRequiredView(source, R.id.mTvCoupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.mTvCoupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.mTvServiceChargeDesc, "field 'mTvServiceChargeDesc'");
    target.mTvServiceChargeDesc = finder.castView(view, R.id.mTvServiceChargeDesc, "field 'mTvServiceChargeDesc'");
    // Bound as an ImageView because the activity loads the car thumbnail into it.
    view = finder.findRequiredView(source, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
    target.mIvthumbUrl = finder.castView(view, R.id.mIvthumbUrl, "field 'mIvthumbUrl'");
    view = finder.findRequiredView(source, R.id.mTvLisenceNo, "field 'mTvLisenceNo'");
    target.mTvLisenceNo = finder.castView(view, R.id.mTvLisenceNo, "field 'mTvLisenceNo'");
    view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
    // The target field has the custom HorseRaceLampTextView type, so the layout must use that
    // class for this id or the cast fails.
    view = finder.findRequiredView(source, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    target.mTvAuctionTitle = finder.castView(view, R.id.mTvAuctionTitle, "field 'mTvAuctionTitle'");
    view = finder.findRequiredView(source, R.id.mTvDealPrice, "field 'mTvDealPrice'");
    target.mTvDealPrice = finder.castView(view, R.id.mTvDealPrice, "field 'mTvDealPrice'");
    view = finder.findRequiredView(source, R.id.mTvDealPrice_Fare, "field 'mTvDealPrice_Fare'");
    target.mTvDealPrice_Fare = finder.castView(view, R.id.mTvDealPrice_Fare, "field 'mTvDealPrice_Fare'");
    // Most price items come as three views bound in the same order: a label view, a _Fare value
    // view and a _FareName view. For some items the activity recolours all three together.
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
    // The other-cost group is bound with its row container first, followed by its three text
    // views; the discount, benefit, paid and wait-pay groups below repeat that layout.
    view = finder.findRequiredView(source, R.id.mLlOtherCost, "field 'mLlOtherCost'");
    target.mLlOtherCost = finder.castView(view, R.id.mLlOtherCost, "field 'mLlOtherCost'");
    view = finder.findRequiredView(source, R.id.mTvOtherCost, "field 'mTvOtherCost'");
    target.mTvOtherCost = finder.castView(view, R.id.mTvOtherCost, "field 'mTvOtherCost'");
    view = finder.findRequiredView(source, R.id.mTvOtherCost_Fare, "field 'mTvOtherCost_Fare'");
    target.mTvOtherCost_Fare = finder.castView(view, R.id.mTvOtherCost_Fare, "field 'mTvOtherCost_Fare'");
    view = finder.findRequiredView(source, R.id.mTvOtherCost_FareName, "field 'mTvOtherCost_FareName'");
    target.mTvOtherCost_FareName = finder.castView(view, R.id.mTvOtherCost_FareName, "field 'mTvOtherCost_FareName'");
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
    view = finder.findRequiredView(source, R.id.mLlServiceCharge, "field 'mLlServiceCharge'");
    target.mLlServiceCharge = finder.castView(view, R.id.mLlServiceCharge, "field 'mLlServiceCharge'");
    view = finder.findRequiredView(source, R.id.mTvServiceCharge_Fare, "field 'mTvServiceCharge_Fare'");
    target.mTvServiceCharge_Fare = finder.castView(view, R.id.mTvServiceCharge_Fare, "field 'mTvServiceCharge_Fare'");
    view = finder.findRequiredView(source, R.id.mLlRoot, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.mLlRoot, "field 'mLlRoot'");
    // These two ids use underscore names that differ from their fields, etLuBaoBi and llLuBaoBi,
    // and the error text names the field, not the id.
    view = finder.findRequiredView(source, R.id.et_lu_bao_bi, "field 'etLuBaoBi'");
    target.etLuBaoBi = finder.castView(view, R.id.et_lu_bao_bi, "field 'etLuBaoBi'");
    view = finder.findRequiredView(source, R.id.ll_lu_bao_bi, "field 'llLuBaoBi'");
    target.llLuBaoBi = finder.castView(view, R.id.ll_lu_bao_bi, "field 'llLuBaoBi'");
  }

  /**
   * Clears every field assigned in bind, in the same order, so the activity no longer holds
   * references to the views of its old layout. Listeners, text and visibility set on those views
   * are left alone.
   */
  @Override public void unbind(T target) {
    // After this line the fields are null, so activity code that reads them later would throw a
    // NullPointerException.
    target.mBtnSure = null;
    target.mTvActualPay = null;
    target.mTvServiceCharge = null;
    target.mEtPayAmount_Fare = null;
    target.mTvPayType = null;
    target.mLlCoupon = null;
    target.mTvCoupon = null;
    target.mTvServiceChargeDesc = null;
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
    target.mLlRoot = null;
    // The last two lines mirror the last two lookups in bind; keep both lists matching when a view
    // is added or removed.
    target.etLuBaoBi = null;
    target.llLuBaoBi = null;
  }
}
