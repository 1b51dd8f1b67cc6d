/*
 * Connects the activity's annotated view fields to views in its inflated layout, so the activity
 * code can use them directly. bind fills all twelve fields and unbind clears the same twelve, and
 * the declared field types decide which lookups need a cast.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class BidCarActivity$$ViewBinder<T extends com.belvavia.buyer.activity.BidCarActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails with the quoted field
   * description when the layout lacks that id, so a renamed or removed id shows up at bind time
   * instead of as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFilterPickCar, "field 'mFilterPickCar'");
    // castView converts to the field's declared type, FilterView here. Fields typed as plain View,
    // such as act_state_query, skip the cast.
    target.mFilterPickCar= finder.castView(view, R.id.mFilterPickCar, "field 'mFilterPickCar'");
    view = finder.findRequiredView(source, R.id.act_state_query, "field 'act_state_query'");
    target.act_state_query= view;
    view = finder.findRequiredView(source, R.id.act_deal_time, "field 'act_deal_time'");
    target.act_deal_time= view;
    view = finder.findRequiredView(source, R.id.mIvClear1, "field 'mIvClear1'");
    target.mIvClear1= finder.castView(view, R.id.mIvClear1, "field 'mIvClear1'");
    view = finder.findRequiredView(source, R.id.mIvClear2, "field 'mIvClear2'");
    target.mIvClear2= finder.castView(view, R.id.mIvClear2, "field 'mIvClear2'");
    view = finder.findRequiredView(source, R.id.mTvTimeFrom, "field 'mTvTimeFrom'");
    target.mTvTimeFrom= finder.castView(view, R.id.mTvTimeFrom, "field 'mTvTimeFrom'");
    view = finder.findRequiredView(source, R.id.mTvTimeTo, "field 'mTvTimeTo'");
    target.mTvTimeTo= finder.castView(view, R.id.mTvTimeTo, "field 'mTvTimeTo'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root= view;
    view = finder.findRequiredView(source, R.id.mBtTimeOk, "field 'mBtTimeOk'");
    target.mBtTimeOk= finder.castView(view, R.id.mBtTimeOk, "field 'mBtTimeOk'");
    view = finder.findRequiredView(source, R.id.mBtTimeCancel, "field 'mBtTimeCancel'");
    target.mBtTimeCancel= finder.castView(view, R.id.mBtTimeCancel, "field 'mBtTimeCancel'");
    view = finder.findRequiredView(source, R.id.mCbCompleteY, "field 'mCbCompleteY'");
    target.mCbCompleteY= finder.castView(view, R.id.mCbCompleteY, "field 'mCbCompleteY'");
    view = finder.findRequiredView(source, R.id.mCbCompleteN, "field 'mCbCompleteN'");
    target.mCbCompleteN= finder.castView(view, R.id.mCbCompleteN, "field 'mCbCompleteN'");
  }

  /**
   * Nulling each field drops the activity's references to the layout's views, and any use after
   * this point sees null.
   */
  @Override public void unbind(T target) {
    target.mFilterPickCar= null;
    target.act_state_query= null;
    target.act_deal_time= null;
    target.mIvClear1= null;
    target.mIvClear2= null;
    target.mTvTimeFrom= null;
    target.mTvTimeTo= null;
    target.ll_root= null;
    target.mBtTimeOk= null;
    target.mBtTimeCancel= null;
    target.mCbCompleteY= null;
    target.mCbCompleteN= null;
    
  }
}
