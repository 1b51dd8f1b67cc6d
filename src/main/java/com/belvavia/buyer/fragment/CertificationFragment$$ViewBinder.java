/*
 * Connects CertificationFragment's fields to the views of its inflated layout, and later lets go
 * of them. bind goes through the layout ids one at a time. For each id it asks the finder to
 * locate the view under source, then assigns the view, cast to the field's declared type, directly
 * into the target's package-visible field. unbind sets the same fields back to null. bind must run
 * after the layout exists and before any code reads these fields; unbind belongs after the views
 * are discarded.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CrmPhotoView;
import com.belvavia.buyer.custom.KeyRadioGroup;

/**
 * Generic over T, so the same binder serves CertificationFragment and any subclass of it. Fields
 * are reached through target, so none of them can be private.
 */
public class CertificationFragment$$ViewBinder<T extends CertificationFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in field declaration order and stops at the first missing or mistyped view,
     * because each lookup throws rather than returning null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of statements below finds a
        // view, then stores it on the target.
        View view;
        // findRequiredView throws if the id is absent from the layout. The quoted field name only
        // builds that error message, so a stale layout fails here at bind time instead of later as
        // a null field.
        view = finder.findRequiredView(source, R.id.mLlServiceNetWork, "field 'mLlServiceNetWork'");
        // castView checks the found view against the field's declared type (LinearLayout here) and
        // throws, naming the same field, on a mismatch.
        target.mLlServiceNetWork = finder.castView(view, R.id.mLlServiceNetWork, "field 'mLlServiceNetWork'");
        view = finder.findRequiredView(source, R.id.mEtName, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.mEtName, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.mEtIdCard, "field 'mEtIdCard'");
        target.mEtIdCard = finder.castView(view, R.id.mEtIdCard, "field 'mEtIdCard'");
        // The three identity photo tiles and the license tiles further down are CrmPhotoView
        // instances. The cast target comes from the field type, so a layout that swaps in another
        // view class fails at this point.
        view = finder.findRequiredView(source, R.id.mViewFront, "field 'mViewFront'");
        target.mViewFront = finder.castView(view, R.id.mViewFront, "field 'mViewFront'");
        view = finder.findRequiredView(source, R.id.mViewBehind, "field 'mViewBehind'");
        target.mViewBehind = finder.castView(view, R.id.mViewBehind, "field 'mViewBehind'");
        view = finder.findRequiredView(source, R.id.mViewHand, "field 'mViewHand'");
        target.mViewHand = finder.castView(view, R.id.mViewHand, "field 'mViewHand'");
        view = finder.findRequiredView(source, R.id.mTvAddr, "field 'mTvAddr'");
        target.mTvAddr = finder.castView(view, R.id.mTvAddr, "field 'mTvAddr'");
        view = finder.findRequiredView(source, R.id.mTvBrand, "field 'mTvBrand'");
        target.mTvBrand = finder.castView(view, R.id.mTvBrand, "field 'mTvBrand'");
        view = finder.findRequiredView(source, R.id.mTvCarSource, "field 'mTvCarSource'");
        target.mTvCarSource = finder.castView(view, R.id.mTvCarSource, "field 'mTvCarSource'");
        view = finder.findRequiredView(source, R.id.mLlBrand, "field 'mLlBrand'");
        target.mLlBrand = finder.castView(view, R.id.mLlBrand, "field 'mLlBrand'");
        view = finder.findRequiredView(source, R.id.mLlCarSource, "field 'mLlCarSource'");
        target.mLlCarSource = finder.castView(view, R.id.mLlCarSource, "field 'mLlCarSource'");
        // The submit button is bound like any other view. Its click listener is attached by the
        // fragment, not here.
        view = finder.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit'");
        target.mBtnSubmit = finder.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'");
        view = finder.findRequiredView(source, R.id.mTvInterestCar, "field 'mTvInterestCar'");
        target.mTvInterestCar = finder.castView(view, R.id.mTvInterestCar, "field 'mTvInterestCar'");
        view = finder.findRequiredView(source, R.id.mLlInterestCar, "field 'mLlInterestCar'");
        target.mLlInterestCar = finder.castView(view, R.id.mLlInterestCar, "field 'mLlInterestCar'");
        // Both the category selector and the project selector are KeyRadioGroup rather than the
        // platform RadioGroup, so their listeners use KeyRadioGroup's callback type.
        view = finder.findRequiredView(source, R.id.mRgCompany, "field 'mRgCompany'");
        target.mRgCompany = finder.castView(view, R.id.mRgCompany, "field 'mRgCompany'");
        view = finder.findRequiredView(source, R.id.mRgProject, "field 'mRgProject'");
        target.mRgProject = finder.castView(view, R.id.mRgProject, "field 'mRgProject'");
        view = finder.findRequiredView(source, R.id.mEtCompanyName, "field 'mEtCompanyName'");
        target.mEtCompanyName = finder.castView(view, R.id.mEtCompanyName, "field 'mEtCompanyName'");
        view = finder.findRequiredView(source, R.id.mEtCompanyShortName, "field 'mEtCompanyShortName'");
        target.mEtCompanyShortName = finder.castView(view, R.id.mEtCompanyShortName, "field 'mEtCompanyShortName'");
        view = finder.findRequiredView(source, R.id.mEtRegisterNum, "field 'mEtRegisterNum'");
        target.mEtRegisterNum = finder.castView(view, R.id.mEtRegisterNum, "field 'mEtRegisterNum'");
        view = finder.findRequiredView(source, R.id.mEtLegalPerson, "field 'mEtLegalPerson'");
        target.mEtLegalPerson = finder.castView(view, R.id.mEtLegalPerson, "field 'mEtLegalPerson'");
        view = finder.findRequiredView(source, R.id.mEtCompanyAddr, "field 'mEtCompanyAddr'");
        target.mEtCompanyAddr = finder.castView(view, R.id.mEtCompanyAddr, "field 'mEtCompanyAddr'");
        // mLayoutAuditFailed is declared as plain View, so the found view is assigned directly
        // with no cast step.
        view = finder.findRequiredView(source, R.id.mLayoutAuditFailed, "field 'mLayoutAuditFailed'");
        target.mLayoutAuditFailed = view;
        view = finder.findRequiredView(source, R.id.mLlPersonal, "field 'mLlPersonal'");
        target.mLlPersonal = finder.castView(view, R.id.mLlPersonal, "field 'mLlPersonal'");
        view = finder.findRequiredView(source, R.id.mTvCompanyTitle, "field 'mTvCompanyTitle'");
        target.mTvCompanyTitle = finder.castView(view, R.id.mTvCompanyTitle, "field 'mTvCompanyTitle'");
        view = finder.findRequiredView(source, R.id.mTvPersonalTitle, "field 'mTvPersonalTitle'");
        target.mTvPersonalTitle = finder.castView(view, R.id.mTvPersonalTitle, "field 'mTvPersonalTitle'");
        view = finder.findRequiredView(source, R.id.mTvPersonalContent, "field 'mTvPersonalContent'");
        target.mTvPersonalContent = finder.castView(view, R.id.mTvPersonalContent, "field 'mTvPersonalContent'");
        view = finder.findRequiredView(source, R.id.mTvCompanyContent, "field 'mTvCompanyContent'");
        target.mTvCompanyContent = finder.castView(view, R.id.mTvCompanyContent, "field 'mTvCompanyContent'");
        view = finder.findRequiredView(source, R.id.mTvCompanyTips, "field 'mTvCompanyTips'");
        target.mTvCompanyTips = finder.castView(view, R.id.mTvCompanyTips, "field 'mTvCompanyTips'");
        view = finder.findRequiredView(source, R.id.mLlCompanyTips, "field 'mLlCompanyTips'");
        target.mLlCompanyTips = finder.castView(view, R.id.mLlCompanyTips, "field 'mLlCompanyTips'");
        // Each license section binds a container followed by its photo tiles, in the same order as
        // the fields are declared in the fragment.
        view = finder.findRequiredView(source, R.id.mLlRepair, "field 'mLlRepair'");
        target.mLlRepair = finder.castView(view, R.id.mLlRepair, "field 'mLlRepair'");
        view = finder.findRequiredView(source, R.id.mViewLicenseRepair, "field 'mViewLicenseRepair'");
        target.mViewLicenseRepair = finder.castView(view, R.id.mViewLicenseRepair, "field 'mViewLicenseRepair'");
        view = finder.findRequiredView(source, R.id.mViewRepair, "field 'mViewRepair'");
        target.mViewRepair = finder.castView(view, R.id.mViewRepair, "field 'mViewRepair'");
        view = finder.findRequiredView(source, R.id.mLlSecondHand, "field 'mLlSecondHand'");
        target.mLlSecondHand = finder.castView(view, R.id.mLlSecondHand, "field 'mLlSecondHand'");
        view = finder.findRequiredView(source, R.id.mViewLicenseSecondHand, "field 'mViewLicenseSecondHand'");
        target.mViewLicenseSecondHand = finder.castView(view, R.id.mViewLicenseSecondHand, "field 'mViewLicenseSecondHand'");
        view = finder.findRequiredView(source, R.id.mViewSecondHand, "field 'mViewSecondHand'");
        target.mViewSecondHand = finder.castView(view, R.id.mViewSecondHand, "field 'mViewSecondHand'");
        view = finder.findRequiredView(source, R.id.mLlSpecial, "field 'mLlSpecial'");
        target.mLlSpecial = finder.castView(view, R.id.mLlSpecial, "field 'mLlSpecial'");
        view = finder.findRequiredView(source, R.id.mViewLicenseSpecial, "field 'mViewLicenseSpecial'");
        target.mViewLicenseSpecial = finder.castView(view, R.id.mViewLicenseSpecial, "field 'mViewLicenseSpecial'");
        view = finder.findRequiredView(source, R.id.mViewSpecial, "field 'mViewSpecial'");
        target.mViewSpecial = finder.castView(view, R.id.mViewSpecial, "field 'mViewSpecial'");
        view = finder.findRequiredView(source, R.id.mLlCarParts, "field 'mLlCarParts'");
        target.mLlCarParts = finder.castView(view, R.id.mLlCarParts, "field 'mLlCarParts'");
        view = finder.findRequiredView(source, R.id.mViewLicenseCarParts, "field 'mViewLicenseCarParts'");
        target.mViewLicenseCarParts = finder.castView(view, R.id.mViewLicenseCarParts, "field 'mViewLicenseCarParts'");
        // The car-parts section has two authorization tiles besides its license tile, one more
        // than the other three sections.
        view = finder.findRequiredView(source, R.id.mViewHosts, "field 'mViewHosts'");
        target.mViewHosts = finder.castView(view, R.id.mViewHosts, "field 'mViewHosts'");
        view = finder.findRequiredView(source, R.id.mViewOutbound, "field 'mViewOutbound'");
        target.mViewOutbound = finder.castView(view, R.id.mViewOutbound, "field 'mViewOutbound'");
        view = finder.findRequiredView(source, R.id.mEtReferee, "field 'mEtReferee'");
        target.mEtReferee = finder.castView(view, R.id.mEtReferee, "field 'mEtReferee'");
        // From here on the layout ids use snake_case while the fields use camelCase. The name in
        // the error message follows the Java field, not the id.
        view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
        target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
        view = finder.findRequiredView(source, R.id.ll_company_info, "field 'llCompanyInfo'");
        target.llCompanyInfo = finder.castView(view, R.id.ll_company_info, "field 'llCompanyInfo'");
        view = finder.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal'");
        target.rbPersonal = finder.castView(view, R.id.rb_personal, "field 'rbPersonal'");
        view = finder.findRequiredView(source, R.id.rb_company, "field 'rbCompany'");
        target.rbCompany = finder.castView(view, R.id.rb_company, "field 'rbCompany'");
        // viewToLockPersonal is declared as Button, so the view under this id must be a Button or
        // a subclass of it.
        view = finder.findRequiredView(source, R.id.view_to_lock_personal, "field 'viewToLockPersonal'");
        target.viewToLockPersonal = finder.castView(view, R.id.view_to_lock_personal, "field 'viewToLockPersonal'");
    }

    /**
     * Resets each field that bind assigned, in the same order, so the target no longer holds
     * references to the released views. After this call, any method call on one of these fields
     * throws NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mLlServiceNetWork = null;
        target.mEtName = null;
        target.mEtIdCard = null;
        target.mViewFront = null;
        target.mViewBehind = null;
        target.mViewHand = null;
        target.mTvAddr = null;
        target.mTvBrand = null;
        target.mTvCarSource = null;
        target.mLlBrand = null;
        target.mLlCarSource = null;
        target.mBtnSubmit = null;
        target.mTvInterestCar = null;
        target.mLlInterestCar = null;
        target.mRgCompany = null;
        target.mRgProject = null;
        target.mEtCompanyName = null;
        target.mEtCompanyShortName = null;
        target.mEtRegisterNum = null;
        target.mEtLegalPerson = null;
        target.mEtCompanyAddr = null;
        // Cleared like the cast fields, even though it was assigned without castView.
        target.mLayoutAuditFailed = null;
        target.mLlPersonal = null;
        target.mTvCompanyTitle = null;
        target.mTvPersonalTitle = null;
        target.mTvPersonalContent = null;
        target.mTvCompanyContent = null;
        target.mTvCompanyTips = null;
        target.mLlCompanyTips = null;
        target.mLlRepair = null;
        target.mViewLicenseRepair = null;
        target.mViewRepair = null;
        target.mLlSecondHand = null;
        target.mViewLicenseSecondHand = null;
        target.mViewSecondHand = null;
        target.mLlSpecial = null;
        target.mViewLicenseSpecial = null;
        target.mViewSpecial = null;
        target.mLlCarParts = null;
        target.mViewLicenseCarParts = null;
        target.mViewHosts = null;
        target.mViewOutbound = null;
        target.mEtReferee = null;
        // Adding a bound field to the fragment means adding a line both in bind and here. A field
        // left out of this method keeps its old view alive.
        target.rgTab = null;
        target.llCompanyInfo = null;
        target.rbPersonal = null;
        target.rbCompany = null;
        target.viewToLockPersonal = null;
    }
}
