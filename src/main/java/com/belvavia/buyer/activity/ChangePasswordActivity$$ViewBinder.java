/*
 * Binds the views of ChangePasswordActivity's layout to that activity's fields through
 * ButterKnife, and later releases them. For each field, bind looks the view up by its id in source
 * and casts it to the field's declared type. unbind nulls the same fourteen fields so the activity
 * stops referring to those views. The ids and types here must stay in step with the @Bind
 * annotations on the activity's fields.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.ClearEditText;

/**
 * T is bounded to ChangePasswordActivity so the binder can assign the target's fields directly,
 * which requires those fields to be non-private.
 */
public class ChangePasswordActivity$$ViewBinder<T extends com.belvavia.buyer.activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused as scratch space for every lookup, since each view is
    // needed only until it is cast and stored.
    View view;
    // findRequiredView treats a missing id as an error rather than returning null, and the quoted
    // text names the field in that error, so a layout without mEtPassword fails here at bind time.
    view = (View) finder.findRequiredView(source, R.id.mEtPassword, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.mEtPassword, "field 'mEtPassword'");
    view = (View) finder.findRequiredView(source, R.id.mEtRePassword, "field 'mEtRePassword'");
    target.mEtRePassword = (EditText) finder.castView(view, R.id.mEtRePassword, "field 'mEtRePassword'");
    view = (View) finder.findRequiredView(source, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
    // The verification code fields are cast to ClearEditText, not EditText, so the layout must
    // declare that custom view for these ids or the cast fails.
    target.mEtVerificationCode = (ClearEditText) finder.castView(view, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
    target.mBtnGetVerificationCode = (Button) finder.castView(view, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.mIbClearPwd, "field 'mIbClearPwd'");
    target.mIbClearPwd = (ImageButton) finder.castView(view, R.id.mIbClearPwd, "field 'mIbClearPwd'");
    view = (View) finder.findRequiredView(source, R.id.mIbHidePwd, "field 'mIbHidePwd'");
    target.mIbHidePwd = (ImageButton) finder.castView(view, R.id.mIbHidePwd, "field 'mIbHidePwd'");
    view = (View) finder.findRequiredView(source, R.id.mIbClearRePwd, "field 'mIbClearRePwd'");
    target.mIbClearRePwd = (ImageButton) finder.castView(view, R.id.mIbClearRePwd, "field 'mIbClearRePwd'");
    view = (View) finder.findRequiredView(source, R.id.mIbHideRePwd, "field 'mIbHideRePwd'");
    target.mIbHideRePwd = (ImageButton) finder.castView(view, R.id.mIbHideRePwd, "field 'mIbHideRePwd'");
    view = (View) finder.findRequiredView(source, R.id.mBtnChangePwd, "field 'mBtnChangePwd'");
    target.mBtnChangePwd = (Button) finder.castView(view, R.id.mBtnChangePwd, "field 'mBtnChangePwd'");
    view = (View) finder.findRequiredView(source, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
    target.mEtPicVerificationCode = (ClearEditText) finder.castView(view, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
    view = (View) finder.findRequiredView(source, R.id.mIvPicCode, "field 'mIvPicCode'");
    target.mIvPicCode = (ImageView) finder.castView(view, R.id.mIvPicCode, "field 'mIvPicCode'");
    view = (View) finder.findRequiredView(source, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
    target.mTvChangePicCode = (TextView) finder.castView(view, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
    view = (View) finder.findRequiredView(source, R.id.mRlPicCode, "field 'mRlPicCode'");
    target.mRlPicCode = (RelativeLayout) finder.castView(view, R.id.mRlPicCode, "field 'mRlPicCode'");
    // mLl is the root layout; the activity later attaches a KeyBoardTouchListener to it, so it
    // must be bound like the input views.
    view = (View) finder.findRequiredView(source, R.id.mLl, "field 'mLl'");
    target.mLl = (LinearLayout) finder.castView(view, R.id.mLl, "field 'mLl'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so after unbind any access to these views from the
    // activity sees null.
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mEtVerificationCode = null;
    target.mBtnGetVerificationCode = null;
    target.mIbClearPwd = null;
    target.mIbHidePwd = null;
    target.mIbClearRePwd = null;
    target.mIbHideRePwd = null;
    target.mBtnChangePwd = null;
    target.mEtPicVerificationCode = null;
    target.mIvPicCode = null;
    target.mTvChangePicCode = null;
    target.mRlPicCode = null;
    target.mLl = null;
  }
}
