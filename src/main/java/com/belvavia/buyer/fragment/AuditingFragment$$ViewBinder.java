/*
 * Wires AuditingFragment's two buttons and its phone-number text view from the layout: bind finds
 * each required view by id, casts it to the field's type and reports the field name if the view is
 * missing; unbind nulls all three fields.
 */
package com.belvavia.buyer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AuditingFragment$$ViewBinder<T extends AuditingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup before the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.mBtnLeft, "field 'mBtnLeft'");
    target.mBtnLeft = (Button) finder.castView(view, R.id.mBtnLeft, "field 'mBtnLeft'");
    view = (View) finder.findRequiredView(source, R.id.mBtnRight, "field 'mBtnRight'");
    target.mBtnRight = (Button) finder.castView(view, R.id.mBtnRight, "field 'mBtnRight'");
    view = (View) finder.findRequiredView(source, R.id.mTvTel, "field 'mTvTel'");
    target.mTvTel = (TextView) finder.castView(view, R.id.mTvTel, "field 'mTvTel'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTel = null;
  }
}
