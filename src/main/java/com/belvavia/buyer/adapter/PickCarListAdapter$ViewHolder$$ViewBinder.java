/*
 * Binds each view field of the pick-car list row holder to its view in a row layout, and clears
 * them again. bind looks up every id in the source view through the Finder and casts the result to
 * the field's type. unbind sets the same sixteen fields back to null. ButterKnife.bind, called
 * from the holder's constructor, reaches this binder, so the holder's fields and the ids used here
 * have to stay in step.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

/**
 * The type parameter lets any subclass of the holder use the same binder, since only the holder's
 * own fields are written.
 */
public class PickCarListAdapter$ViewHolder$$ViewBinder<T extends PickCarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the inflated row view. Each field takes two steps: find the view by id, then
   * cast it. The quoted field name is only used to build the error message when a step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source. A row layout missing any of these
    // ids therefore fails when the holder is built, not later while rows are filled in.
    view = finder.findRequiredView(source, R.id.mIvPickCarThum, "field 'mIvPickCarThum'");
    // castView converts the found view to the field's declared type, ImageView here. A view of the
    // wrong class is reported with the same field description.
    target.mIvPickCarThum = finder.castView(view, R.id.mIvPickCarThum, "field 'mIvPickCarThum'");
    view = finder.findRequiredView(source, R.id.mTvLocationAndCarName, "field 'mTvLocationAndCarName'");
    target.mTvLocationAndCarName = finder.castView(view, R.id.mTvLocationAndCarName, "field 'mTvLocationAndCarName'");
    view = finder.findRequiredView(source, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
    target.mTvDateAndStatus = finder.castView(view, R.id.mTvDateAndStatus, "field 'mTvDateAndStatus'");
    view = finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.mTvNum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.mTvFlag, "field 'mTvFlag'");
    target.mTvFlag = finder.castView(view, R.id.mTvFlag, "field 'mTvFlag'");
    view = finder.findRequiredView(source, R.id.mTvCardNum, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.mTvCardNum, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvStartPrice, "field 'mTvStartPrice'");
    target.mTvStartPrice = finder.castView(view, R.id.mTvStartPrice, "field 'mTvStartPrice'");
    view = finder.findRequiredView(source, R.id.mTvPriceText, "field 'mTvPriceText'");
    target.mTvPriceText = finder.castView(view, R.id.mTvPriceText, "field 'mTvPriceText'");
    view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.mIvAttention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.mIvAttention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.mTvAttention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.mTvdiscount, "field 'mTvdiscount'");
    target.mTvdiscount = finder.castView(view, R.id.mTvdiscount, "field 'mTvdiscount'");
    view = finder.findRequiredView(source, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    target.mTvLicensePlate = finder.castView(view, R.id.mTvLicensePlate, "field 'mTvLicensePlate'");
    view = finder.findRequiredView(source, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    target.mTvGoldenCount = finder.castView(view, R.id.mTvGoldenCount, "field 'mTvGoldenCount'");
    view = finder.findRequiredView(source, R.id.mTvZhekou, "field 'mTvZhekou'");
    target.mTvZhekou = finder.castView(view, R.id.mTvZhekou, "field 'mTvZhekou'");
  }

  /**
   * After this runs, every holder field is null, so filling that holder again would throw on the
   * first view access.
   */
  @Override public void unbind(T target) {
    target.mIvPickCarThum = null;
    target.mTvLocationAndCarName = null;
    target.mTvDateAndStatus = null;
    target.mTvNum = null;
    target.mTvFlag = null;
    target.mTvCardNum = null;
    target.mTvTime = null;
    target.mTvStartPrice = null;
    target.mTvPriceText = null;
    target.mTvStatus = null;
    target.mIvAttention = null;
    target.mTvAttention = null;
    target.mTvdiscount = null;
    target.mTvLicensePlate = null;
    target.mTvGoldenCount = null;
    target.mTvZhekou = null;
  }
}
