/*
 * Binds ObtainIntegralFragment's one view. bind finds R.id.mLvBidCar in the source, casts it to
 * PullToRefreshListView and stores it in mListView, and unbind clears that field.
 */
package com.belvavia.buyer.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvavia.buyer.R;

public class ObtainIntegralFragment$$ViewBinder<T extends ObtainIntegralFragment>
    implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view1 = (View) finder.findRequiredView(source, R.id.mLvBidCar,
        "field 'mListView'");

    target.mListView = (PullToRefreshListView) finder.castView(view1,
        R.id.mLvBidCar, "field 'mListView'");
  }

  @Override
  public void unbind(T target)
  {
    target.mListView = null;
  }
}
