/*
 * Fills the ten view fields of SendCarServiceAdapter.ViewHolder from a source view and clears them
 * again. bind looks up each resource id with findRequiredView, which makes ButterKnife throw when
 * the id is absent, naming the quoted field in the message. It then casts the result to the
 * field's declared type with castView. unbind nulls the same fields so the holder stops
 * referencing the row's views. The holder's constructor reaches this code through
 * ButterKnife.bind.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class SendCarServiceAdapter$ViewHolder$$ViewBinder<T extends SendCarServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a lookup that fails fast on a missing id, then a cast to the field
   * type. Fields are filled in declaration order, so the first missing id in that order is the one
   * reported.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    target.ivChoice = finder.castView(view, R.id.iv_choice, "field 'ivChoice'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_car_license_num, "field 'tvCarLicenseNum'");
    target.tvCarLicenseNum = finder.castView(view, R.id.tv_car_license_num, "field 'tvCarLicenseNum'");
    view = finder.findRequiredView(source, R.id.tv_car_1, "field 'tvCar1'");
    target.tvCar1 = finder.castView(view, R.id.tv_car_1, "field 'tvCar1'");
    view = finder.findRequiredView(source, R.id.tv_car_2, "field 'tvCar2'");
    target.tvCar2 = finder.castView(view, R.id.tv_car_2, "field 'tvCar2'");
    view = finder.findRequiredView(source, R.id.tv_car_3, "field 'tvCar3'");
    target.tvCar3 = finder.castView(view, R.id.tv_car_3, "field 'tvCar3'");
    view = finder.findRequiredView(source, R.id.tv_car_4, "field 'tvCar4'");
    target.tvCar4 = finder.castView(view, R.id.tv_car_4, "field 'tvCar4'");
    view = finder.findRequiredView(source, R.id.iv_tan_hao, "field 'ivTanHao'");
    target.ivTanHao = finder.castView(view, R.id.iv_tan_hao, "field 'ivTanHao'");
    view = finder.findRequiredView(source, R.id.ll_car_4, "field 'llCar4'");
    target.llCar4 = finder.castView(view, R.id.ll_car_4, "field 'llCar4'");
    view = finder.findRequiredView(source, R.id.iv_zhan_wei, "field 'ivZhanWei'");
    target.ivZhanWei = finder.castView(view, R.id.iv_zhan_wei, "field 'ivZhanWei'");
  }

  /**
   * Clears exactly the fields that bind sets. A field added to one method must also be added to
   * the other, or the holder keeps a stale view reference.
   */
  @Override public void unbind(T target) {
    target.ivChoice = null;
    target.ivCar = null;
    target.tvCarLicenseNum = null;
    target.tvCar1 = null;
    target.tvCar2 = null;
    target.tvCar3 = null;
    target.tvCar4 = null;
    target.ivTanHao = null;
    target.llCar4 = null;
    target.ivZhanWei = null;
  }
}
