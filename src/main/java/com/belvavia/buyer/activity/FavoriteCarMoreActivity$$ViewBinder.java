/*
 * Butter Knife binder for FavoriteCarMoreActivity: bind finds the required mLvFavoriteCar view in
 * source, casts it to UltraPullToRefresh and stores it on the target, and unbind clears that field
 * again.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;
import com.belvavia.buyer.custom.pulltorefresh.UltraPullToRefresh;

public class FavoriteCarMoreActivity$$ViewBinder<T extends FavoriteCarMoreActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.mLvFavoriteCar, "field 'mLvFavoriteCar'");
    target.mLvFavoriteCar = (UltraPullToRefresh) finder.castView(view, R.id.mLvFavoriteCar, "field 'mLvFavoriteCar'");
  }

  @Override
  public void unbind(T target)
  {
    target.mLvFavoriteCar = null;
  }
}
