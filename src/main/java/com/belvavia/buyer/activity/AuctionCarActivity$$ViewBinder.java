/*
 * Wires the views of an AuctionCarActivity layout into that activity's fields and clears them
 * again. bind looks up each of 21 view ids in the given source through the ButterKnife Finder and
 * stores each result in the field of the same name on the target. unbind sets those same 21 fields
 * back to null. The fields touched here must stay in step with the @Bind fields declared on the
 * activity, because both methods assign them directly by name.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type parameter lets any subclass of AuctionCarActivity be bound with exactly the same field
 * assignments, since every field written here is declared on AuctionCarActivity itself.
 */
public class AuctionCarActivity$$ViewBinder<T extends AuctionCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView raises an error that names the
        // field from the description string when the id is absent from source, so every one of
        // these ids must exist in the inflated layout or binding stops at the first missing view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.mFilterPickCar, "field 'mFilterPickCar'");
        // castView converts the found View to the type the field is declared with, here
        // FilterView. The id and the description are passed again so that a type mismatch can be
        // reported against this particular field.
        target.mFilterPickCar = finder.castView(view, R.id.mFilterPickCar, "field 'mFilterPickCar'");
        view = (View) finder.findRequiredView(source, R.id.act_deal_time, "field 'act_deal_time'");
        // act_deal_time is declared as a plain View, so it is stored without castView. ll_root
        // further down is handled the same way for the same reason.
        target.act_deal_time = view;
        view = (View) finder.findRequiredView(source, R.id.mIvClear1, "field 'mIvClear1'");
        target.mIvClear1 = finder.castView(view, R.id.mIvClear1, "field 'mIvClear1'");
        view = (View) finder.findRequiredView(source, R.id.mIvClear2, "field 'mIvClear2'");
        target.mIvClear2 = finder.castView(view, R.id.mIvClear2, "field 'mIvClear2'");
        view = (View) finder.findRequiredView(source, R.id.mCbToPay, "field 'mCbToPay'");
        target.mCbToPay = finder.castView(view, R.id.mCbToPay, "field 'mCbToPay'");
        view = (View) finder.findRequiredView(source, R.id.mCbReturnCar, "field 'mCbReturnCar'");
        target.mCbReturnCar = finder.castView(view, R.id.mCbReturnCar, "field 'mCbReturnCar'");
        view = (View) finder.findRequiredView(source, R.id.mCbArbitration, "field 'mCbArbitration'");
        target.mCbArbitration = finder.castView(view, R.id.mCbArbitration, "field 'mCbArbitration'");
        view = (View) finder.findRequiredView(source, R.id.mCbToBring, "field 'mCbToBring'");
        target.mCbToBring = finder.castView(view, R.id.mCbToBring, "field 'mCbToBring'");
        view = (View) finder.findRequiredView(source, R.id.mCbToTransfer, "field 'mCbToTransfer'");
        target.mCbToTransfer = finder.castView(view, R.id.mCbToTransfer, "field 'mCbToTransfer'");
        view = (View) finder.findRequiredView(source, R.id.mCbTransfer, "field 'mCbTransfer'");
        target.mCbTransfer = finder.castView(view, R.id.mCbTransfer, "field 'mCbTransfer'");
        view = (View) finder.findRequiredView(source, R.id.mTvTimeFrom, "field 'mTvTimeFrom'");
        target.mTvTimeFrom = finder.castView(view, R.id.mTvTimeFrom, "field 'mTvTimeFrom'");
        view = (View) finder.findRequiredView(source, R.id.mTvTimeTo, "field 'mTvTimeTo'");
        target.mTvTimeTo = finder.castView(view, R.id.mTvTimeTo, "field 'mTvTimeTo'");
        view = (View) finder.findRequiredView(source, R.id.mBtTimeOk, "field 'mBtTimeOk'");
        target.mBtTimeOk = finder.castView(view, R.id.mBtTimeOk, "field 'mBtTimeOk'");
        view = (View) finder.findRequiredView(source, R.id.mBtTimeCancel, "field 'mBtTimeCancel'");
        target.mBtTimeCancel = finder.castView(view, R.id.mBtTimeCancel, "field 'mBtTimeCancel'");
        view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = view;
        view = (View) finder.findRequiredView(source, R.id.mRgSelect, "field 'mRgSelect'");
        target.mRgSelect = finder.castView(view, R.id.mRgSelect, "field 'mRgSelect'");
        view = (View) finder.findRequiredView(source, R.id.mLvAuctionCar, "field 'mLvAuctionCar'");
        // mLvAuctionCar becomes the UltraPullToRefresh list that the activity later gives its
        // adapter, empty views and refresh handler.
        target.mLvAuctionCar = finder.castView(view, R.id.mLvAuctionCar, "field 'mLvAuctionCar'");
        view = (View) finder.findRequiredView(source, R.id.mLlDialog, "field 'mLlDialog'");
        target.mLlDialog = finder.castView(view, R.id.mLlDialog, "field 'mLlDialog'");
        view = (View) finder.findRequiredView(source, R.id.mBtnLeft, "field 'mBtnLeft'");
        target.mBtnLeft = finder.castView(view, R.id.mBtnLeft, "field 'mBtnLeft'");
        view = (View) finder.findRequiredView(source, R.id.mBtnRight, "field 'mBtnRight'");
        target.mBtnRight = finder.castView(view, R.id.mBtnRight, "field 'mBtnRight'");
        view = (View) finder.findRequiredView(source, R.id.mCb, "field 'mCb'");
        target.mCb = finder.castView(view, R.id.mCb, "field 'mCb'");
    }

    /**
     * Releases the view references by nulling the same 21 fields that bind filled, so the target
     * no longer holds on to its views. Any activity code that runs after this and touches one of
     * these fields will find null.
     */
    @Override
    public void unbind(T target) {
        target.mFilterPickCar = null;
        target.act_deal_time = null;
        target.mIvClear1 = null;
        target.mIvClear2 = null;
        target.mCbToPay = null;
        target.mCbReturnCar = null;
        target.mCbArbitration = null;
        target.mCbToBring = null;
        target.mCbToTransfer = null;
        target.mCbTransfer = null;
        target.mTvTimeFrom = null;
        target.mTvTimeTo = null;
        target.mBtTimeOk = null;
        target.mBtTimeCancel = null;
        target.ll_root = null;
        target.mRgSelect = null;
        target.mLvAuctionCar = null;
        target.mLlDialog = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mCb = null;
    }
}
