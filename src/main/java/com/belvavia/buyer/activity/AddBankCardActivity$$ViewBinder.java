/*
 * Copies each view the payment screen needs from an inflated hierarchy into the matching fields of
 * AddBankCardActivity, and clears them again. bind looks every view up by its id through the
 * finder, casts it to the field's declared type and assigns it. unbind sets those same fields back
 * to null. bind must run before the activity touches any of these fields, and after unbind every
 * one of them is null, so a later access throws NullPointerException.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever the finder searches, such as an activity or a root view. Every lookup
   * here is required, so a layout that lacks any one of these ids fails the whole bind with an
   * error naming the quoted field description. The single view local is reused for each lookup;
   * only the assignment right after it keeps the result.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlCardNum, "field 'mLlCardNum'");
    // castView checks the found view against the field's type and reports the same description on
    // a mismatch, for example if the mLlCardNum id sat on a TextView instead of a LinearLayout.
    target.mLlCardNum = (LinearLayout) finder.castView(view, R.id.mLlCardNum, "field 'mLlCardNum'");
    view = finder.findRequiredView(source, R.id.mEtCardNum, "field 'mEtCardNum'");
    target.mEtCardNum = (EditText) finder.castView(view, R.id.mEtCardNum, "field 'mEtCardNum'");
    view = finder.findRequiredView(source, R.id.mLlIdCard, "field 'mLlIdCard'");
    target.mLlIdCard = (LinearLayout) finder.castView(view, R.id.mLlIdCard, "field 'mLlIdCard'");
    view = finder.findRequiredView(source, R.id.mEtIdCard, "field 'mEtIdCard'");
    target.mEtIdCard = (EditText) finder.castView(view, R.id.mEtIdCard, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, R.id.mLlName, "field 'mLlName'");
    target.mLlName = (LinearLayout) finder.castView(view, R.id.mLlName, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.mEtName, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.mEtName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.mLlValidDate, "field 'mLlValidDate'");
    target.mLlValidDate = (LinearLayout) finder.castView(view, R.id.mLlValidDate, "field 'mLlValidDate'");
    view = finder.findRequiredView(source, R.id.mTvValidDate, "field 'mTvValidDate'");
    target.mTvValidDate = (TextView) finder.castView(view, R.id.mTvValidDate, "field 'mTvValidDate'");
    view = finder.findRequiredView(source, R.id.mLlCVV2, "field 'mLlCVV2'");
    target.mLlCVV2 = (LinearLayout) finder.castView(view, R.id.mLlCVV2, "field 'mLlCVV2'");
    view = finder.findRequiredView(source, R.id.mEtCVV2, "field 'mEtCVV2'");
    target.mEtCVV2 = (EditText) finder.castView(view, R.id.mEtCVV2, "field 'mEtCVV2'");
    view = finder.findRequiredView(source, R.id.mLlPhone, "field 'mLlPhone'");
    target.mLlPhone = (LinearLayout) finder.castView(view, R.id.mLlPhone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.mEtPhone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.mEtPhone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.mBtnGetVcode, "field 'mBtnGetVcode'");
    target.mBtnGetVcode = (Button) finder.castView(view, R.id.mBtnGetVcode, "field 'mBtnGetVcode'");
    view = finder.findRequiredView(source, R.id.mEtVcode, "field 'mEtVcode'");
    target.mEtVcode = (EditText) finder.castView(view, R.id.mEtVcode, "field 'mEtVcode'");
    view = finder.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure'");
    target.mBtnSure = (Button) finder.castView(view, R.id.mBtnSure, "field 'mBtnSure'");
    view = finder.findRequiredView(source, R.id.mTvAgreement, "field 'mTvAgreement'");
    target.mTvAgreement = (TextView) finder.castView(view, R.id.mTvAgreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.mCbAgreement, "field 'mCbAgreement'");
    target.mCbAgreement = (CheckBox) finder.castView(view, R.id.mCbAgreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.mViewValidDataLine, "field 'mViewValidDataLine'");
    // The five divider lines are declared as plain View, so the found view is stored without a
    // cast and any view type satisfies them.
    target.mViewValidDataLine = view;
    view = finder.findRequiredView(source, R.id.mViewCVV2Line, "field 'mViewCVV2Line'");
    target.mViewCVV2Line = view;
    view = finder.findRequiredView(source, R.id.mViewCardNumLine, "field 'mViewCardNumLine'");
    target.mViewCardNumLine = view;
    view = finder.findRequiredView(source, R.id.mViewIdCardLine, "field 'mViewIdCardLine'");
    target.mViewIdCardLine = view;
    view = finder.findRequiredView(source, R.id.mViewNameLine, "field 'mViewNameLine'");
    target.mViewNameLine = view;
    view = finder.findRequiredView(source, R.id.mLlAgreement, "field 'mLlAgreement'");
    target.mLlAgreement = (LinearLayout) finder.castView(view, R.id.mLlAgreement, "field 'mLlAgreement'");
    view = finder.findRequiredView(source, R.id.mTvOrderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = (TextView) finder.castView(view, R.id.mTvOrderNo, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = (TextView) finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.mTvDetail, "field 'mTvDetail'");
    target.mTvDetail = (TextView) finder.castView(view, R.id.mTvDetail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.mLlTips, "field 'mLlTips'");
    target.mLlTips = (LinearLayout) finder.castView(view, R.id.mLlTips, "field 'mLlTips'");
    view = finder.findRequiredView(source, R.id.mIvPhoneTips, "field 'mIvPhoneTips'");
    target.mIvPhoneTips = (ImageView) finder.castView(view, R.id.mIvPhoneTips, "field 'mIvPhoneTips'");
  }

  /**
   * Drops the references so the target no longer holds the old hierarchy. It does not touch the
   * views themselves or any listeners set on them, so those stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mLlCardNum = null;
    target.mEtCardNum = null;
    target.mLlIdCard = null;
    target.mEtIdCard = null;
    target.mLlName = null;
    target.mEtName = null;
    target.mLlValidDate = null;
    target.mTvValidDate = null;
    target.mLlCVV2 = null;
    target.mEtCVV2 = null;
    target.mLlPhone = null;
    target.mEtPhone = null;
    target.mBtnGetVcode = null;
    target.mEtVcode = null;
    target.mBtnSure = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;
    target.mViewValidDataLine = null;
    target.mViewCVV2Line = null;
    target.mViewCardNumLine = null;
    target.mViewIdCardLine = null;
    target.mViewNameLine = null;
    target.mLlAgreement = null;
    target.mTvOrderNo = null;
    target.mTvAmount = null;
    target.mTvDetail = null;
    target.mLlTips = null;
    target.mIvPhoneTips = null;
  }
}
