/*
 * Copies view references from an inflated layout into the fields of a LikeCarActivity, and clears
 * them again. bind must run before the activity touches any of its bound widgets. It looks up each
 * widget by resource id in source and stores it in the matching field of target. unbind sets the
 * same fields back to null so the activity no longer holds the views after teardown.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;

/**
 * Typed to T extends LikeCarActivity so that the field assignments can reach the activity's
 * package-visible fields directly, with no reflection.
 */
public class LikeCarActivity$$ViewBinder<T extends LikeCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView, so a missing id or a view of the wrong
   * widget type stops binding at that field. The quoted text names the field in the error that
   * ButterKnife raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup; only the field assignment that follows it keeps a
    // reference.
    view = finder.findRequiredView(source, R.id.mTvSettings, "field 'mTvSettings'");
    target.mTvSettings = finder.castView(view, R.id.mTvSettings, "field 'mTvSettings'");
    view = finder.findRequiredView(source, R.id.layout_settings, "field 'layout_settings'");
    // layout_settings is declared as a plain View, so the found view is stored without the
    // castView step.
    target.layout_settings = view;
    view = finder.findRequiredView(source, R.id.mBtRecommend, "field 'mBtRecommend'");
    target.mBtRecommend = finder.castView(view, R.id.mBtRecommend, "field 'mBtRecommend'");
    view = finder.findRequiredView(source, R.id.mBtLike, "field 'mBtLike'");
    target.mBtLike = finder.castView(view, R.id.mBtLike, "field 'mBtLike'");
    view = finder.findRequiredView(source, R.id.mLvRecommendCar, "field 'mLvRecommendCar'");
    target.mLvRecommendCar = finder.castView(view, R.id.mLvRecommendCar, "field 'mLvRecommendCar'");
    view = finder.findRequiredView(source, R.id.mLvLikeCar, "field 'mLvLikeCar'");
    target.mLvLikeCar = finder.castView(view, R.id.mLvLikeCar, "field 'mLvLikeCar'");
    view = finder.findRequiredView(source, R.id.mTvLocations, "field 'mTvLocations'");
    target.mTvLocations = finder.castView(view, R.id.mTvLocations, "field 'mTvLocations'");
    view = finder.findRequiredView(source, R.id.mTvBrands, "field 'mTvBrands'");
    target.mTvBrands = finder.castView(view, R.id.mTvBrands, "field 'mTvBrands'");
    view = finder.findRequiredView(source, R.id.mCbYear1, "field 'mCbYear1'");
    target.mCbYear1 = finder.castView(view, R.id.mCbYear1, "field 'mCbYear1'");
    view = finder.findRequiredView(source, R.id.mCbYear2, "field 'mCbYear2'");
    target.mCbYear2 = finder.castView(view, R.id.mCbYear2, "field 'mCbYear2'");
    view = finder.findRequiredView(source, R.id.mCbYear3, "field 'mCbYear3'");
    target.mCbYear3 = finder.castView(view, R.id.mCbYear3, "field 'mCbYear3'");
    view = finder.findRequiredView(source, R.id.mCbYear4, "field 'mCbYear4'");
    target.mCbYear4 = finder.castView(view, R.id.mCbYear4, "field 'mCbYear4'");
    view = finder.findRequiredView(source, R.id.mCbMoney1, "field 'mCbMoney1'");
    target.mCbMoney1 = finder.castView(view, R.id.mCbMoney1, "field 'mCbMoney1'");
    view = finder.findRequiredView(source, R.id.mCbMoney2, "field 'mCbMoney2'");
    target.mCbMoney2 = finder.castView(view, R.id.mCbMoney2, "field 'mCbMoney2'");
    view = finder.findRequiredView(source, R.id.mCbMoney3, "field 'mCbMoney3'");
    target.mCbMoney3 = finder.castView(view, R.id.mCbMoney3, "field 'mCbMoney3'");
    view = finder.findRequiredView(source, R.id.mCbMoney4, "field 'mCbMoney4'");
    target.mCbMoney4 = finder.castView(view, R.id.mCbMoney4, "field 'mCbMoney4'");
    view = finder.findRequiredView(source, R.id.mCbSource1, "field 'mCbSource1'");
    target.mCbSource1 = finder.castView(view, R.id.mCbSource1, "field 'mCbSource1'");
    view = finder.findRequiredView(source, R.id.mCbSource2, "field 'mCbSource2'");
    target.mCbSource2 = finder.castView(view, R.id.mCbSource2, "field 'mCbSource2'");
    view = finder.findRequiredView(source, R.id.mCbType1, "field 'mCbType1'");
    target.mCbType1 = finder.castView(view, R.id.mCbType1, "field 'mCbType1'");
    view = finder.findRequiredView(source, R.id.mCbType2, "field 'mCbType2'");
    target.mCbType2 = finder.castView(view, R.id.mCbType2, "field 'mCbType2'");
    view = finder.findRequiredView(source, R.id.mCbType3, "field 'mCbType3'");
    target.mCbType3 = finder.castView(view, R.id.mCbType3, "field 'mCbType3'");
    view = finder.findRequiredView(source, R.id.mCbType4, "field 'mCbType4'");
    target.mCbType4 = finder.castView(view, R.id.mCbType4, "field 'mCbType4'");
    view = finder.findRequiredView(source, R.id.mBtOk, "field 'mBtOk'");
    target.mBtOk = finder.castView(view, R.id.mBtOk, "field 'mBtOk'");
    view = finder.findRequiredView(source, R.id.mCbType5, "field 'mCbType5'");
    target.mCbType5 = finder.castView(view, R.id.mCbType5, "field 'mCbType5'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity keeps no widget from the old
   * layout. The order does not matter because no field depends on another.
   */
  @Override public void unbind(T target) {
    target.mTvSettings = null;
    target.layout_settings = null;
    target.mBtRecommend = null;
    target.mBtLike = null;
    target.mLvRecommendCar = null;
    target.mLvLikeCar = null;
    target.mTvLocations = null;
    target.mTvBrands = null;
    target.mCbYear1 = null;
    target.mCbYear2 = null;
    target.mCbYear3 = null;
    target.mCbYear4 = null;
    target.mCbMoney1 = null;
    target.mCbMoney2 = null;
    target.mCbMoney3 = null;
    target.mCbMoney4 = null;
    target.mCbSource1 = null;
    target.mCbSource2 = null;
    target.mCbType1 = null;
    target.mCbType2 = null;
    target.mCbType3 = null;
    target.mCbType4 = null;
    target.mBtOk = null;
    target.mCbType5 = null;
  }
}
