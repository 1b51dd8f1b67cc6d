/*
 * Looks up each of the twenty row views of BaseCarListAdapter.ViewHolder by resource id and stores
 * it in the matching holder field, and clears those fields again. ButterKnife.bind, called from
 * the ViewHolder constructor, ends up in bind with the inflated row as source, while unbind is the
 * reverse step. The fields handled in bind and unbind mirror the @Bind annotations in ViewHolder,
 * so a field added, renamed or removed there must change in all three places. The holder's fields
 * are package-private, which works because this binder sits in the same package as the adapter.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class BaseCarListAdapter$ViewHolder$$ViewBinder<T extends BaseCarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills all twenty holder fields in one pass, so a row layout missing any one id stops the whole
   * binding at that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view by id inside
    // source, failing with the quoted field description if the layout lacks it. It then casts the
    // view to the field's declared type, TextView or ImageView.
    View view;
    view = finder.findRequiredView(source, R.id.mTvCircle, "field 'mTvCircle'");
    target.mTvCircle = finder.castView(view, R.id.mTvCircle, "field 'mTvCircle'");
    view = finder.findRequiredView(source, R.id.mTvRoundName, "field 'mTvRoundName'");
    target.mTvRoundName = finder.castView(view, R.id.mTvRoundName, "field 'mTvRoundName'");
    // The cast target is inferred from the field, so mIvCarThum and mIvAttention come back as
    // ImageView while the rest are TextView.
    view = finder.findRequiredView(source, R.id.mIvCarThum, "field 'mIvCarThum'");
    target.mIvCarThum = finder.castView(view, R.id.mIvCarThum, "field 'mIvCarThum'");
    view = finder.findRequiredView(source, R.id.mTvCarName, "field 'mTvCarName'");
    target.mTvCarName = finder.castView(view, R.id.mTvCarName, "field 'mTvCarName'");
    view = finder.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.mTvLocation, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
    target.mTvDateAndStatus = finder.castView(view, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
    view = finder.findRequiredView(source, R.id.mTvDateAndStatus2, "field 'mTvDateAndStatus2'");
    target.mTvDateAndStatus2 = finder.castView(view, R.id.mTvDateAndStatus2, "field 'mTvDateAndStatus2'");
    view = finder.findRequiredView(source, R.id.mTvCardNum2, "field 'mTvCardNum2'");
    target.mTvCardNum2 = finder.castView(view, R.id.mTvCardNum2, "field 'mTvCardNum2'");
    view = finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.mTvNum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.mTvFlag, "field 'mTvFlag'");
    target.mTvFlag = finder.castView(view, R.id.mTvFlag, "field 'mTvFlag'");
    view = finder.findRequiredView(source, R.id.mTvCardNum, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.mTvCardNum, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.mTvStartPrice, "field 'mTvStartPrice'");
    target.mTvStartPrice = finder.castView(view, R.id.mTvStartPrice, "field 'mTvStartPrice'");
    view = finder.findRequiredView(source, R.id.mTvPriceText, "field 'mTvPriceText'");
    target.mTvPriceText = finder.castView(view, R.id.mTvPriceText, "field 'mTvPriceText'");
    view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
    target.mTvIsHaveAgentPrice = finder.castView(view, R.id.mTvIsHaveAgentPrice, "field 'mTvIsHaveAgentPrice'");
    view = finder.findRequiredView(source, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
    target.mTvIsOverReservePrice = finder.castView(view, R.id.mTvIsOverReservePrice, "field 'mTvIsOverReservePrice'");
    view = finder.findRequiredView(source, R.id.mIvAttention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.mIvAttention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
    target.mTvdiscount = finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
    view = finder.findRequiredView(source, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    target.mTvLicensePlate = finder.castView(view, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    target.mTvGoldenCount = finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
  }

  /**
   * Drops every view reference set by bind, so the holder no longer keeps the row's views alive.
   * Any field read after this is null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTvCircle = null;
    target.mTvRoundName = null;
    target.mIvCarThum = null;
    target.mTvCarName = null;
    target.mTvLocation = null;
    target.mTvDateAndStatus = null;
    target.mTvDateAndStatus2 = null;
    target.mTvCardNum2 = null;
    target.mTvNum = null;
    target.mTvFlag = null;
    target.mTvCardNum = null;
    target.mTvStartPrice = null;
    target.mTvPriceText = null;
    target.mTvStatus = null;
    target.mTvIsHaveAgentPrice = null;
    target.mTvIsOverReservePrice = null;
    target.mIvAttention = null;
    target.mTvdiscount = null;
    target.mTvLicensePlate = null;
    target.mTvGoldenCount = null;
  }
}
