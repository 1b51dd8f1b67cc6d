/*
 * Generated ButterKnife binder for LikeCarBrandActivity. bind looks up four required views by id
 * in source and casts each into the activity field of the same name. unbind sets those fields back
 * to null. findRequiredView throws, naming the field, when an id is absent from the layout, so the
 * layout must hold all four.
 */
package com.belvavia.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class LikeCarBrandActivity$$ViewBinder<T extends LikeCarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBtOk, "field 'mBtOk'");
    target.mBtOk = finder.castView(view, R.id.mBtOk, "field 'mBtOk'");
    view = finder.findRequiredView(source, R.id.mBtReset, "field 'mBtReset'");
    target.mBtReset = finder.castView(view, R.id.mBtReset, "field 'mBtReset'");
    view = finder.findRequiredView(source, R.id.mLvCitys, "field 'mLvCitys'");
    target.mLvCitys = finder.castView(view, R.id.mLvCitys, "field 'mLvCitys'");
    view = finder.findRequiredView(source, R.id.mTvSelect, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.mTvSelect, "field 'mTvSelect'");
  }

  @Override public void unbind(T target) {
    target.mBtOk = null;
    target.mBtReset = null;
    target.mLvCitys = null;
    target.mTvSelect = null;
  }
}
