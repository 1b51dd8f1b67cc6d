/*
 * Wires the views of a CenterFragment layout into the fragment's fields and clears them again.
 * bind looks up each id under source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on target. unbind sets the same fields back to null. Both methods
 * cover one identical set of fields, so a field added to one must also be added to the other. bind
 * must run before the fragment touches any of these fields, and after unbind every field reads
 * null until bind runs again.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * Generic over T, so one binder serves CenterFragment and any subclass of it. It assigns the
 * fields directly, which only works because CenterFragment declares them without the private
 * modifier and in the same package.
 */
public class CenterFragment$$ViewBinder<T extends CenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. Every lookup here is required:
   * findRequiredView throws if the id is not found under source, and castView throws if the view
   * is not of the field's type. In both cases the quoted description names the field in the error,
   * and the first failure stops binding, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes the same two steps: find the view by its R.id, then cast it to the type of
    // the field it is stored in.
    view = finder.findRequiredView(source, R.id.mIvUserIcon, "field 'mIvUserIcon'");
    target.mIvUserIcon = finder.castView(view, R.id.mIvUserIcon, "field 'mIvUserIcon'");
    view = finder.findRequiredView(source, R.id.mTvUserName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.mTvUserName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.mTvMembershipLevel, "field 'mTvMembershipLevel'");
    target.mTvMembershipLevel = finder.castView(view, R.id.mTvMembershipLevel, "field 'mTvMembershipLevel'");
    view = finder.findRequiredView(source, R.id.mRlUserInfo, "field 'mRlUserInfo'");
    target.mRlUserInfo = finder.castView(view, R.id.mRlUserInfo, "field 'mRlUserInfo'");
    // The id is mBtnSecurityDeposit while the field is mRlSecurityDeposit. The description uses
    // the field name, so an error here names the field, not the id.
    view = finder.findRequiredView(source, R.id.mBtnSecurityDeposit, "field 'mRlSecurityDeposit'");
    target.mRlSecurityDeposit = finder.castView(view, R.id.mBtnSecurityDeposit, "field 'mRlSecurityDeposit'");
    view = finder.findRequiredView(source, R.id.mBtnCoupon, "field 'mBtnCoupon'");
    target.mBtnCoupon = finder.castView(view, R.id.mBtnCoupon, "field 'mBtnCoupon'");
    view = finder.findRequiredView(source, R.id.mLlAttentionCar, "field 'mLlAttentionCar'");
    target.mLlAttentionCar = finder.castView(view, R.id.mLlAttentionCar, "field 'mLlAttentionCar'");
    view = finder.findRequiredView(source, R.id.mLlBidCar, "field 'mLlBidCar'");
    target.mLlBidCar = finder.castView(view, R.id.mLlBidCar, "field 'mLlBidCar'");
    view = finder.findRequiredView(source, R.id.mLlBuyCar, "field 'mLlBuyCar'");
    target.mLlBuyCar = finder.castView(view, R.id.mLlBuyCar, "field 'mLlBuyCar'");
    view = finder.findRequiredView(source, R.id.mTvAttentionCarNum, "field 'mTvAttentionCarNum'");
    target.mTvAttentionCarNum = finder.castView(view, R.id.mTvAttentionCarNum, "field 'mTvAttentionCarNum'");
    view = finder.findRequiredView(source, R.id.mTvBidCarNum, "field 'mTvBidCarNum'");
    target.mTvBidCarNum = finder.castView(view, R.id.mTvBidCarNum, "field 'mTvBidCarNum'");
    view = finder.findRequiredView(source, R.id.mTvBuyCarNum, "field 'mTvBuyCarNum'");
    target.mTvBuyCarNum = finder.castView(view, R.id.mTvBuyCarNum, "field 'mTvBuyCarNum'");
    view = finder.findRequiredView(source, R.id.mTvSecurityDepositNum, "field 'mTvSecurityDepositNum'");
    target.mTvSecurityDepositNum = finder.castView(view, R.id.mTvSecurityDepositNum, "field 'mTvSecurityDepositNum'");
    view = finder.findRequiredView(source, R.id.mTvCouponNum, "field 'mTvCouponNum'");
    target.mTvCouponNum = finder.castView(view, R.id.mTvCouponNum, "field 'mTvCouponNum'");
    view = finder.findRequiredView(source, R.id.mTvSecurityDepositName, "field 'mTvSecurityDepositName'");
    target.mTvSecurityDepositName = finder.castView(view, R.id.mTvSecurityDepositName, "field 'mTvSecurityDepositName'");
    view = finder.findRequiredView(source, R.id.mBtnRecharge, "field 'mBtnRecharge'");
    target.mBtnRecharge = finder.castView(view, R.id.mBtnRecharge, "field 'mBtnRecharge'");
    // mVRecharge is declared as a plain View, so it is assigned without castView, and any view
    // type under this id is accepted.
    view = finder.findRequiredView(source, R.id.mVRecharge, "field 'mVRecharge'");
    target.mVRecharge = view;
    view = finder.findRequiredView(source, R.id.mTvUsableSecurityNum, "field 'mTvUsableSecurityNum'");
    target.mTvUsableSecurityNum = finder.castView(view, R.id.mTvUsableSecurityNum, "field 'mTvUsableSecurityNum'");
    view = finder.findRequiredView(source, R.id.mBtnUsableSecurity, "field 'mBtnUsableSecurity'");
    target.mBtnUsableSecurity = finder.castView(view, R.id.mBtnUsableSecurity, "field 'mBtnUsableSecurity'");
    view = finder.findRequiredView(source, R.id.mTvWaitPay, "field 'mTvWaitPay'");
    target.mTvWaitPay = finder.castView(view, R.id.mTvWaitPay, "field 'mTvWaitPay'");
    view = finder.findRequiredView(source, R.id.mTvWaitCar, "field 'mTvWaitCar'");
    target.mTvWaitCar = finder.castView(view, R.id.mTvWaitCar, "field 'mTvWaitCar'");
    view = finder.findRequiredView(source, R.id.mTvWaitTransfer, "field 'mTvWaitTransfer'");
    target.mTvWaitTransfer = finder.castView(view, R.id.mTvWaitTransfer, "field 'mTvWaitTransfer'");
    view = finder.findRequiredView(source, R.id.mTvCouponName, "field 'mTvCouponName'");
    target.mTvCouponName = finder.castView(view, R.id.mTvCouponName, "field 'mTvCouponName'");
    view = finder.findRequiredView(source, R.id.mRlCertification, "field 'mRlCertification'");
    target.mRlCertification = finder.castView(view, R.id.mRlCertification, "field 'mRlCertification'");
    view = finder.findRequiredView(source, R.id.mIvPersonal, "field 'mIvPersonal'");
    target.mIvPersonal = finder.castView(view, R.id.mIvPersonal, "field 'mIvPersonal'");
    view = finder.findRequiredView(source, R.id.mIvCompany, "field 'mIvCompany'");
    target.mIvCompany = finder.castView(view, R.id.mIvCompany, "field 'mIvCompany'");
    view = finder.findRequiredView(source, R.id.mLlBuyedCar, "field 'mLlBuyedCar'");
    target.mLlBuyedCar = finder.castView(view, R.id.mLlBuyedCar, "field 'mLlBuyedCar'");
    view = finder.findRequiredView(source, R.id.mTvPersonalState, "field 'mTvPersonalState'");
    target.mTvPersonalState = finder.castView(view, R.id.mTvPersonalState, "field 'mTvPersonalState'");
    view = finder.findRequiredView(source, R.id.mTvCompanyState, "field 'mTvCompanyState'");
    target.mTvCompanyState = finder.castView(view, R.id.mTvCompanyState, "field 'mTvCompanyState'");
    view = finder.findRequiredView(source, R.id.mTvPersonalState2, "field 'mTvPersonalState2'");
    target.mTvPersonalState2 = finder.castView(view, R.id.mTvPersonalState2, "field 'mTvPersonalState2'");
    view = finder.findRequiredView(source, R.id.mTvCompanyState2, "field 'mTvCompanyState2'");
    target.mTvCompanyState2 = finder.castView(view, R.id.mTvCompanyState2, "field 'mTvCompanyState2'");
    view = finder.findRequiredView(source, R.id.mRlCertification2, "field 'mRlCertification2'");
    target.mRlCertification2 = finder.castView(view, R.id.mRlCertification2, "field 'mRlCertification2'");
    view = finder.findRequiredView(source, R.id.mRlManager, "field 'mRlManager'");
    target.mRlManager = finder.castView(view, R.id.mRlManager, "field 'mRlManager'");
    view = finder.findRequiredView(source, R.id.mRlCallService, "field 'mRlCallService'");
    target.mRlCallService = finder.castView(view, R.id.mRlCallService, "field 'mRlCallService'");
    view = finder.findRequiredView(source, R.id.mRlFeedBack, "field 'mRlFeedBack'");
    target.mRlFeedBack = finder.castView(view, R.id.mRlFeedBack, "field 'mRlFeedBack'");
    view = finder.findRequiredView(source, R.id.txt_integral, "field 'txt_integral'");
    target.txt_integral = finder.castView(view, R.id.txt_integral, "field 'txt_integral'");
    // The id small_medal feeds the field img_member_icon. As above, the description names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.small_medal, "field 'img_member_icon'");
    target.img_member_icon = finder.castView(view, R.id.small_medal, "field 'img_member_icon'");
    // The last two lookups bind the containers that CenterFragment.initListener makes clickable
    // for the member and integral screens.
    view = finder.findRequiredView(source, R.id.member_ll, "field 'member_ll'");
    target.member_ll = finder.castView(view, R.id.member_ll, "field 'member_ll'");
    view = finder.findRequiredView(source, R.id.integral_ll, "field 'integral_ll'");
    target.integral_ll = finder.castView(view, R.id.integral_ll, "field 'integral_ll'");
  }

  /**
   * Nulling every reference drops the fragment's hold on the old view tree. It also makes later
   * code see null, which is what CenterFragment's null checks in initListener and
   * handleMessageImpl rely on to skip work once views are gone.
   */
  @Override public void unbind(T target) {
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvMembershipLevel = null;
    target.mRlUserInfo = null;
    target.mRlSecurityDeposit = null;
    target.mBtnCoupon = null;
    target.mLlAttentionCar = null;
    target.mLlBidCar = null;
    target.mLlBuyCar = null;
    target.mTvAttentionCarNum = null;
    target.mTvBidCarNum = null;
    target.mTvBuyCarNum = null;
    target.mTvSecurityDepositNum = null;
    target.mTvCouponNum = null;
    target.mTvSecurityDepositName = null;
    target.mBtnRecharge = null;
    target.mVRecharge = null;
    target.mTvUsableSecurityNum = null;
    target.mBtnUsableSecurity = null;
    target.mTvWaitPay = null;
    target.mTvWaitCar = null;
    target.mTvWaitTransfer = null;
    target.mTvCouponName = null;
    target.mRlCertification = null;
    target.mIvPersonal = null;
    target.mIvCompany = null;
    target.mLlBuyedCar = null;
    target.mTvPersonalState = null;
    target.mTvCompanyState = null;
    target.mTvPersonalState2 = null;
    target.mTvCompanyState2 = null;
    target.mRlCertification2 = null;
    target.mRlManager = null;
    target.mRlCallService = null;
    target.mRlFeedBack = null;
    target.txt_integral = null;
    target.img_member_icon = null;
    target.member_ll = null;
    target.integral_ll = null;
  }
}
