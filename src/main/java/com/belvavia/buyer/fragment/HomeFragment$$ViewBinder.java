/*
 * Connects HomeFragment's view fields to views in its layout and disconnects them again. bind
 * looks up each id in source through the Finder, casts the view to the field's declared type and
 * stores it on target. unbind sets the same eighteen fields back to null.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * T is bounded by HomeFragment so bind and unbind can write its package-visible view fields
 * directly.
 */
public class HomeFragment$$ViewBinder<T extends com.belvavia.buyer.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is a scratch variable reused for every lookup; only the cast result is kept on
        // target. Every lookup is required: findRequiredView fails when the id is absent from
        // source, and castView fails when the view does not match the field's type. The quoted
        // "field ..." text names the field in those failure messages.
        View view;
        view = finder.findRequiredView(source, R.id.mRlPickCar, "field 'mRlPickCar'");
        target.mRlPickCar = finder.castView(view, R.id.mRlPickCar, "field 'mRlPickCar'");
        view = finder.findRequiredView(source, R.id.mRlJoinBid, "field 'mRlJoinBid'");
        target.mRlJoinBid = finder.castView(view, R.id.mRlJoinBid, "field 'mRlJoinBid'");
        view = finder.findRequiredView(source, R.id.mRlAttentionCar, "field 'mRlAttentionCar'");
        target.mRlAttentionCar = finder.castView(view, R.id.mRlAttentionCar, "field 'mRlAttentionCar'");
        view = finder.findRequiredView(source, R.id.mRlLoveCar, "field 'mRlLoveCar'");
        target.mRlLoveCar = finder.castView(view, R.id.mRlLoveCar, "field 'mRlLoveCar'");
        view = finder.findRequiredView(source, R.id.mRlViolation, "field 'mRlViolation'");
        target.mRlViolation = finder.castView(view, R.id.mRlViolation, "field 'mRlViolation'");
        view = finder.findRequiredView(source, R.id.mRlUsedCarInquiry, "field 'mRlUsedCarInquiry'");
        target.mRlUsedCarInquiry = finder.castView(view, R.id.mRlUsedCarInquiry, "field 'mRlUsedCarInquiry'");
        view = finder.findRequiredView(source, R.id.mRlRecommend, "field 'mRlRecommend'");
        target.mRlRecommend = finder.castView(view, R.id.mRlRecommend, "field 'mRlRecommend'");
        view = finder.findRequiredView(source, R.id.mViewpagerHome, "field 'mViewpagerHome'");
        target.mViewpagerHome = finder.castView(view, R.id.mViewpagerHome, "field 'mViewpagerHome'");
        view = finder.findRequiredView(source, R.id.mTvPickCarNum, "field 'mTvPickCarNum'");
        target.mTvPickCarNum = finder.castView(view, R.id.mTvPickCarNum, "field 'mTvPickCarNum'");
        view = finder.findRequiredView(source, R.id.mTvAuctionName, "field 'mTvAuctionName'");
        target.mTvAuctionName = finder.castView(view, R.id.mTvAuctionName, "field 'mTvAuctionName'");
        view = finder.findRequiredView(source, R.id.mTvAttentionCar, "field 'mTvAttentionCar'");
        target.mTvAttentionCar = finder.castView(view, R.id.mTvAttentionCar, "field 'mTvAttentionCar'");
        view = finder.findRequiredView(source, R.id.mIvAttentionCar, "field 'mIvAttentionCar'");
        target.mIvAttentionCar = finder.castView(view, R.id.mIvAttentionCar, "field 'mIvAttentionCar'");
        view = finder.findRequiredView(source, R.id.mGifViewAttention, "field 'mGifViewAttention'");
        target.mGifViewAttention = finder.castView(view, R.id.mGifViewAttention, "field 'mGifViewAttention'");
        view = finder.findRequiredView(source, R.id.mTvLoveCar, "field 'mTvLoveCar'");
        target.mTvLoveCar = finder.castView(view, R.id.mTvLoveCar, "field 'mTvLoveCar'");
        view = finder.findRequiredView(source, R.id.mTvRecommend, "field 'mTvRecommend'");
        target.mTvRecommend = finder.castView(view, R.id.mTvRecommend, "field 'mTvRecommend'");
        view = finder.findRequiredView(source, R.id.mTimeView, "field 'mTimeView'");
        target.mTimeView = finder.castView(view, R.id.mTimeView, "field 'mTimeView'");
        view = finder.findRequiredView(source, R.id.mTvBid, "field 'mTvBid'");
        target.mTvBid = finder.castView(view, R.id.mTvBid, "field 'mTvBid'");

        // mZpIcon is bound the same way as the fields above. A failing lookup stops bind, so any
        // field after it stays unset.
        view = finder.findRequiredView(source, R.id.mZpIcon, "field 'mZpIcon'");
        target.mZpIcon = finder.castView(view, R.id.mZpIcon, "field 'mZpIcon'");
    }

    /**
     * unbind clears each field that bind set, so the fragment no longer holds the old views. Any
     * field added to bind needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        target.mRlPickCar = null;
        target.mRlJoinBid = null;
        target.mRlAttentionCar = null;
        target.mRlLoveCar = null;
        target.mRlViolation = null;
        target.mRlUsedCarInquiry = null;
        target.mRlRecommend = null;
        target.mViewpagerHome = null;
        target.mTvPickCarNum = null;
        target.mTvAuctionName = null;
        target.mTvAttentionCar = null;
        target.mIvAttentionCar = null;
        target.mGifViewAttention = null;
        target.mTvLoveCar = null;
        target.mTvRecommend = null;
        target.mTimeView = null;
        target.mTvBid = null;
        target.mZpIcon = null;
    }
}
