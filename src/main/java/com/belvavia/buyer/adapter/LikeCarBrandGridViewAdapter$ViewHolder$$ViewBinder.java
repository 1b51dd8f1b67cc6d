/*
 * Binds the single check box of a brand grid cell into LikeCarBrandGridViewAdapter.ViewHolder, and
 * clears it on unbind. The lookup fails if the mCbCity id is missing or is not a CheckBox.
 */
package com.belvavia.buyer.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class LikeCarBrandGridViewAdapter$ViewHolder$$ViewBinder<T extends LikeCarBrandGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCbCity, "field 'mCbCity'");
    target.mCbCity = (CheckBox) finder.castView(view, R.id.mCbCity, "field 'mCbCity'");
  }

  @Override public void unbind(T target) {
    target.mCbCity = null;
  }
}
