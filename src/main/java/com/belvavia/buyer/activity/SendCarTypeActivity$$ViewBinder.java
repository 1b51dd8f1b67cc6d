/*
 * Connects each view of the pickup-method screen to its SendCarTypeActivity field. Clicks on seven
 * of those views go to the activity's single onViewClicked handler, which tells them apart by view
 * id. bind must run once the layout exists, because every lookup is required. unbind clears the
 * same fields so the activity no longer holds the views. Both methods cover the same set of
 * fields, so a field added to one must be added to the other.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.CustomHeightImageView;

/**
 * The type bound lets subclasses of the activity reuse this binder, because only fields declared
 * on SendCarTypeActivity are written.
 */
public class SendCarTypeActivity$$ViewBinder<T extends SendCarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for every lookup. findRequiredView fails with the quoted field and
    // method description when the id is absent from source. castView fails the same way when the
    // view is not of the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onViewClicked'");
    target.rbMyself = (RadioButton) finder.castView(view, R.id.rb_myself, "field 'rbMyself'");
    // A DebouncingOnClickListener collapses a quick burst of taps, so one double tap does not run
    // onViewClicked twice. The tapped view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_my_friend, "field 'rbMyFriend' and method 'onViewClicked'");
    target.rbMyFriend = (RadioButton) finder.castView(view, R.id.rb_my_friend, "field 'rbMyFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener, and their ids are not in the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.tv_car_address_now, "field 'tvCarAddressNow'");
    target.tvCarAddressNow = (TextView) finder.castView(view, R.id.tv_car_address_now, "field 'tvCarAddressNow'");
    view = finder.findRequiredView(source, R.id.tv_send_car_end_time, "field 'tvSendCarEndTime'");
    target.tvSendCarEndTime = (TextView) finder.castView(view, R.id.tv_send_car_end_time, "field 'tvSendCarEndTime'");
    view = finder.findRequiredView(source, R.id.tv_send_car_time, "field 'tvSendCarTime' and method 'onViewClicked'");
    target.tvSendCarTime = (TextView) finder.castView(view, R.id.tv_send_car_time, "field 'tvSendCarTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_car_city, "field 'tvSendCarCity' and method 'onViewClicked'");
    target.tvSendCarCity = (TextView) finder.castView(view, R.id.tv_send_car_city, "field 'tvSendCarCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields are bound without listeners here. The activity adds its own text watchers to
    // the friend name and ID number fields in initListener.
    view = finder.findRequiredView(source, R.id.et_send_car_address, "field 'etSendCarAddress'");
    target.etSendCarAddress = (EditText) finder.castView(view, R.id.et_send_car_address, "field 'etSendCarAddress'");
    view = finder.findRequiredView(source, R.id.et_send_car_remark, "field 'etSendCarRemark'");
    target.etSendCarRemark = (EditText) finder.castView(view, R.id.et_send_car_remark, "field 'etSendCarRemark'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = (TextView) finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    // The field name and the id differ here, ivCardIdMine against iv_card_mine. The lookup goes by
    // the id, so renaming either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.iv_card_mine, "field 'ivCardIdMine' and method 'onViewClicked'");
    target.ivCardIdMine = (CustomHeightImageView) finder.castView(view, R.id.iv_card_mine, "field 'ivCardIdMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_consignor_name, "field 'etConsignorName'");
    target.etConsignorName = (EditText) finder.castView(view, R.id.et_consignor_name, "field 'etConsignorName'");
    view = finder.findRequiredView(source, R.id.et_consignor_phone, "field 'etConsignorPhone'");
    target.etConsignorPhone = (EditText) finder.castView(view, R.id.et_consignor_phone, "field 'etConsignorPhone'");
    view = finder.findRequiredView(source, R.id.et_consignor_card_id, "field 'etConsignorCardId'");
    target.etConsignorCardId = (EditText) finder.castView(view, R.id.et_consignor_card_id, "field 'etConsignorCardId'");
    view = finder.findRequiredView(source, R.id.iv_card_consignor, "field 'ivCardConsignor' and method 'onViewClicked'");
    target.ivCardConsignor = (CustomHeightImageView) finder.castView(view, R.id.iv_card_consignor, "field 'ivCardConsignor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disclaimer_content, "field 'tvDisclaimerContent'");
    target.tvDisclaimerContent = (TextView) finder.castView(view, R.id.tv_disclaimer_content, "field 'tvDisclaimerContent'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = (CheckBox) finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.ll_consignor_parent, "field 'llConsignorParent'");
    target.llConsignorParent = (LinearLayout) finder.castView(view, R.id.ll_consignor_parent, "field 'llConsignorParent'");
    // The submit button is both a field and a click source, so its clicks reach onViewClicked and
    // from there sendApply.
    view = finder.findRequiredView(source, R.id.btn_send_apply, "field 'btnSendApply' and method 'onViewClicked'");
    target.btnSendApply = (Button) finder.castView(view, R.id.btn_send_apply, "field 'btnSendApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_progress_upload_img, "field 'llProgressUploadImg'");
    target.llProgressUploadImg = (LinearLayout) finder.castView(view, R.id.ll_progress_upload_img, "field 'llProgressUploadImg'");
  }

  @Override
  public void unbind(T target) {
    target.rbMyself = null;
    target.rbMyFriend = null;
    target.tvCarAddressNow = null;
    target.tvSendCarEndTime = null;
    target.tvSendCarTime = null;
    target.tvSendCarCity = null;
    target.etSendCarAddress = null;
    target.etSendCarRemark = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvCardId = null;
    target.ivCardIdMine = null;
    target.etConsignorName = null;
    target.etConsignorPhone = null;
    target.etConsignorCardId = null;
    target.ivCardConsignor = null;
    target.tvDisclaimerContent = null;
    target.cbAgree = null;
    target.llConsignorParent = null;
    target.btnSendApply = null;
    target.llProgressUploadImg = null;
  }
}
