/*
 * Fills TypeOneHolder's four TextView fields from a source view, and unbind clears them. Each
 * lookup uses findRequiredView, which fails when the id is missing, then castView to the field's
 * type. TypeOneHolder's constructor triggers this through ButterKnife.bind.
 */
package com.belvavia.buyer.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class TypeOneHolder$$ViewBinder<T extends TypeOneHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBranch, "field 'tvBranch'");
    target.tvBranch = finder.castView(view, R.id.tvBranch, "field 'tvBranch'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tvCharge, "field 'tvCharge'");
    target.tvCharge = finder.castView(view, R.id.tvCharge, "field 'tvCharge'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
  }

  /**
   * Nulls the same four fields that bind assigns, so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.tvBranch = null;
    target.time = null;
    target.tvCharge = null;
    target.tvType = null;
  }
}
