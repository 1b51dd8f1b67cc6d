/*
 * Puts the history screen's list, delete button, bottom bar and select-all checkbox from the
 * layout into the activity's public fields, and clears them again. bind looks up each id as a
 * required view and casts it to the field's type. unbind nulls the same four fields so the
 * activity stops holding the views.
 */
package com.belvavia.buyer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvavia.buyer.R;

public class AssessmentHistoryActivity$$ViewBinder<T extends AssessmentHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvAssessmentHistory, "field 'lvAssessmentHistory'");
    target.lvAssessmentHistory = finder.castView(view, R.id.lvAssessmentHistory, "field 'lvAssessmentHistory'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rlBottom, "field 'rlBottom'");
    // The cbChose id fills the field named checkBox. The description string names the field, not
    // the id, and Butter Knife uses it in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.cbChose, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cbChose, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.lvAssessmentHistory = null;
    target.tvDelete = null;
    target.rlBottom = null;
    target.checkBox = null;
  }
}
