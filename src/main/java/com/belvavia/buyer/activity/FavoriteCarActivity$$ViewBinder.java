/*
 * Binds the two views FavoriteCarActivity injects: bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target, and unbind sets both fields
 * back to null.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;

public class FavoriteCarActivity$$ViewBinder<T extends com.belvavia.buyer.activity.FavoriteCarActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mBtAdd, "field 'mBtAdd'");
        target.mBtAdd = finder.castView(view, R.id.mBtAdd, "field 'mBtAdd'");
        view = finder.findRequiredView(source, R.id.mLvFavoriteCar, "field 'mLvFavoriteCar'");
        target.mLvFavoriteCar = finder.castView(view, R.id.mLvFavoriteCar, "field 'mLvFavoriteCar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views, so neither may be used
        // after unbind.
        target.mBtAdd = null;
        target.mLvFavoriteCar = null;
    }
}
