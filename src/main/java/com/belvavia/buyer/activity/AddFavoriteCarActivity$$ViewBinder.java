/*
 * Binds the fifteen views of the add-favorite-car layout to the matching fields of an
 * AddFavoriteCarActivity, and clears them again. bind looks up each view by id in the given source
 * through the Finder, casts it to the field's declared type, and assigns it to the target. unbind
 * nulls the same fields, so the target no longer holds the views after teardown.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.UxinRangeBarNoDesc;

/**
 * Type-bound to AddFavoriteCarActivity so it can assign the activity's package-visible and public
 * view fields directly.
 */
public class AddFavoriteCarActivity$$ViewBinder<T extends AddFavoriteCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for each lookup, then narrowed by castView to the field's own widget
        // type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mTvLocations, "field 'mTvLocations'");
        target.mTvLocations = (TextView) finder.castView(view, R.id.mTvLocations, "field 'mTvLocations'");
        view = (View) finder.findRequiredView(source, R.id.mTvBrands, "field 'mTvBrands'");
        target.mTvBrands = (TextView) finder.castView(view, R.id.mTvBrands, "field 'mTvBrands'");
        // The eight type checkboxes are bound one by one. The activity later collects them into a
        // list in this same numeric order.
        view = (View) finder.findRequiredView(source, R.id.mCbType1, "field 'mCbType1'");
        target.mCbType1 = (CheckBox) finder.castView(view, R.id.mCbType1, "field 'mCbType1'");
        view = (View) finder.findRequiredView(source, R.id.mCbType2, "field 'mCbType2'");
        target.mCbType2 = (CheckBox) finder.castView(view, R.id.mCbType2, "field 'mCbType2'");
        view = (View) finder.findRequiredView(source, R.id.mCbType3, "field 'mCbType3'");
        target.mCbType3 = (CheckBox) finder.castView(view, R.id.mCbType3, "field 'mCbType3'");
        view = (View) finder.findRequiredView(source, R.id.mCbType4, "field 'mCbType4'");
        target.mCbType4 = (CheckBox) finder.castView(view, R.id.mCbType4, "field 'mCbType4'");
        view = (View) finder.findRequiredView(source, R.id.mCbType5, "field 'mCbType5'");
        target.mCbType5 = (CheckBox) finder.castView(view, R.id.mCbType5, "field 'mCbType5'");
        view = (View) finder.findRequiredView(source, R.id.mCbType6, "field 'mCbType6'");
        target.mCbType6 = (CheckBox) finder.castView(view, R.id.mCbType6, "field 'mCbType6'");
        view = (View) finder.findRequiredView(source, R.id.mCbType7, "field 'mCbType7'");
        target.mCbType7 = (CheckBox) finder.castView(view, R.id.mCbType7, "field 'mCbType7'");
        view = (View) finder.findRequiredView(source, R.id.mCbType8, "field 'mCbType8'");
        target.mCbType8 = (CheckBox) finder.castView(view, R.id.mCbType8, "field 'mCbType8'");
        // The price and vehicle-age bars are the project's UxinRangeBarNoDesc widget rather than a
        // stock Android view.
        view = (View) finder.findRequiredView(source, R.id.rsbJiaGe, "field 'rsbJiaGe'");
        target.rsbJiaGe = (UxinRangeBarNoDesc) finder.castView(view, R.id.rsbJiaGe, "field 'rsbJiaGe'");
        view = (View) finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.rsbCheling, "field 'rsbCheling'");
        target.rsbCheling = (UxinRangeBarNoDesc) finder.castView(view, R.id.rsbCheling, "field 'rsbCheling'");
        view = (View) finder.findRequiredView(source, R.id.mTvYear, "field 'mTvYear'");
        target.mTvYear = (TextView) finder.castView(view, R.id.mTvYear, "field 'mTvYear'");
        view = (View) finder.findRequiredView(source, R.id.mBtOk, "field 'mBtOk'");
        target.mBtOk = (Button) finder.castView(view, R.id.mBtOk, "field 'mBtOk'");
    }

    @Override
    public void unbind(T target) {
        target.mTvLocations = null;
        target.mTvBrands = null;
        target.mCbType1 = null;
        target.mCbType2 = null;
        target.mCbType3 = null;
        target.mCbType4 = null;
        target.mCbType5 = null;
        target.mCbType6 = null;
        target.mCbType7 = null;
        target.mCbType8 = null;
        target.rsbJiaGe = null;
        target.mTvPrice = null;
        target.rsbCheling = null;
        target.mTvYear = null;
        target.mBtOk = null;
    }
}
