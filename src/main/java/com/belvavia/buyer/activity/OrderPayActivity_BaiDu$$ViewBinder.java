/*
 * Builds the payment screen's bindings: bind looks up each required view by its layout id, casts
 * it into the matching field of the target activity, and attaches click listeners that all route
 * to the activity's single onViewClicked handler. unbind reverses only the field half, so bind
 * must run before the activity touches any bound field, and unbind leaves the click listeners on
 * the views in place.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CommonTitle;

/**
 * Typed to OrderPayActivity_BaiDu, so it writes that activity's package-private fields directly; a
 * field renamed or made private there breaks this class.
 */
public class OrderPayActivity_BaiDu$$ViewBinder<T extends OrderPayActivity_BaiDu> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes ButterKnife
   * throw, with the quoted description string in the message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for each lookup; each listener below is attached to the
    // view found just before it.
    view = finder.findRequiredView(source, R.id.mCommonTitle, "field 'mCommonTitle'");
    target.mCommonTitle = finder.castView(view, R.id.mCommonTitle, "field 'mCommonTitle'");
    view = finder.findRequiredView(source, R.id.mTvOrderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.mTvOrderNo, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
    // This view and the next few that mention 'onViewClicked' get both a field and a listener,
    // whereas mIvPhoneTips and mTvAgreement further down get only a listener.
    view = finder.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'onViewClicked'");
    target.tvToDetail = finder.castView(view, R.id.tv_to_detail, "field 'tvToDetail'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEtCardNum, "field 'mEtCardNum'");
    target.mEtCardNum = finder.castView(view, R.id.mEtCardNum, "field 'mEtCardNum'");
    view = finder.findRequiredView(source, R.id.tv_msg_by_car_num, "field 'tvMsgByCarNum'");
    target.tvMsgByCarNum = finder.castView(view, R.id.tv_msg_by_car_num, "field 'tvMsgByCarNum'");
    view = finder.findRequiredView(source, R.id.ll_msg_by_car_num, "field 'llMsgByCarNum' and method 'onViewClicked'");
    target.llMsgByCarNum = finder.castView(view, R.id.ll_msg_by_car_num, "field 'llMsgByCarNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEtName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.mEtName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.mEtIdCard, "field 'mEtIdCard'");
    target.mEtIdCard = finder.castView(view, R.id.mEtIdCard, "field 'mEtIdCard'");
    view = finder.findRequiredView(source, R.id.mLlIdCard, "field 'mLlIdCard'");
    target.mLlIdCard = finder.castView(view, R.id.mLlIdCard, "field 'mLlIdCard'");
    view = finder.findRequiredView(source, R.id.mEtPhone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.mEtPhone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.mEtVcode, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.mEtVcode, "field 'mEtVcode'");
    view = finder.findRequiredView(source, R.id.mBtnGetVcode, "field 'mBtnGetVcode' and method 'onViewClicked'");
    target.mBtnGetVcode = finder.castView(view, R.id.mBtnGetVcode, "field 'mBtnGetVcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCbAgreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.mCbAgreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.mBtnSure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned here, so the activity has no reference to this view and can only react
    // to its clicks.
    view = finder.findRequiredView(source, R.id.mIvPhoneTips, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvAgreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same 15 fields bind assigned; the two listener-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mCommonTitle = null;
    target.mTvOrderNo = null;
    target.mTvAmount = null;
    target.tvToDetail = null;
    target.mEtCardNum = null;
    target.tvMsgByCarNum = null;
    target.llMsgByCarNum = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mLlIdCard = null;
    target.mEtPhone = null;
    target.mEtVcode = null;
    target.mBtnGetVcode = null;
    target.mCbAgreement = null;
    target.mBtnSure = null;
  }
}
