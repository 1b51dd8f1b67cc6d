/*
 * Fills the registration activity's view fields from its layout and clears them again, using
 * ButterKnife's Finder. bind looks up each of the eleven views by resource id in source, casts it
 * to the field's widget type and assigns it to the target. unbind sets the same fields back to
 * null. bind has to run before the activity reads any field, and the null checks throughout
 * RegisterActivity rely on unbind leaving every field null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.ClearEditText;

/**
 * The bound T lets the same binder serve RegisterActivity or a subclass. Because the fields are
 * assigned directly, they must stay non-private in the activity.
 */
public class RegisterActivity$$ViewBinder<T extends com.belvavia.buyer.activity.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the layout, and castView fails the same way if the view has another type. A layout
        // change therefore shows up here rather than as a null later.
        view = finder.findRequiredView(source, R.id.mEtPhoneNum, "field 'mEtPhoneNum'");
        target.mEtPhoneNum = (ClearEditText) finder.castView(view, R.id.mEtPhoneNum, "field 'mEtPhoneNum'");
        view = finder.findRequiredView(source, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
        target.mEtVerificationCode = (ClearEditText) finder.castView(view, R.id.mEtVerificationCode, "field 'mEtVerificationCode'");
        view = finder.findRequiredView(source, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
        target.mBtnGetVerificationCode = (Button) finder.castView(view, R.id.mBtnGetVerificationCode, "field 'mBtnGetVerificationCode'");
        view = finder.findRequiredView(source, R.id.mBtnRegister, "field 'mBtnRegister'");
        target.mBtnRegister = (Button) finder.castView(view, R.id.mBtnRegister, "field 'mBtnRegister'");
        view = finder.findRequiredView(source, R.id.mTvRegisterNotice, "field 'mTvRegisterNotice'");
        target.mTvRegisterNotice = (TextView) finder.castView(view, R.id.mTvRegisterNotice, "field 'mTvRegisterNotice'");
        view = finder.findRequiredView(source, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
        target.mEtPicVerificationCode = (ClearEditText) finder.castView(view, R.id.mEtPicVerificationCode, "field 'mEtPicVerificationCode'");
        view = finder.findRequiredView(source, R.id.mIvPicCode, "field 'mIvPicCode'");
        target.mIvPicCode = (ImageView) finder.castView(view, R.id.mIvPicCode, "field 'mIvPicCode'");
        view = finder.findRequiredView(source, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
        target.mTvChangePicCode = (TextView) finder.castView(view, R.id.mTvChangePicCode, "field 'mTvChangePicCode'");
        view = finder.findRequiredView(source, R.id.mLl, "field 'mLl'");
        target.mLl = (LinearLayout) finder.castView(view, R.id.mLl, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.mRlPicCode, "field 'mRlPicCode'");
        target.mRlPicCode = (RelativeLayout) finder.castView(view, R.id.mRlPicCode, "field 'mRlPicCode'");
        view = finder.findRequiredView(source, R.id.mEtReferee, "field 'mEtReferee'");
        target.mEtReferee = (ClearEditText) finder.castView(view, R.id.mEtReferee, "field 'mEtReferee'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here. A field added to bind must also be added here,
        // or it keeps holding the old view.
        target.mEtPhoneNum = null;
        target.mEtVerificationCode = null;
        target.mBtnGetVerificationCode = null;
        target.mBtnRegister = null;
        target.mTvRegisterNotice = null;
        target.mEtPicVerificationCode = null;
        target.mIvPicCode = null;
        target.mTvChangePicCode = null;
        target.mLl = null;
        target.mRlPicCode = null;
        target.mEtReferee = null;
    }
}
