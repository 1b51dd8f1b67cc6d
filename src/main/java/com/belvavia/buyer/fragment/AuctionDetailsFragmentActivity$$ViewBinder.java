/*
 * Binds six views of the AuctionDetailsFragmentActivity layout to that activity's public fields.
 * bind finds each id in source as a required view and casts it to the field's type, and unbind
 * clears the same six fields.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AuctionDetailsFragmentActivity$$ViewBinder<T extends AuctionDetailsFragmentActivity> implements ButterKnife.ViewBinder<T>  {

    /**
     * findRequiredView reports the quoted field description if the id is not found in source, and
     * castView reports it if the view found is not of the field's type. Either failure leaves the
     * remaining fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder pFinder, final T pTarget, Object source) {
        View v1 = (View) pFinder.findRequiredView(source, R.id.mSvInfo, "field 'mSvInfo'");
        pTarget.mSvInfo = (ScrollView) pFinder.castView(v1, R.id.mSvInfo, "field 'mSvInfo'");

        View v2 = (View) pFinder.findRequiredView(source, R.id.mBtWx, "field 'mBtWx'");
        pTarget.mBtWx = (Button) pFinder.castView(v2, R.id.mBtWx, "field 'mBtWx'");

        View v3 = (View) pFinder.findRequiredView(source, R.id.mBtWxRing, "field 'mBtWxRing'");
        pTarget.mBtWxRing = (Button) pFinder.castView(v3, R.id.mBtWxRing, "field 'mBtWxRing'");

        View v4 = (View) pFinder.findRequiredView(source, R.id.mLlCancel, "field 'mLlCancel'");
        pTarget.mLlCancel = (LinearLayout) pFinder.castView(v4, R.id.mLlCancel, "field 'mLlCancel'");

        View v5 = (View) pFinder.findRequiredView(source, R.id.mLlWx, "field 'mLlWx'");
        pTarget.mLlWx = (LinearLayout) pFinder.castView(v5, R.id.mLlWx, "field 'mLlWx'");

        View v6 = (View) pFinder.findRequiredView(source, R.id.mLlWxPackage, "field 'mLlWxPackage'");
        pTarget.mLlWxPackage = (LinearLayout) pFinder.castView(v6, R.id.mLlWxPackage, "field 'mLlWxPackage'");
    }

    /**
     * Only the references are nulled; the listeners that initListener attached stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mSvInfo = null;
        target.mBtWx = null;
        target.mBtWxRing = null;
        target.mLlCancel = null;
        target.mLlWx = null;
        target.mLlWxPackage = null;
    }

}
