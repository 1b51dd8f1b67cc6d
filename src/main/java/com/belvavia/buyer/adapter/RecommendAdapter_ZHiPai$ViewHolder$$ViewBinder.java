/*
 * Binds the six view fields of the recommend-list row holder to their ids in the row layout, and
 * clears them again. bind finds each id in the source view, throwing if one is missing, and casts
 * it to the field's type. unbind nulls the same six fields. The holder's constructor calls
 * ButterKnife.bind, which reaches this binder.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class RecommendAdapter_ZHiPai$ViewHolder$$ViewBinder<T extends RecommendAdapter_ZHiPai.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_car_license_num, "field 'tvCarLicenseNum'");
    target.tvCarLicenseNum = finder.castView(view, R.id.tv_car_license_num, "field 'tvCarLicenseNum'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_accident_time_type, "field 'tvAccidentTimeType'");
    target.tvAccidentTimeType = finder.castView(view, R.id.tv_accident_time_type, "field 'tvAccidentTimeType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
  }

  /**
   * After this runs, the holder's views are null, and filling the row again would throw.
   */
  @Override public void unbind(T target) {
    target.ivCar = null;
    target.tvCarLicenseNum = null;
    target.tvCarName = null;
    target.tvAccidentTimeType = null;
    target.tvContent = null;
    target.tvEndTime = null;
  }
}
