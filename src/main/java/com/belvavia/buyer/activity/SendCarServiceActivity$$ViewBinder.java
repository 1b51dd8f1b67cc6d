/*
 * Connects nine views of the car delivery screen to SendCarServiceActivity's fields by resource
 * id. It also routes taps on four of them to the activity's single onViewClicked handler. Each
 * lookup fails with its field description if the view is missing or has another type. unbind
 * clears every field that bind set.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;

public class SendCarServiceActivity$$ViewBinder<T extends com.belvavia.buyer.activity.SendCarServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and assigned before its listener is attached, so onViewClicked only
   * runs once the fields exist. The shared local view is reused for each lookup.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xu_zhi, "field 'tvXuZhi' and method 'onViewClicked'");
    target.tvXuZhi = (TextView) finder.castView(view, R.id.tv_xu_zhi, "field 'tvXuZhi'");
    // ButterKnife's debouncing listener filters out rapid repeat taps, so a quick double tap
    // normally reaches onViewClicked once. The same wrapper is used on the apply button,
    // tv_no_data and rl_record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_car_choice, "field 'lvCarChoice'");
    target.lvCarChoice = (ListView) finder.castView(view, R.id.lv_car_choice, "field 'lvCarChoice'");
    view = finder.findRequiredView(source, R.id.btn_send_apply, "field 'btnSendApply' and method 'onViewClicked'");
    target.btnSendApply = (Button) finder.castView(view, R.id.btn_send_apply, "field 'btnSendApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData' and method 'onViewClicked'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ivRecordMenu gets no listener of its own. Taps on the enclosing rl_record row drive the
    // arrow's rotation through onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_record_menu, "field 'ivRecordMenu'");
    target.ivRecordMenu = (ImageView) finder.castView(view, R.id.iv_record_menu, "field 'ivRecordMenu'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onViewClicked'");
    target.rlRecord = (RelativeLayout) finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
    target.lvRecord = (ListView) finder.castView(view, R.id.lv_record, "field 'lvRecord'");
    view = finder.findRequiredView(source, R.id.cb_read, "field 'cbRead'");
    target.cbRead = (CheckBox) finder.castView(view, R.id.cb_read, "field 'cbRead'");
    view = finder.findRequiredView(source, R.id.ll_car_list, "field 'llCarList'");
    target.llCarList = (LinearLayout) finder.castView(view, R.id.ll_car_list, "field 'llCarList'");
  }

  /**
   * Nulls all nine fields, dropping the activity's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvXuZhi = null;
    target.lvCarChoice = null;
    target.btnSendApply = null;
    target.tvNoData = null;
    target.ivRecordMenu = null;
    target.rlRecord = null;
    target.lvRecord = null;
    target.cbRead = null;
    target.llCarList = null;
  }
}
