/*
 * Wires the bank account screen's views into the activity's fields. bind looks up each view by its
 * resource id in the given source and casts it to the field's declared type, while unbind clears
 * the same sixteen fields. Both methods write package-visible fields of the target directly. bind
 * has to run on a source whose layout contains every id listed here, because each lookup is
 * required.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type parameter lets one binder serve the activity and any subclass of it, since every field
 * it touches is declared on the activity.
 */
public class BankAccountSettingActivity$$ViewBinder<T extends BankAccountSettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.mBankAccountPanel,
                "field 'mBankAccountPanel'");
        target.mBankAccountPanel = (LinearLayout) finder.castView(view, R.id.mBankAccountPanel,
                "field 'mBankAccountPanel'");
        view = finder.findRequiredView(source, R.id.mTvAccountName,
                "field 'mTvAccountName'");
        target.mTvAccountName = (TextView) finder.castView(view, R.id.mTvAccountName,
                "field 'mTvAccountName'");
        view = finder.findRequiredView(source, R.id.mTvIdentityCode,
                "field 'mTvIdentityCode'");
        target.mTvIdentityCode = (TextView) finder.castView(view, R.id.mTvIdentityCode,
                "field 'mTvIdentityCode'");
        view = finder.findRequiredView(source, R.id.mEtAccountNumber,
                "field 'mEtAccountNumber'");
        target.mEtAccountNumber = (EditText) finder.castView(view, R.id.mEtAccountNumber,
                "field 'mEtAccountNumber'");
        view = finder.findRequiredView(source, R.id.mEtBankName,
                "field 'mEtBankName'");
        target.mEtBankName = (EditText) finder.castView(view, R.id.mEtBankName,
                "field 'mEtBankName'");
        view = finder.findRequiredView(source, R.id.mEtProvinceCity,
                "field 'mEtProvinceCity'");
        target.mEtProvinceCity = (EditText) finder.castView(view, R.id.mEtProvinceCity,
                "field 'mEtProvinceCity'");
        // mEtBank is declared as a TextView in the activity, so it is cast to TextView here even
        // though its name matches the EditText fields.
        view = finder.findRequiredView(source, R.id.mEtBank,
                "field 'mEtBank'");
        target.mEtBank = (TextView) finder.castView(view, R.id.mEtBank,
                "field 'mEtBank'");
        // The agreement checkbox is bound like the other fields; the activity's listener on it
        // later enables or disables the save button.
        view = finder.findRequiredView(source, R.id.mCbArgee,
                "field 'mCbArgee'");
        target.mCbArgee = (CheckBox) finder.castView(view, R.id.mCbArgee,
                "field 'mCbArgee'");
        view = finder.findRequiredView(source, R.id.mTvAgreement,
                "field 'mTvAgreement'");
        target.mTvAgreement = (TextView) finder.castView(view, R.id.mTvAgreement,
                "field 'mTvAgreement'");
        view = finder.findRequiredView(source, R.id.mTvExtractableBond,
                "field 'mTvExtractableBond'");
        target.mTvExtractableBond = (TextView) finder.castView(view, R.id.mTvExtractableBond,
                "field 'mTvExtractableBond'");
        // Casting to TextView accepts any TextView subclass the layout places under this id,
        // EditText included, because the cast follows the field's declaration.
        view = finder.findRequiredView(source, R.id.mEtExtractableAmount,
                "field 'mEtExtractableAmount'");
        target.mEtExtractableAmount = (TextView) finder.castView(view, R.id.mEtExtractableAmount,
                "field 'mEtExtractableAmount'");
        view = finder.findRequiredView(source, R.id.mTvPhone,
                "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, R.id.mTvPhone,
                "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.mTvCounty,
                "field 'mTvCounty'");
        target.mTvCounty = (TextView) finder.castView(view, R.id.mTvCounty,
                "field 'mTvCounty'");
        view = finder.findRequiredView(source, R.id.mBtnBankAccountSave,
                "field 'mBtnBankAccountSave'");
        target.mBtnBankAccountSave = (Button) finder.castView(view, R.id.mBtnBankAccountSave,
                "field 'mBtnBankAccountSave'");
        // tv_title and ll_prototype are the two views the activity changes for type 2: it relabels
        // one and hides the other.
        view = finder.findRequiredView(source, R.id.tv_title,
                "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title,
                "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_prototype,
                "field 'll_prototype'");
        target.ll_prototype = (LinearLayout) finder.castView(view, R.id.ll_prototype,
                "field 'll_prototype'");
    }

    @Override
    public void unbind(T target) {
        target.mBankAccountPanel = null;
        target.mTvAccountName = null;
        target.mTvIdentityCode = null;
        target.mEtAccountNumber = null;
        target.mEtBankName = null;
        target.mEtProvinceCity = null;
        target.mEtBank = null;
        target.mCbArgee = null;
        target.mTvAgreement = null;
        target.mTvExtractableBond = null;
        target.mEtExtractableAmount = null;
        target.mTvPhone = null;
        target.mTvCounty = null;
        target.mBtnBankAccountSave = null;
        target.tv_title = null;
        target.ll_prototype = null;
    }
}
