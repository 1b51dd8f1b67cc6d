/*
 * Binds the nine text views of a record row into LuBaoBiRecordAdapter.ViewHolder and clears them
 * again. There are three label and value pairs (time, price type and price, cause) plus the
 * filiale name, car number and car brand.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class LuBaoBiRecordAdapter$ViewHolder$$ViewBinder<T extends LuBaoBiRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout and resolve to a TextView. Otherwise findRequiredView or
   * castView fails and names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_title, "field 'tvTimeTitle'");
    target.tvTimeTitle = (TextView) finder.castView(view, R.id.tv_time_title, "field 'tvTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_filiale_name, "field 'tvFilialeName'");
    target.tvFilialeName = (TextView) finder.castView(view, R.id.tv_filiale_name, "field 'tvFilialeName'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = (TextView) finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarBrand = (TextView) finder.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'");
    view = finder.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType'");
    target.tvPriceType = (TextView) finder.castView(view, R.id.tv_price_type, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_cause_title, "field 'tvPriceCauseTitle'");
    target.tvPriceCauseTitle = (TextView) finder.castView(view, R.id.tv_price_cause_title, "field 'tvPriceCauseTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_cause, "field 'tvPriceCause'");
    target.tvPriceCause = (TextView) finder.castView(view, R.id.tv_price_cause, "field 'tvPriceCause'");
  }

  /**
   * Nulls every field that bind assigned, leaving the holder without references to the row.
   */
  @Override public void unbind(T target) {
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvFilialeName = null;
    target.tvCarNum = null;
    target.tvCarBrand = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvPriceCauseTitle = null;
    target.tvPriceCause = null;
  }
}
