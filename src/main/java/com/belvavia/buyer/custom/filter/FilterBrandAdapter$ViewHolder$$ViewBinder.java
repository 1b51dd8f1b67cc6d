/*
 * Binds the FilterBrandAdapter.ViewHolder fields to the three views of a brand row by id through
 * ButterKnife's Finder, and sets them back to null in unbind. findRequiredView fails if an id is
 * missing from the row layout, and castView fails if the view found is not of the field's type;
 * the field description is given for the error in each case.
 */
package com.belvavia.buyer.custom.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class FilterBrandAdapter$ViewHolder$$ViewBinder<T extends FilterBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mTvBrandTitle, "field 'mTvBrandTitle'");
    target.mTvBrandTitle = (TextView) finder.castView(view, R.id.mTvBrandTitle, "field 'mTvBrandTitle'");
    view = (View) finder.findRequiredView(source, R.id.mIvBrandImg, "field 'mIvBrandImg'");
    target.mIvBrandImg = (ImageView) finder.castView(view, R.id.mIvBrandImg, "field 'mIvBrandImg'");
    view = (View) finder.findRequiredView(source, R.id.mTvBrandContent, "field 'mTvBrandContent'");
    target.mTvBrandContent = (TextView) finder.castView(view, R.id.mTvBrandContent, "field 'mTvBrandContent'");
  }

  @Override public void unbind(T target) {
    target.mTvBrandTitle = null;
    target.mIvBrandImg = null;
    target.mTvBrandContent = null;
  }
}
