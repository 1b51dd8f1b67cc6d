/*
 * Binds the six child views of a hall list row to the fields of a HallAdapter.ViewHolder, and
 * releases them again. bind looks up each view by resource id in the inflated row and casts it to
 * the field's type. unbind clears the same fields.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.TimeView;

public class HallAdapter$ViewHolder$$ViewBinder<T extends HallAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed: findRequiredView fails with the quoted field description if the id
   * is absent. castView then checks that the found view matches the declared type, such as
   * TimeView for the start time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvHallListImg, "field 'mIvHallListImg'");
    target.mIvHallListImg = (ImageView) finder.castView(view, R.id.mIvHallListImg, "field 'mIvHallListImg'");
    view = finder.findRequiredView(source, R.id.mTvHallActionNum, "field 'mTvHallActionNum'");
    target.mTvHallActionNum = (TextView) finder.castView(view, R.id.mTvHallActionNum, "field 'mTvHallActionNum'");
    view = finder.findRequiredView(source, R.id.mTvHallActionCarCount, "field 'mTvHallActionCarCount'");
    target.mTvHallActionCarCount = (TextView) finder.castView(view, R.id.mTvHallActionCarCount, "field 'mTvHallActionCarCount'");
    view = finder.findRequiredView(source, R.id.mTvHallActionType, "field 'mTvHallActionType'");
    target.mTvHallActionType = (TextView) finder.castView(view, R.id.mTvHallActionType, "field 'mTvHallActionType'");
    view = finder.findRequiredView(source, R.id.mTvStartTime, "field 'mTvStartTime'");
    target.mTvStartTime = (TimeView) finder.castView(view, R.id.mTvStartTime, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'llTime'");
  }

  /**
   * Clears exactly the fields that bind sets, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvHallListImg = null;
    target.mTvHallActionNum = null;
    target.mTvHallActionCarCount = null;
    target.mTvHallActionType = null;
    target.mTvStartTime = null;
    target.llTime = null;
  }
}
