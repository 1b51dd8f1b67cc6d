/*
 * Binds the eleven view fields of BidRedBagListAdapter.ViewHolder to the views of an inflated
 * red-bag row, and clears them again later. bind looks up each resource id in source through the
 * ButterKnife finder, then castView converts the found view to the field's declared type. The
 * quoted field description is what the finder reports when a view cannot be found. unbind nulls
 * the same fields, so the holder no longer refers to the row's views.
 */
package com.belvavia.buyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * ButterKnife.bind(this, view) in the ViewHolder constructor finds this binder by its class name,
 * so the name must stay paired with the holder class.
 */
public class BidRedBagListAdapter$ViewHolder$$ViewBinder<T extends BidRedBagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each view is looked up and then cast before the
        // next id is handled.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so every id
        // listed here must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.mTvRoundName, "field 'mTvRoundName'");
        target.mTvRoundName = finder.castView(view, R.id.mTvRoundName, "field 'mTvRoundName'");
        view = (View) finder.findRequiredView(source, R.id.mTvOrder, "field 'mTvOrder'");
        target.mTvOrder = finder.castView(view, R.id.mTvOrder, "field 'mTvOrder'");
        view = (View) finder.findRequiredView(source, R.id.mTvLicense, "field 'mTvLicense'");
        target.mTvLicense = finder.castView(view, R.id.mTvLicense, "field 'mTvLicense'");
        view = (View) finder.findRequiredView(source, R.id.mIvGetRedBag, "field 'mIvGetRedBag'");
        target.mIvGetRedBag = finder.castView(view, R.id.mIvGetRedBag, "field 'mIvGetRedBag'");
        view = (View) finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.mIvLeftLine, "field 'mIvLeftLine'");
        target.mIvLeftLine = finder.castView(view, R.id.mIvLeftLine, "field 'mIvLeftLine'");
        view = (View) finder.findRequiredView(source, R.id.mRlUsedRedBag, "field 'mRlUsedRedBag'");
        target.mRlUsedRedBag = finder.castView(view, R.id.mRlUsedRedBag, "field 'mRlUsedRedBag'");
        view = (View) finder.findRequiredView(source, R.id.mLlGetRedBag, "field 'mLlGetRedBag'");
        target.mLlGetRedBag = finder.castView(view, R.id.mLlGetRedBag, "field 'mLlGetRedBag'");
        view = (View) finder.findRequiredView(source, R.id.mTvState, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.mTvState, "field 'mTvState'");
        view = (View) finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
        target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
        view = (View) finder.findRequiredView(source, R.id.mTvPriceSign, "field 'mTvPriceSign'");
        target.mTvPriceSign = finder.castView(view, R.id.mTvPriceSign, "field 'mTvPriceSign'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled; a field added to bind must be added here
        // too.
        target.mTvRoundName = null;
        target.mTvOrder = null;
        target.mTvLicense = null;
        target.mIvGetRedBag = null;
        target.mTvTime = null;
        target.mIvLeftLine = null;
        target.mRlUsedRedBag = null;
        target.mLlGetRedBag = null;
        target.mTvState = null;
        target.mTvAmount = null;
        target.mTvPriceSign = null;
    }
}
