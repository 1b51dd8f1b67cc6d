/*
 * Connects the login screen's layout to LoginActivity's fields. bind looks up each view by id in
 * the source, casts it to the field's declared type and stores it on the target, then wires the
 * back image to target.back(). unbind later nulls the same fields so the activity no longer holds
 * the views. bind must run after the layout is inflated, because every lookup is required, and
 * before any code reads the fields. Every field written here must exist on LoginActivity with a
 * compatible type.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is where views are searched, and the target receives them. All twenty-five ids go
   * through findRequiredView. If one id is missing from the inflated layout, binding stops with an
   * error that names the field or method in the quoted description, and the fields after it stay
   * unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin'");
    // castView converts the plain View to the field's type, so a layout element of another widget
    // class under this id fails here instead of at first use; the same lookup-and-cast pair
    // repeats for every field below, including the ClearEditText fields.
    target.mBtnLogin = finder.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.mBtnRegister, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.mBtnRegister, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.mRbLoginByVerificationCode, "field 'mRbLoginByVerificationCode'");
    target.mRbLoginByVerificationCode = finder.castView(view, R.id.mRbLoginByVerificationCode, "field 'mRbLoginByVerificationCode'");
    view = finder.findRequiredView(source, R.id.mRbLoginByPassword, "field 'mRbLoginByPassword'");
    target.mRbLoginByPassword = finder.castView(view, R.id.mRbLoginByPassword, "field 'mRbLoginByPassword'");
    view = finder.findRequiredView(source, R.id.mRgLoginType, "field 'mRgLoginType'");
    target.mRgLoginType = finder.castView(view, R.id.mRgLoginType, "field 'mRgLoginType'");
    view = finder.findRequiredView(source, R.id.mEtUsername, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.mEtUsername, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
    target.mEtVerificationCode = finder.castView(view, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
    view = finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.mLlPwd, "field 'mLlPwd'");
    target.mLlPwd = finder.castView(view, R.id.mLlPwd, "field 'mLlPwd'");
    view = finder.findRequiredView(source, R.id.mLlVerificationCode, "field 'mLlVerificationCode'");
    target.mLlVerificationCode = finder.castView(view, R.id.mLlVerificationCode, "field 'mLlVerificationCode'");
    view = finder.findRequiredView(source, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
    target.mBtnGetVerificationCode = finder.castView(view, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
    view = finder.findRequiredView(source, R.id.mIbHidePwd, "field 'mIbHidePwd'");
    target.mIbHidePwd = finder.castView(view, R.id.mIbHidePwd, "field 'mIbHidePwd'");
    view = finder.findRequiredView(source, R.id.mIbClearPwd, "field 'mIbClearPwd'");
    target.mIbClearPwd = finder.castView(view, R.id.mIbClearPwd, "field 'mIbClearPwd'");
    view = finder.findRequiredView(source, R.id.mBtnForgetPwd, "field 'mBtnForgetPwd'");
    target.mBtnForgetPwd = finder.castView(view, R.id.mBtnForgetPwd, "field 'mBtnForgetPwd'");
    view = finder.findRequiredView(source, R.id.mTvCall, "field 'mTvCall'");
    target.mTvCall = finder.castView(view, R.id.mTvCall, "field 'mTvCall'");
    view = finder.findRequiredView(source, R.id.mLlPhone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.mLlPhone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.mLlUser, "field 'mLlUser'");
    target.mLlUser = finder.castView(view, R.id.mLlUser, "field 'mLlUser'");
    view = finder.findRequiredView(source, R.id.mEtUserPhone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.mEtUserPhone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.mTvVersion, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.mTvVersion, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.mRlPicCode, "field 'mRlPicCode'");
    target.mRlPicCode = finder.castView(view, R.id.mRlPicCode, "field 'mRlPicCode'");
    view = finder.findRequiredView(source, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
    target.mEtPicVerificationCode = finder.castView(view, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
    view = finder.findRequiredView(source, R.id.mIvPicCode, "field 'mIvPicCode'");
    target.mIvPicCode = finder.castView(view, R.id.mIvPicCode, "field 'mIvPicCode'");
    view = finder.findRequiredView(source, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
    target.mTvChangePicCode = finder.castView(view, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
    view = finder.findRequiredView(source, R.id.mRl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.mRl, "field 'mRl'");
    // mIvBack is looked up only to attach its click handler and is never stored on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mIvBack, "method 'back'");
    // The debouncing listener drops further clicks until it re-enables itself on a later pass of
    // the main thread's queue, so a quick double tap on back calls target.back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears every stored view reference set in bind; the back click listener stays attached to its
   * view. After this, LoginActivity's null checks on fields such as mBtnLogin, mEtUsername and
   * mIbClearPwd are what keep its handlers and timer from touching the views.
   */
  @Override public void unbind(T target) {
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mRbLoginByVerificationCode = null;
    target.mRbLoginByPassword = null;
    target.mRgLoginType = null;
    target.mEtUsername = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mLlPwd = null;
    target.mLlVerificationCode = null;
    target.mBtnGetVerificationCode = null;
    target.mIbHidePwd = null;
    target.mIbClearPwd = null;
    target.mBtnForgetPwd = null;
    target.mTvCall = null;
    target.mLlPhone = null;
    target.mLlUser = null;
    target.mEtUserPhone = null;
    target.mTvVersion = null;
    target.mRlPicCode = null;
    target.mEtPicVerificationCode = null;
    target.mIvPicCode = null;
    target.mTvChangePicCode = null;
    target.mRl = null;
  }
}
