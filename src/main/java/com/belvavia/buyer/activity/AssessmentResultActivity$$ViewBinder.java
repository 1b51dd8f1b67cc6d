/*
 * Binds the result screen's nine text views into the activity's public fields: the car name, the
 * summary line, three tvLsj views, three tvSgj views and tvXcj. bind finds each id as a required
 * view and casts it, with a description string naming the field. unbind nulls all nine.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AssessmentResultActivity$$ViewBinder<T extends AssessmentResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCarName, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tvCarName, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tvCarMessage, "field 'tvCarMessage'");
    target.tvCarMessage = finder.castView(view, R.id.tvCarMessage, "field 'tvCarMessage'");
    // AssessmentResultActivity fills tvLsj1 to tvLsj3 with the high, mid and low B2C prices. It
    // fills tvSgj1 to tvSgj3 with the matching C2B prices.
    view = finder.findRequiredView(source, R.id.tvLsj1, "field 'tvLsj1'");
    target.tvLsj1 = finder.castView(view, R.id.tvLsj1, "field 'tvLsj1'");
    view = finder.findRequiredView(source, R.id.tvLsj2, "field 'tvLsj2'");
    target.tvLsj2 = finder.castView(view, R.id.tvLsj2, "field 'tvLsj2'");
    view = finder.findRequiredView(source, R.id.tvLsj3, "field 'tvLsj3'");
    target.tvLsj3 = finder.castView(view, R.id.tvLsj3, "field 'tvLsj3'");
    view = finder.findRequiredView(source, R.id.tvSgj1, "field 'tvSgj1'");
    target.tvSgj1 = finder.castView(view, R.id.tvSgj1, "field 'tvSgj1'");
    view = finder.findRequiredView(source, R.id.tvSgj2, "field 'tvSgj2'");
    target.tvSgj2 = finder.castView(view, R.id.tvSgj2, "field 'tvSgj2'");
    view = finder.findRequiredView(source, R.id.tvSgj3, "field 'tvSgj3'");
    target.tvSgj3 = finder.castView(view, R.id.tvSgj3, "field 'tvSgj3'");
    view = finder.findRequiredView(source, R.id.tvXcj, "field 'tvXcj'");
    target.tvXcj = finder.castView(view, R.id.tvXcj, "field 'tvXcj'");
  }

  /**
   * Clears the same nine fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvCarName = null;
    target.tvCarMessage = null;
    target.tvLsj1 = null;
    target.tvLsj2 = null;
    target.tvLsj3 = null;
    target.tvSgj1 = null;
    target.tvSgj2 = null;
    target.tvSgj3 = null;
    target.tvXcj = null;
  }
}
