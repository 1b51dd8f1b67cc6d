/*
 * Binds the fragment's seventeen view fields to views looked up by resource id in a given source,
 * and clears them again. bind pairs each required lookup with a cast into the field's declared
 * type, passing a quoted field description that ButterKnife uses in its error if a view is missing
 * or of the wrong type. unbind sets every bound field back to null, so the target holds no view
 * references once its view is torn down. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, which reach this binder, so the fields are only usable
 * between those two calls.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class DirectAuctionDetailsCarInfoFragment$$ViewBinder<T extends DirectAuctionDetailsCarInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the fragment's root view passed to ButterKnife.bind. Every lookup is required, so a
   * layout lacking any of these ids fails at bind time with an exception naming the field instead
   * of leaving it null. The single view local is reused for each lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The vin field receives whatever view carries R.id.vin, cast to the TextView type declared in
    // the fragment.
    view = finder.findRequiredView(source, R.id.vin, "field 'vin'");
    target.vin = finder.castView(view, R.id.vin, "field 'vin'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.engineNumber, "field 'engineNumber'");
    target.engineNumber = finder.castView(view, R.id.engineNumber, "field 'engineNumber'");
    view = finder.findRequiredView(source, R.id.displacement, "field 'displacement'");
    target.displacement = finder.castView(view, R.id.displacement, "field 'displacement'");
    view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'tvRegisterDate'");
    target.tvRegisterDate = finder.castView(view, R.id.tv_registerDate, "field 'tvRegisterDate'");
    view = finder.findRequiredView(source, R.id.productionDate, "field 'productionDate'");
    target.productionDate = finder.castView(view, R.id.productionDate, "field 'productionDate'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
    view = finder.findRequiredView(source, R.id.fuelType, "field 'fuelType'");
    target.fuelType = finder.castView(view, R.id.fuelType, "field 'fuelType'");
    view = finder.findRequiredView(source, R.id.tv_new_car_price, "field 'tvNewCarPrice'");
    target.tvNewCarPrice = finder.castView(view, R.id.tv_new_car_price, "field 'tvNewCarPrice'");
    view = finder.findRequiredView(source, R.id.tv_ownerNature, "field 'tvOwnerNature'");
    target.tvOwnerNature = finder.castView(view, R.id.tv_ownerNature, "field 'tvOwnerNature'");
    view = finder.findRequiredView(source, R.id.tv_useNature, "field 'tvUseNature'");
    target.tvUseNature = finder.castView(view, R.id.tv_useNature, "field 'tvUseNature'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.tv_isMortgage, "field 'tvIsMortgage'");
    target.tvIsMortgage = finder.castView(view, R.id.tv_isMortgage, "field 'tvIsMortgage'");
    view = finder.findRequiredView(source, R.id.tv_isSecondAccident, "field 'tvIsSecondAccident'");
    target.tvIsSecondAccident = finder.castView(view, R.id.tv_isSecondAccident, "field 'tvIsSecondAccident'");
    view = finder.findRequiredView(source, R.id.tv_isSteal, "field 'tvIsSteal'");
    target.tvIsSteal = finder.castView(view, R.id.tv_isSteal, "field 'tvIsSteal'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    // This is the only non-TextView field; castView targets the LinearLayout type declared in the
    // fragment, so a different view class under this id fails here.
    view = finder.findRequiredView(source, R.id.mLlCarInfo, "field 'mLlCarInfo'");
    target.mLlCarInfo = finder.castView(view, R.id.mLlCarInfo, "field 'mLlCarInfo'");
  }

  /**
   * Nulls the same seventeen fields bound above, in the same order. A field added to bind must
   * also be cleared here, or the fragment keeps a reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.vin = null;
    target.tvCarNum = null;
    target.engineNumber = null;
    target.displacement = null;
    target.tvRegisterDate = null;
    target.productionDate = null;
    target.tvMileage = null;
    target.fuelType = null;
    target.tvNewCarPrice = null;
    target.tvOwnerNature = null;
    target.tvUseNature = null;
    target.type = null;
    target.tvIsMortgage = null;
    target.tvIsSecondAccident = null;
    target.tvIsSteal = null;
    target.remark = null;
    target.mLlCarInfo = null;
  }
}
