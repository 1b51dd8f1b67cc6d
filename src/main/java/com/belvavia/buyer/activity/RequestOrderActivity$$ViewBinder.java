/*
 * Binds the nine views of the order-payment screen to the matching fields of a
 * RequestOrderActivity and clears those fields again. The activity's fields must keep the same
 * names and view types as the ids used here. bind runs once the layout exists, and unbind is meant
 * for when the screen is torn down, so that the activity no longer points at its views.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class RequestOrderActivity$$ViewBinder<T extends RequestOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in source by its resource id. findRequiredView throws when the id is
     * missing from the layout, so a renamed id fails at bind time rather than leaving a null
     * field. castView then casts the view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvRequestOrder, "field 'mTvRequestOrder'");
        target.mTvRequestOrder = finder.castView(view, R.id.mTvRequestOrder, "field 'mTvRequestOrder'");
        view = finder.findRequiredView(source, R.id.mTvCardTitle, "field 'mTvCardTitle'");
        target.mTvCardTitle = finder.castView(view, R.id.mTvCardTitle, "field 'mTvCardTitle'");
        view = finder.findRequiredView(source, R.id.mTvAddCard, "field 'mTvAddCard'");
        target.mTvAddCard = finder.castView(view, R.id.mTvAddCard, "field 'mTvAddCard'");
        view = finder.findRequiredView(source, R.id.mLvCard, "field 'mLvCard'");
        target.mLvCard = finder.castView(view, R.id.mLvCard, "field 'mLvCard'");
        view = finder.findRequiredView(source, R.id.mBtnSure, "field 'mBtnSure'");
        target.mBtnSure = finder.castView(view, R.id.mBtnSure, "field 'mBtnSure'");
        view = finder.findRequiredView(source, R.id.mTvOrderNo, "field 'mTvOrderNo'");
        target.mTvOrderNo = finder.castView(view, R.id.mTvOrderNo, "field 'mTvOrderNo'");
        view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
        target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
        view = finder.findRequiredView(source, R.id.mTvDetail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.mTvDetail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.mLlTips, "field 'mLlTips'");
        target.mLlTips = finder.castView(view, R.id.mLlTips, "field 'mLlTips'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views, matching the
        // nine assignments in bind.
        target.mTvRequestOrder = null;
        target.mTvCardTitle = null;
        target.mTvAddCard = null;
        target.mLvCard = null;
        target.mBtnSure = null;
        target.mTvOrderNo = null;
        target.mTvAmount = null;
        target.mTvDetail = null;
        target.mLlTips = null;
    }
}
