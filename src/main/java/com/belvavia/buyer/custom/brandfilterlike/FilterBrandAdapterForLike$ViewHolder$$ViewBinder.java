/*
 * Looks up the three views of one brand row by id and stores them in the holder's fields, then
 * clears those fields on unbind. ButterKnife.bind(this, view) in the holder's constructor is what
 * reaches bind here.
 */
package com.belvavia.buyer.custom.brandfilterlike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class FilterBrandAdapterForLike$ViewHolder$$ViewBinder<T extends FilterBrandAdapterForLike.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, and the quoted string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mTvBrandTitle, "field 'mTvBrandTitle'");
    target.mTvBrandTitle = finder.castView(view, R.id.mTvBrandTitle, "field 'mTvBrandTitle'");
    view = finder.findRequiredView(source, R.id.mIvBrandImg, "field 'mIvBrandImg'");
    target.mIvBrandImg = finder.castView(view, R.id.mIvBrandImg, "field 'mIvBrandImg'");
    view = finder.findRequiredView(source, R.id.mTvBrandContent, "field 'mTvBrandContent'");
    target.mTvBrandContent = finder.castView(view, R.id.mTvBrandContent, "field 'mTvBrandContent'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvBrandTitle = null;
    target.mIvBrandImg = null;
    target.mTvBrandContent = null;
  }
}
